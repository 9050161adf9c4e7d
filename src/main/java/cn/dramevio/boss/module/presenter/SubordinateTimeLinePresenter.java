/*
 * Pages through a subordinate's timeline. setParams, refresh and loadMore all go through loadData,
 * which runs the use case for the current page. SubordinateTimeLineSubscriber stores the outcome
 * in this presenter's fields and then starts restartable 21. The source of that restartable
 * re-emits jsonData so that the handler can update the view.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.TimeLineView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.module.user.interactor.UserSubordinateTimeLineUseCase;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubordinateTimeLinePresenter extends BasePresenter<TimeLineView> {
    private static final int REQUEST_ITEMS_DATA = 21;
    /**
     * jsonData accumulates every page loaded since the last page-1 response, and times holds the
     * latest stat_info.
     */
    JSONArray jsonData, times;
    /**
     * curPage is the next page to request; the subscriber increments it after each response that
     * contains a list.
     */
    int curPage = 1, totalItem;
    Throwable dataThrowable = null;
    boolean isFirst = true;
    private DefaultSubscriber<JSONObject> subscriber;
    private UserSubordinateTimeLineUseCase userUseCase;
    private String curEndTime, curBeginTime, curUserId, curModuleID;

    private void loadData() {
        userUseCase.setParams(curUserId, curPage, 20, curModuleID, curBeginTime, curEndTime);
        add(userUseCase.execute(newSubscriber()));
    }

    private DefaultSubscriber<JSONObject> newSubscriber() {
        // Unsubscribing the old subscriber drops its still-pending response, so a slow earlier
        // page cannot be appended after a newer request.
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }
        subscriber = new SubordinateTimeLineSubscriber(this);
        return subscriber;
    }

    public void loadMore() {
        loadData();
    }

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        userUseCase = new UserSubordinateTimeLineUseCase(userRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_ITEMS_DATA, new SubordinateTimeLineSource(this), new SubordinateTimeLineHandler(this), new SubordinateTimeLineErrorHandler(this));
    }

    public void refresh() {
        // Resetting to page 1 makes the subscriber replace jsonData instead of appending to it.
        curPage = 1;
        loadData();
    }

    public void setParams(String curUserId, String curModuleID, String curBeginTime, String curEndTime) {
        this.curUserId = curUserId;
        this.curModuleID = curModuleID;
        this.curBeginTime = curBeginTime;
        this.curEndTime = curEndTime;
        refresh();
    }
}
