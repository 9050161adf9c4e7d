/*
 * Loads a customer's contact users and a paged mail list for the chosen user, then hands both to
 * the view. Each network result or error is first stored in a field (users, userThrowable, datas,
 * dataThrowable). Then one of two restartable cached requests is started, and it replays those
 * fields to the view. The expected call order is: setParams fetches the users, goUserIndex picks
 * one and reloads page one, and loadMore appends further pages. Only one mail subscription and one
 * user subscription are live at a time.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.CustomerContactMailView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.interactor.module.customer.CustomerContactUseCase;
import cn.dramevio.domain.interactor.module.customer.CustomerMailUseCase;

import icepick.State;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Func0;

@SuppressWarnings("ConstantConditions")
public class CustomerContactMailPresenter extends BasePresenter<CustomerContactMailView> {

    private static final int REQUEST_ITEMS_DATA = 172;
    private static final int REQUEST_ITEMS_USER = 171;


    private CustomerContactUseCase userUseCase;
    @State String customerId;
    @State String userId;
    /**
     * The value -1 means no user is chosen. For a real choice, goUserIndex stores the list
     * position plus one, so position 0 is kept as 1.
     */
    @State int userSelection = -1;
    JSONArray users;
    JSONArray datas;
    int totalItem;

    /**
     * Holds the next page to request. It is reset to 1 by refresh and advanced only after a page
     * arrives.
     */
    int pageNo = 1;

    private CustomerMailUseCase mailCase;

    private DefaultSubscriber<JSONObject> subscriber;
    Throwable dataThrowable;

    DefaultSubscriber<JSONArray> userSubscriber;
    Throwable userThrowable;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        userUseCase = new CustomerContactUseCase(dataRepository, threadExecutor, postExecutionThread);
        mailCase = new CustomerMailUseCase(dataRepository, threadExecutor, postExecutionThread);

        // Emits the stored users only when the last user request succeeded and a list is held.
        // Otherwise it replays the stored error, if one is held.
        restartableLatestCache(REQUEST_ITEMS_USER,new Func0<Observable<JSONArray>>(){
            @Override
            public Observable<JSONArray> call() {
                return Observable.create(new Observable.OnSubscribe<JSONArray>() {
                    @Override public void call(Subscriber<? super JSONArray> sub) {
                        if (userThrowable == null&&users!=null) {
                            sub.onNext(users);
                        } else if (userThrowable != null) {
                            sub.onError(userThrowable);
                        }
                    }
                });
            }
        }, new Action2<CustomerContactMailView, JSONArray>() {
            @Override public void call(CustomerContactMailView customerContactMailView, JSONArray userEmployees) {
                customerContactMailView.setUserData(userEmployees,userSelection);
            }
        }, new Action2<CustomerContactMailView, Throwable>() {
            @Override public void call(CustomerContactMailView customerContactMailView, Throwable throwable) {
                customerContactMailView.setError(throwable);
            }
        });

        // When no error is stored, this emits datas as it is, which is still null before the first
        // page arrives. Otherwise it emits the stored error.
        restartableLatestCache(REQUEST_ITEMS_DATA,new Func0<Observable<JSONArray>>(){
            @Override public Observable<JSONArray> call() {
                return Observable.create(new Observable.OnSubscribe<JSONArray>() {
                    @Override public void call(Subscriber<? super JSONArray> sub) {
                        if (dataThrowable == null) {
                            sub.onNext(datas);
                        } else {
                            sub.onError(dataThrowable);
                        }
                    }
                });
            }
        }, new Action2<CustomerContactMailView, JSONArray>() {
            @Override public void call(CustomerContactMailView customerContactMailView, JSONArray data) {
                customerContactMailView.setData(data,totalItem);
            }
        }, new Action2<CustomerContactMailView, Throwable>() {
            @Override public void call(CustomerContactMailView customerContactMailView, Throwable throwable) {
                customerContactMailView.setError(throwable);
            }
        });


    // After a restore, both requests are restarted so the view gets whatever the result fields
    // currently hold.
    if (savedState!=null) {
            start(REQUEST_ITEMS_USER);
            start(REQUEST_ITEMS_DATA);
        }
    }



    public void refresh(){
        pageNo = 1;
        loadData();
    }

    /**
     * Sends the current customer, user and page. The result handler decides whether that page
     * replaces the list or is appended to it.
     */
    private void loadData(){
        mailCase.setParams(customerId,userId,pageNo);
        add(mailCase.execute(newSubscriber()));
    }

    /**
     * Unsubscribes any earlier mail subscriber first, so only the newest request can write datas
     * and an older page still in flight is dropped.
     */
    private DefaultSubscriber<JSONObject> newSubscriber() {
        if (subscriber!=null){
            subscriber.unsubscribe();
            subscriber = null;
        }
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override public void onError(Throwable e) {
                // A failed load clears the whole list, so the view receives only the error.
                datas = null;
                dataThrowable = e;
                start(REQUEST_ITEMS_DATA);
            }

            @Override public void onNext(JSONObject jsonObject) {
                JSONArray newData = jsonObject.optJSONArray("list");
                // totalItem arrives as text, and a missing value counts as 0.
                totalItem = Integer.parseInt(jsonObject.optString("totalItem","0"));
                // Page 1 starts a fresh list and later pages append to it. For example, after
                // refresh pageNo is 1, so a page of 20 items replaces the list and pageNo becomes
                // 2. The next loadMore then appends page 2 and sets pageNo to 3.
                if (pageNo==1 || datas==null){
                   datas = new JSONArray();
                }

                for (int i = 0; i < (newData.length()); i++) {
                    datas.put(newData.optJSONObject(i));
                }

                pageNo++;
                dataThrowable = null;
                // Restarting the cached request replays datas and totalItem to the view.
                start(REQUEST_ITEMS_DATA);

            }
        };
        return subscriber;
    }

    /**
     * Follows the same pattern as newSubscriber: the earlier user subscriber is unsubscribed so
     * only the latest result reaches users.
     */
    private DefaultSubscriber<JSONArray> newUserSubscriber() {
        if (userSubscriber!=null){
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

            @Override public void onNext(JSONArray data) {
                users = data;
                userThrowable = null;
                start(REQUEST_ITEMS_USER);

            }
        };
        return userSubscriber;
    }

    public void setParams(String customerId){
        this.customerId = customerId;
        userUseCase.setParams(customerId,"0");
        // As with the mail request, this subscription is passed to add.
        add(userUseCase.execute(newUserSubscriber()));
    }

    /**
     * An index of -1 clears the choice, sets userId to "-1" and asks the view for a notice without
     * loading mail. Any other index is a position in users.
     */
    public void goUserIndex(int index){
        userSelection = index;
        if (index == -1){
            userId = "-1";
            if (getView()!=null) {
                getView().showSelectionNotify();
            }
        }else{
            // Stores the position plus one. For example, index 2 is kept as 3, and that stored
            // value is passed to setUserData whenever the user request replays.
            userSelection = index + 1;
            // users must already hold the list fetched by setParams. The chosen item's user_id
            // decides whose mail is loaded, starting again at page 1.
            userId = users.optJSONObject(index).optString("user_id");
            refresh();
        }

    }

    /**
     * Requests pageNo as it stands, which the last successful page has already advanced.
     */
    public void loadMore(){
        loadData();
    }
}
