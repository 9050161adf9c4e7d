/*
 * Sends feedback content and a name through a use case and reports the outcome to the view once
 * per post call. The request is registered under one id in onCreate. post sets the parameters and
 * starts it, and the isDeal flag lets only the first success or error after each post reach the
 * view.
 */
package cn.dramevio.boss.module.more.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.more.views.FeelBackView;
import cn.dramevio.domain.interactor.module.user.FeelBackUseCase;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class FeelBackPresenter extends BasePresenter<FeelBackView> {
    private static final int REQUEST_DATA = 80;
    FeelBackUseCase useCase;
    /**
     * Starts true, so any result delivered before the first post is dropped. post clears it, and
     * the first callback sets it back.
     */
    boolean isDeal =true;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new FeelBackUseCase(dataRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_DATA,
                new Func0<Observable<Object>>() {
                    @Override
                    public Observable<Object> call() {
                        return useCase.getObservale();
                    }
                },
                new Action2<FeelBackView, Object>() {
                    @Override
                    public void call(FeelBackView view, Object o) {
                        if (!isDeal){
                              view.success();
                              // Flipping back to true stops a repeat delivery of the same cached
                              // result, such as to a newly attached view, from calling success
                              // again.
                              isDeal=!isDeal;
                        }
                    }
                },
                new Action2<FeelBackView, Throwable>() {
                    @Override
                    public void call(FeelBackView view, Throwable throwable) {
                        if (!isDeal){
                        view.setError(throwable);
                        isDeal=!isDeal;}
                    }
                });
    }
    public void post(String content, String name){
        // Cleared before start so that the callbacks for this request pass the check.
        isDeal=false;
        useCase.setParams(content, name);
        start(REQUEST_DATA);
    }
}
