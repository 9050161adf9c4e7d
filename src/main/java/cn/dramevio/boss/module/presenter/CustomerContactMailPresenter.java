/*
 * Shows a customer's contact users and a paged record list from CustomerMailUseCase in
 * CustomerContactMailView. Subscribers store each result or error in fields and call start, and
 * the restartables from onCreate read those fields back out to the view. setParams must come after
 * onCreate to load users; goUserIndex then chooses a user and refreshes, and loadMore fetches the
 * following page. Only the customer id, user id and selection are kept across recreation.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.CustomerContactMailView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.module.customer.interactor.CustomerContactUseCase;
import cn.dramevio.domain.module.customer.interactor.CustomerMailUseCase;

import icepick.State;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

public class CustomerContactMailPresenter extends BasePresenter<CustomerContactMailView> {
    /**
     * These ids name the user and data restartables that start triggers.
     */
    private static final int REQUEST_ITEMS_USER = 171;
    private static final int REQUEST_ITEMS_DATA = 172;
    @State
    int userSelection = -1;
    @State
    String customerId, userId;

    private CustomerContactUseCase userUseCase;
    private CustomerMailUseCase mailCase;
    private DefaultSubscriber<JSONObject> subscriber;
    JSONArray users, datas;
    /**
     * The page for the next request; it is reset to 1 by refresh and raised after every page
     * received.
     */
    int pageNo = 1, totalItem;
    Throwable userThrowable, dataThrowable;
    DefaultSubscriber<JSONArray> userSubscriber;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        userUseCase = new CustomerContactUseCase(customerRepository, threadExecutor, postExecutionThread);
        mailCase = new CustomerMailUseCase(customerRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_ITEMS_USER, new Func0<Observable<JSONArray>>() {
            @Override
            public Observable<JSONArray> call() {
                return Observable.create(new Observable.OnSubscribe<JSONArray>() {
                    @Override
                    public void call(Subscriber<? super JSONArray> subscriber) {
                        // The list is sent only when the last user load succeeded and was
                        // non-empty; otherwise the error branch runs.
                        if (userThrowable == null && users != null && users.length() != 0) {
                            subscriber.onNext(users);
                        } else {
                            subscriber.onError(userThrowable);
                        }
                    }
                });
            }
        }, (customerContactView, items) -> customerContactView.setUserData(items, userSelection), CustomerContactMailView::setError);
        restartableLatestCache(REQUEST_ITEMS_DATA, new Func0<Observable<JSONArray>>() {
            @Override
            public Observable<JSONArray> call() {
                return Observable.create(new Observable.OnSubscribe<JSONArray>() {
                    @Override
                    public void call(Subscriber<? super JSONArray> subscriber) {
                        // A null datas is still emitted when there is no error.
                        if (dataThrowable == null) {
                            subscriber.onNext(datas);
                        } else {
                            subscriber.onError(dataThrowable);
                        }
                    }
                });
            }
        }, (customerContactView, items) -> customerContactView.setData(items, totalItem), CustomerContactMailView::setError);
        // After recreation, both channels are pushed again from the current field values.
        if (savedState != null) {
            start(REQUEST_ITEMS_USER);
            start(REQUEST_ITEMS_DATA);
        }
    }

    public void setParams(String customerId) {
        this.customerId = customerId;
        // Requests the users for this customer with the fixed second argument "0".
        userUseCase.setParams(customerId, "0");
        add(userUseCase.execute(newUserSubscriber()));
    }

    private void loadData() {
        mailCase.setParams(customerId, userId, pageNo);
        add(mailCase.execute(newSubscriber()));
    }

    public void refresh() {
        pageNo = 1;
        loadData();
    }

    /**
     * Cancelling the earlier subscriber keeps a stale response from overwriting newer data.
     */
    private DefaultSubscriber<JSONObject> newSubscriber() {
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override
            public void onError(Throwable e) {
                datas = null;
                dataThrowable = e;
                start(REQUEST_ITEMS_DATA);
            }

            @Override
            public void onNext(JSONObject jsonObject) {
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                totalItem = Integer.parseInt(jsonObject.optString("totalItem", "0"));
                // A fresh list is made on page 1, or when an earlier error left datas null, so
                // later pages always have a list to append to.
                if (pageNo == 1 || datas == null) {
                    datas = new JSONArray();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    datas.put(jsonArray.optJSONObject(i));
                }
                // Example: two pages of 15 items leave 30 entries and pageNo at 3.
                pageNo++;
                dataThrowable = null;
                start(REQUEST_ITEMS_DATA);
            }
        };
        return subscriber;
    }

    private DefaultSubscriber<JSONArray> newUserSubscriber() {
        if (userSubscriber != null) {
            userSubscriber.unsubscribe();
            userSubscriber = null;
        }
        userSubscriber = new DefaultSubscriber<JSONArray>() {
            @Override
            public void onError(Throwable e) {
                users = null;
                userThrowable = e;
                start(REQUEST_ITEMS_USER);
            }

            @Override
            public void onNext(JSONArray jsonArray) {
                users = jsonArray;
                userThrowable = null;
                start(REQUEST_ITEMS_USER);
            }
        };
        return userSubscriber;
    }

    public void goUserIndex(int i) {
        // For -1, userSelection and userId both become -1, with userId as the string "-1". The
        // view shows its notice and nothing is loaded.
        userSelection = i;
        if (i == -1) {
            userId = "-1";
            if (getView() != null) {
                getView().showSelectionNotify();
            }
        } else {
            // Example: i = 2 gives selection 3 and the user_id of users[2], then page 1 loads for
            // that user.
            userSelection = i + 1;
            JSONObject json = users.optJSONObject(i);
            userId = json.optString("user_id");
            refresh();
        }
    }

    public void loadMore() {
        loadData();
    }
}
