/*
 * Posts a remark for a customer through CustomerPostRemarkUseCase and reports success or the error
 * to PostRemarkView. post sets isDeal to false, loads the parameters and starts REQUEST_DATA. The
 * first result or error then reaches the view and sets isDeal back to true.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.PostRemarkView;
import cn.dramevio.domain.module.customer.interactor.CustomerPostRemarkUseCase;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class PostRemarkPresenter extends BasePresenter<PostRemarkView> {
    CustomerPostRemarkUseCase useCase;
    private static final int REQUEST_DATA = 80;
    // false while a post is pending; ensures each post reports its result only once
    Boolean isDeal=true;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase=new CustomerPostRemarkUseCase(customerRepository,threadExecutor,postExecutionThread);
        // Nothing is started in onCreate; a request runs only after post.
        restartableLatestCache(REQUEST_DATA,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return useCase.getObservale();
                    }
                },
                new Action2<PostRemarkView, Object>() {
                    @Override
                    public void call(PostRemarkView view, Object entities) {
                        // While isDeal is true, a delivered value is ignored, so a result arriving
                        // with no post pending produces no extra success call.
                        if(!isDeal) {
                            view.success();
                            isDeal=!isDeal;
                        }
                    }
                },
                new Action2<PostRemarkView, Throwable>() {
                    @Override
                    public void call(PostRemarkView view, Throwable error) {
                        if(!isDeal) {
                            view.setError(error);
                            isDeal=!isDeal;
                        }
                    }
                });
    }
    /**
     * The flag is cleared before start so that the callbacks this request triggers are allowed to
     * report.
     */
    public void post(String customerId,String content,String tag,String[] ids){
        isDeal=false;
        useCase.setParams(customerId,content,tag,ids);
        start(REQUEST_DATA);
    }
}
