package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.FeelBackView;
import cn.dramevio.domain.module.user.interactor.FeelBackUseCase;

public class FeelBackPresenter extends BasePresenter<FeelBackView> {
    private static final int REQUEST_DATA = 80;
    FeelBackUseCase useCase;
    /**
     * True while no submission is pending. post sets it false, and the first result or error then
     * reports once and sets it back. Later deliveries of the same cached result are ignored.
     */
    boolean isDeal = true;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new FeelBackUseCase(userRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_DATA, () -> useCase.getObservale(), (feelBackView, obj) -> {
            if (!isDeal) {
                feelBackView.success();
                isDeal = !isDeal;
            }

        }, (feelBackView, throwable) -> {
            if (!isDeal) {
                feelBackView.setError(throwable);
                isDeal = !isDeal;
            }
        });
    }

    /**
     * Nothing starts in onCreate, so a request runs only after post is called.
     */
    public void post(String content, String contact) {
        isDeal = false;
        useCase.setParams(content, contact);
        start(REQUEST_DATA);
    }
}
