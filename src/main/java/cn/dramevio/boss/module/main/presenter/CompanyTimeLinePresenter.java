/*
 * Pages a customer trail timeline and feeds it to a TimeLineView through one cached restartable.
 * setParams stores the filters and calls refresh, which goes back to page 1; loadMore requests the
 * next page with the same filters. Each response is handled by the one live subscriber, which
 * updates shared fields (jsonData, totalItem, the filter lists, dataThrowable) and then calls
 * start. The restartable then re-reads those fields and hands them to the view. Requests should
 * follow setParams, because the use case parameters come from the stored fields.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.TimeLineView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.interactor.module.customer.CustomerGetTrailListUseCase;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

/**
 * 用户时间轴
 */
public class CompanyTimeLinePresenter extends BasePresenter<TimeLineView> {

    /**
     * Restartable id; calling start with it re-delivers the current fields to the view.
     */
    private final static int REQUEST_ITEMS_DATA = 21;
    private DefaultSubscriber<JSONObject> subscriber;

    private CustomerGetTrailListUseCase userUseCase;

    private String               curCompanyId;
    private String               curCustomerId;
    private String               curModuleId;
    private String               curUserId;
    /**
     * Next page to request; refresh resets it to 1, and it advances only after a response that
     * carries a list.
     */
    int                  curPage  = 1; //当前页
    /**
     * Set by onError and cleared by onNext; the delivery action uses it to choose between setData
     * and setError.
     */
    Throwable dataThrowable = null;

    JSONArray users;
    JSONArray times;
    JSONArray customers;
    /**
     * Becomes false once the three filter lists have been sent to the view, and refresh does not
     * reset it, so they are sent at most once per presenter.
     */
    boolean                              isFirst  = true;
    private String curBeginTime;
    private String curEndTime;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        userUseCase = new CustomerGetTrailListUseCase(dataRepository, threadExecutor, postExecutionThread);

        // The factory reads jsonData when start is called, so each start delivers the array as it
        // stands after the latest response.
        restartableLatestCache(REQUEST_ITEMS_DATA,
                               new Func0<Observable<JSONArray>>() {
                                   @Override
                                   public Observable<JSONArray> call() {
                                       return Observable.just(jsonData);
                                   }
                               },
                               new Action2<TimeLineView, JSONArray>() {
                                   @Override
                                   public void call(TimeLineView userView, JSONArray dataS) {
                                       //第一次设置数据时
                                       if (isFirst && users != null && customers != null && times != null) {
                                           userView.setUser(users);
                                           userView.setCustomer(customers);
                                           userView.setTime(times);
                                           isFirst = false;
                                       }

                                       if (dataThrowable == null) {
                                           userView.setData(dataS, totalItem);
                                       } else {
                                           userView.setError(dataThrowable);
                                       }
                                   }
                               },
                               (travelView, throwable) -> travelView.setError(dataThrowable));
    }
    /**
     * List items gathered across pages; a new array is made when page 1 arrives.
     */
    JSONArray jsonData;
    int               totalItem;

    private void loadData() {
        userUseCase.setParams(curCompanyId, curCustomerId, curPage, curModuleId, curUserId,curBeginTime,curEndTime,true);
        add(userUseCase.execute(newSubscriber()));
    }

    private DefaultSubscriber<JSONObject> newSubscriber() {
        // Unsubscribing the earlier subscriber means a response to a replaced request no longer
        // changes the shared fields, so only the latest refresh or loadMore updates the view.
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override public void onError(Throwable e) {
                dataThrowable = e;
                start(REQUEST_ITEMS_DATA);
            }

            @Override public void onNext(JSONObject object) {
                dataThrowable = null;
                JSONObject jsonObject = object.optJSONObject("params_info");
                if (jsonObject != null) {
                    //筛选条件
                    users = jsonObject.optJSONArray("create_user_list");
                    customers = jsonObject.optJSONArray("customer_list");
                }

                if(object.has("stat_info")){
                    //时间轴的统计信息
                    times = object.optJSONArray("stat_info");
                }

                // totalItem is read as a string that defaults to "0", so a missing field gives 0.
                totalItem = Integer.parseInt(object.optString("totalItem", "0"));
                JSONArray array = object.optJSONArray("list");
                if (array != null) {
                    // Page 1 starts a new array and later pages append to it. Example: page 1 with
                    // 20 items gives 20 entries and curPage 2; a loadMore returning 15 gives 35
                    // entries and curPage 3.
                    if (curPage == 1) {
                        jsonData = new JSONArray();
                    }
                    for (int i = 0; i < array.length(); i++) {
                        jsonData.put(array.optJSONObject(i));
                    }
                    // If "list" is absent the page is not advanced, so the next loadMore asks for
                    // the same page again.
                    curPage += 1;
                }
                start(REQUEST_ITEMS_DATA);
            }
        };
        return subscriber;
    }

    public void loadMore() {
        loadData();
    }

    public void refresh() {
        curPage = 1;
        loadData();
    }

    /**
     * The fields are set before refresh because loadData reads them to build the request.
     */
    public void setParams(String cpyId, String userId, String customerId, String type,String beginTime,String endTime) {
        this.curCompanyId = cpyId;
        this.curUserId = userId;
        this.curCustomerId = customerId;
        this.curModuleId = type;
        this.curBeginTime = beginTime;
        this.curEndTime = endTime;
        refresh();
    }

}
