/*
 * Pages through a subordinate's timeline log for one user, module and time range, collecting the
 * entries and passing them to the view. Each request goes through the use case with a fresh
 * subscriber. Every response or error is stored in fields, and start then re-runs the cached
 * request, whose factory emits the current jsonData. Success and failure both reach the view
 * through the data callback, which checks dataThrowable. onCreate must run before setParams,
 * refresh or loadMore, because it creates userUseCase.
 */
package cn.dramevio.boss.module.subordinate.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.TimeLineView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.interactor.module.user.UserSubordinateTimeLineUseCase;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

/**
 * 员工明细时间线
 */
public class SubordinateTimeLinePresenter extends BasePresenter<TimeLineView> {

    private static final int REQUEST_ITEMS_DATA = 21;

    private String curUserId;
    private String curModuleID;
    private String curBeginTime;
    private String curEndTime;
    /**
     * This is the next page to request. It starts at 1 and advances only after a response that
     * carries a list.
     */
    int curPage = 1;

    JSONArray times;
    JSONArray jsonData;
    int totalItem;
    Throwable dataThrowable = null;


    private UserSubordinateTimeLineUseCase userUseCase;
    private DefaultSubscriber<JSONObject> subscriber;

    /**
     * Stays true until the stat_info times have been delivered once without an error.
     */
    boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userUseCase = new UserSubordinateTimeLineUseCase(dataRepository, threadExecutor, postExecutionThread);

        restartableLatestCache(REQUEST_ITEMS_DATA,
                new Func0<Observable<JSONArray>>() {
                    @Override
                    public Observable<JSONArray> call() {
                        // Evaluated on each start, so it emits whatever jsonData holds at that
                        // moment rather than a value fixed at creation.
                        return Observable.just(jsonData);
                    }
                },
                new Action2<TimeLineView, JSONArray>() {
                    @Override
                    public void call(TimeLineView timeLineView, JSONArray data) {
                        // The stat_info times reach the view only on the first successful
                        // delivery. Later stat_info values update times but are not sent again.
                        if (isFirst && dataThrowable == null) {
                            timeLineView.setTime(times);
                            isFirst = false;
                        }
                        if (dataThrowable == null) {
                            timeLineView.setData(data, totalItem);
                        } else {
                            //获取数据失败,显示失败原因
                            timeLineView.setError(dataThrowable);
                        }
                    }
                },
                new Action2<TimeLineView, Throwable>() {
                    @Override
                    public void call(TimeLineView timeLineView, Throwable throwable) {
                        timeLineView.setError(dataThrowable);
                    }
                });

    }

    private void loadData() {
        // The page size is fixed at 20, and curPage selects which page comes back.
        userUseCase.setParams(curUserId, curPage, 20, curModuleID, curBeginTime, curEndTime);
        add(userUseCase.execute(newSubscriber()));
    }

    private DefaultSubscriber<JSONObject> newSubscriber() {
        // Dropping the previous subscriber means only the most recent request can update the
        // fields, so a slow earlier page cannot land after a refresh.
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }

        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override
            public void onError(Throwable e) {
                //请求失败,记录错误并更新界面
                dataThrowable = e;
                start(REQUEST_ITEMS_DATA);
            }

            @Override
            public void onNext(JSONObject response) {
                dataThrowable = null;
                JSONArray jsonArray1 = response.optJSONArray("stat_info");
                if (jsonArray1 != null) {
                    times = jsonArray1;
                }
                // A missing totalItem falls back to the string "0", which gives a total of 0.
                totalItem = Integer.parseInt(response.optString("totalItem", "0"));
                //获取数据列表
                //提取日志数据
                JSONArray array = response.optJSONArray("list");
                if (array != null) {
                    //第一页时清空集合，防止数据是上次的数据
                    if (curPage == 1) {
                        jsonData = new JSONArray();
                    }
                    // Example: after refresh, a first response with 20 entries leaves jsonData
                    // holding 20 entries and curPage at 2. A loadMore then requests page 2 and
                    // appends its entries to the same array.
                    for (int i = 0; i < array.length(); i++) {
                        jsonData.put(array.optJSONObject(i));
                    }
                    //如果有数据，需要请求更多数据，则更新当前页数
                    curPage++;
                }

                //请求完成,可以更新界面
                start(REQUEST_ITEMS_DATA);
            }
        };
        return subscriber;
    }

    public void loadMore() {
        loadData();
    }

    public void refresh() {
        // Resetting to 1 makes the next response replace jsonData instead of appending to it.
        curPage = 1;
        loadData();
    }

    /**
     * @param userID     用户ID
     * @param moduleID   模块ID
     * @param beginTime  开始时间
     * @param endTiime   结束时间
     */
    public void setParams(String userID, String moduleID, String beginTime, String endTiime) {
        this.curUserId = userID;
        this.curModuleID = moduleID;
        this.curBeginTime = beginTime;
        this.curEndTime = endTiime;
        // Setting new filters reloads at once from the first page.
        refresh();
    }
}
