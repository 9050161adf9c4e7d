/*
 * Drives a customized-mail screen with two cached restartables: one for the users tied to a
 * customer and one for paged mail records filtered by the chosen user. setParams stores the
 * customer id and loads the user list. goUserIndex turns a picked row into userId and restarts
 * paging, and loadMore fetches the pages after it. Each subscriber writes its result or error into
 * fields and then calls start, and the restartables turn those fields into view calls. Only
 * customerId, userId and userSelection carry @State; the loaded lists do not.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.CustomerContactEdmView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.interactor.module.customer.CustomerContactUseCase;
import cn.dramevio.domain.interactor.module.customer.CustomerEdmUseCase;

import icepick.State;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Func0;

/**
 * 定制邮件
 */
public class CustomerContactEdmPresenter extends BasePresenter<CustomerContactEdmView> {

    private final static int REQUEST_ITEMS_USER = 161;
    private final static int REQUEST_ITEMS_DATA = 162;
    /**
     * One subscriber of each kind is kept; making a new one unsubscribes the old, so late
     * responses from replaced requests are dropped.
     */
    DefaultSubscriber<JSONArray> userSubscriber;
    private DefaultSubscriber<JSONObject> subscriber;

    private CustomerContactUseCase userUseCase;
    private CustomerEdmUseCase dataUseCase;

    @State String customerId;
    @State String userId;
    /**
     * Stays -1 until a user is chosen; goUserIndex stores the picked position plus one.
     */
    @State int userSelection = -1;
    /**
     * Page to request next; refresh resets it to 1, and each successful response advances it.
     */
    int pageNo = 1; //当前页
    JSONArray users;
    JSONArray datas;
    int totalItem;

    Throwable userThrowable;
    Throwable dataThrowable;

    private void loadData() {
        dataUseCase.setParams(customerId, userId, pageNo);
        add(dataUseCase.execute(newSubscriber()));
    }

    private DefaultSubscriber<JSONObject> newSubscriber() {
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber = null;
        }
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override public void onError(Throwable e) {
                // Clearing datas on error makes the next successful response start a new array
                // even when pageNo is above 1. pageNo is left unchanged, so the failed page can be
                // requested again.
                datas = null;
                dataThrowable = e;
                start(REQUEST_ITEMS_DATA);
            }

            @Override public void onNext(JSONObject object) {
                JSONArray array = object.optJSONArray("list");
                totalItem = Integer.parseInt(object.optString("totalItem", "0"));
                // Example: pages 1 and 2 of 10 items each give 20 records and pageNo 3. If page 3
                // then fails, datas is null, and a retry of page 3 begins a new array holding only
                // its items.
                if (pageNo == 1 || datas == null) {
                    datas = new JSONArray();
                }
                // A response without "list" still advances pageNo and delivers the current datas
                // again.
                for (int i = 0; array != null && i < array.length(); i++) {
                    datas.put(array.optJSONObject(i));
                }
                pageNo += 1;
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
            @Override public void onError(Throwable e) {
                users = null;
                userThrowable = e;
                start(REQUEST_ITEMS_USER);
            }

            @Override public void onNext(JSONArray array) {
                users = array;
                userThrowable = null;
                start(REQUEST_ITEMS_USER);
            }
        };
        return userSubscriber;
    }

    /**
     * -1 means nothing was picked, so the view shows a notice and no request is made; the null
     * check covers calls made while the view is detached.
     */
    public void goUserIndex(int position) {
        if (position == -1) {
            if (getView() != null)
                getView().showSelectionNotify();
        } else {
            userSelection = position + 1;
            // Reads the row at position in the loaded users array, so users must already have
            // arrived through setParams. Example: position 2 takes user_id from the third entry
            // and sets userSelection to 3.
            userId = users.optJSONObject(position).optString("user_id");
            refresh();
        }
    }

    public void loadMore() {
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        userUseCase = new CustomerContactUseCase(dataRepository, threadExecutor, postExecutionThread);
        dataUseCase = new CustomerEdmUseCase(dataRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_ITEMS_USER,
                               new Func0<Observable<JSONArray>>() {
                                   @Override
                                   public Observable<JSONArray> call() {
                                       // Emits the cached users only when the last user request
                                       // succeeded and left a list; otherwise the stored error
                                       // goes to the view's setError.
                                       return Observable.create(new Observable.OnSubscribe<JSONArray>() {
                                           @Override
                                           public void call(Subscriber<? super JSONArray> subscriber) {
                                               if (userThrowable == null && users != null) {
                                                   subscriber.onNext(users);
                                               } else {
                                                   subscriber.onError(userThrowable);
                                               }
                                           }
                                       });
                                   }
                               },
                               new Action2<CustomerContactEdmView, JSONArray>() {
                                   @Override
                                   public void call(CustomerContactEdmView view, JSONArray jsonArray) {
                                       view.setUserData(jsonArray, userSelection);
                                   }
                               },
                               new Action2<CustomerContactEdmView, Throwable>() {
                                   @Override
                                   public void call(CustomerContactEdmView view, Throwable throwable) {
                                       view.setError(throwable);
                                   }
                               });
        restartableLatestCache(REQUEST_ITEMS_DATA,
                               new Func0<Observable<JSONArray>>() {
                                   @Override
                                   public Observable<JSONArray> call() {
                                       // Emits datas as it stands when start is called, which is
                                       // null until the first page arrives.
                                       return Observable.create(new Observable.OnSubscribe<JSONArray>() {
                                           @Override
                                           public void call(Subscriber<? super JSONArray> subscriber) {
                                               if (dataThrowable == null) {
                                                   subscriber.onNext(datas);
                                               } else {
                                                   subscriber.onError(dataThrowable);
                                               }
                                           }
                                       });
                                   }
                               },
                               new Action2<CustomerContactEdmView, JSONArray>() {
                                   @Override
                                   public void call(CustomerContactEdmView view, JSONArray jsonArray) {
                                       view.setData(jsonArray, totalItem);
                                   }
                               },
                               new Action2<CustomerContactEdmView, Throwable>() {
                                   @Override
                                   public void call(CustomerContactEdmView view, Throwable throwable) {
                                       view.setError(throwable);
                                   }
                               });
        // On recreation both restartables are started again, so the view receives whatever the
        // fields currently hold.
        if (savedState != null) {
            start(REQUEST_ITEMS_USER);
            start(REQUEST_ITEMS_DATA);
        }
    }

    public void refresh() {
        pageNo = 1;
        loadData();
    }

    /**
     * The customer id is stored for later data requests and passed with "3" to the user use case.
     * The mail list is not requested here; goUserIndex, refresh or loadMore does that.
     */
    public void setParams(String type) {
        customerId = type;
        userUseCase.setParams(type, "3");
        add(userUseCase.execute(newUserSubscriber()));

    }

}
