/*
 * Loads one subordinate's timeline for a detail screen. The caller sets userId and userName with
 * setParams. refresh() puts userId into the use case and restarts the request, and the handler
 * classes pass the result or the error to the view.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.SubordinateDetailView;
import cn.dramevio.domain.module.user.interactor.UserSubordinateTimeLineUseCase;

import icepick.State;

public class SubordinateDetailPresenter extends BasePresenter<SubordinateDetailView> {
    private static final int REQUEST_ITEMS = 121;
    UserSubordinateTimeLineUseCase useCase;
    @State String userId;
    @State String userName;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new UserSubordinateTimeLineUseCase(userRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_ITEMS, new SubordinateDetailSource(this), new SubordinateDetailHandler(this), new SubordinateDetailErrorHandler(this));
        // On first creation the request starts at once, before refresh() has put userId into the
        // use case.
        if (savedState == null) {
            start(REQUEST_ITEMS);
        }
    }

    public void refresh() {
        useCase.setParams(userId, 1, 0, "0", null, null);
        start(REQUEST_ITEMS);

    }

    public void setParams(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }
}
