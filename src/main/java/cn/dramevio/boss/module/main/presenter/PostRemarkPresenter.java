/*
 * Posts a remark with its content, a company id, a next reminder time and a list of customers, and
 * reports the outcome to a PostRemarkView. post clears isDeal, sets the use case parameters and
 * starts the REQUEST_DATA restartable. Its success and error callbacks act only while isDeal is
 * false and then set it to true, so one post call produces at most one success or error on the
 * view.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.PostRemarkView;
import cn.dramevio.domain.interactor.module.customer.CustomerPostRemarkUseCase;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class PostRemarkPresenter extends BasePresenter<PostRemarkView> {

    private static final int REQUEST_DATA = 80;
    CustomerPostRemarkUseCase useCase;
    /**
     * True when no post outcome is waiting to be delivered. Any result that arrives while it is
     * true is dropped.
     */
    Boolean isDeal = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new CustomerPostRemarkUseCase(dataRepository, threadExecutor, postExecutionThread);

        restartableLatestCache(REQUEST_DATA, new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return useCase.getObservale();
            }
        }, new Action2<PostRemarkView, Object>() {
            @Override
            public void call(PostRemarkView view, Object result) {
                if (!isDeal) {
                    view.success();
                    isDeal = !isDeal;
                }
            }
        }, new Action2<PostRemarkView, Throwable>() {
            @Override
            public void call(PostRemarkView view, Throwable err) {
                if (!isDeal) {
                    view.setError(err);
                    isDeal = !isDeal;
                }
            }
        });

    }

    /**
     * isDeal is cleared before start so that the result of this post is let through to the view.
     */
    public void post(String content, String company_id, String next_remind_time, String[] customers) {
        isDeal = false;
        useCase.setParams(content, company_id, next_remind_time, customers);
        start(REQUEST_DATA);
    }
}
