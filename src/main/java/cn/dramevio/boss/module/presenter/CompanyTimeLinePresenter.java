/*
 * Loads a paged trail timeline through CustomerGetTrailListUseCase and delivers it to a
 * TimeLineView. setParams stores the company, customer, module, user and time-range filters and
 * refreshes. loadData sends them with curPage and isFirst. The subscriber stores the results in
 * fields before calling start(REQUEST_ITEMS_DATA), whose cached action from onCreate reads those
 * fields. The user, customer and time lists reach the view only on the first delivery, after which
 * isFirst is false; onCreate must run before any load because it creates the use case.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.TimeLineView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.module.customer.interactor.CustomerGetTrailListUseCase;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CompanyTimeLinePresenter extends BasePresenter<TimeLineView> {

    private static final int REQUEST_ITEMS_DATA = 21;
    private CustomerGetTrailListUseCase userUseCase;
    private DefaultSubscriber<JSONObject> subscriber;

    JSONArray jsonData;
    /**
     * Next page to fetch; reset to 1 by refresh and advanced only when a response contains a list.
     */
    int curPage = 1;

    JSONArray times;
    JSONArray customers;
    JSONArray users;
    int totalItem;
    private String curCompanyId, curCustomerId, curModuleId, curUserId, curBeginTime, curEndTime;


    Throwable dataThrowable = null;
    /**
     * True until the first delivery to the view; it is also sent with each request, so later
     * requests carry false.
     */
    boolean isFirst = true;

    private void loadData() {
        userUseCase.setParams(curCompanyId, curCustomerId, curPage, curModuleId, curUserId, curBeginTime, curEndTime, isFirst);
        add(userUseCase.execute(newSubscriber()));
    }

    private DefaultSubscriber<JSONObject> newSubscriber() {

        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override
            public void onError(Throwable e) {
                // The error is stored, and the delivery it triggers shows it through setError
                // instead of setData.
                dataThrowable = e;
                start(REQUEST_ITEMS_DATA);
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                dataThrowable = null;
                JSONObject params_info = jsonObject.optJSONObject("params_info");
                // users and customers are replaced only when params_info is present, otherwise the
                // older lists remain; times is overwritten on every response, possibly with null.
                if (params_info != null) {
                    users = params_info.optJSONArray("create_user_list");
                    customers = params_info.optJSONArray("customer_list");
                }

                times = jsonObject.optJSONArray("stat_info");
                totalItem = Integer.parseInt(jsonObject.optString("totalItem", "0"));
                JSONArray list = jsonObject.optJSONArray("list");

                // Without a list, the accumulated rows and the page stay as they are. Example:
                // refresh sets curPage to 1, and a page with a list starts a new array, fills it
                // and sets curPage to 2.
                if (list != null) {
                    if (curPage == 1) {
                        jsonData = new JSONArray();
                    }
                    for (int i = 0; i < list.length(); i++) {
                        jsonData.put(list.optJSONObject(i));
                    }
                    curPage++;
                }
                start(REQUEST_ITEMS_DATA);
            }
        };
        return subscriber;
    }


    public void loadMore() {
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userUseCase = new CustomerGetTrailListUseCase(customerRepository, threadExecutor, postExecutionThread);

        restartableLatestCache(REQUEST_ITEMS_DATA, new Func0<Observable<JSONArray>>() {
            @Override
            public Observable<JSONArray> call() {
                return Observable.just(jsonData);
            }
        }, new Action2<TimeLineView, JSONArray>() {
            @Override
            public void call(TimeLineView timelineView, JSONArray items) {
                if (dataThrowable == null) {
                    timelineView.setData(items, totalItem);
                } else {
                    timelineView.setError(dataThrowable);
                }
                // Sent once, on the first delivery even if it is an error; lists fetched
                // afterwards update the fields but are not pushed to the view.
                if (isFirst) {
                    timelineView.setUser(users);
                    timelineView.setCustomer(customers);
                    timelineView.setTime(times);
                    isFirst = false;
                }
            }
        }, new Action2<TimeLineView, Throwable>() {
            @Override
            public void call(TimeLineView timelineView, Throwable throwable) {
                timelineView.setError(dataThrowable);
            }
        });
    }

    public void refresh() {
        curPage = 1;
        loadData();
    }

    /**
     * Replaces all six filters, nulls included, and reloads from page one.
     */
    public void setParams(String curCompanyId, String curUserId, String curCustomerId, String curModuleId, String curBeginTime, String curEndTime) {
        this.curCompanyId = curCompanyId;
        this.curCustomerId = curCustomerId;
        this.curUserId = curUserId;
        this.curModuleId = curModuleId;
        this.curBeginTime = curBeginTime;
        this.curEndTime = curEndTime;
        refresh();
    }

}
