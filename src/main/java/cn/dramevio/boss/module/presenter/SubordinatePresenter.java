/*
 * Loads the subordinate list for the view through one restartable. SubordinateListSource supplies
 * the use case observable, and the list handler and error handler forward the outcome. The load
 * starts on first creation, and reFresh() runs it again.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.SubordinateView;
import cn.dramevio.domain.module.user.interactor.UserGetSubordinateUseCase;

public class SubordinatePresenter extends BasePresenter<SubordinateView> {
    private static final int REQUEST_ITEMS = 120;
    UserGetSubordinateUseCase useCase;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new UserGetSubordinateUseCase(userRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_ITEMS, new SubordinateListSource(this), new SubordinateListHandler(this), new SubordinateListErrorHandler(this));
        if (savedState == null) {
            start(REQUEST_ITEMS);
        }
    }

    public void reFresh() {
        start(REQUEST_ITEMS);
    }
}
