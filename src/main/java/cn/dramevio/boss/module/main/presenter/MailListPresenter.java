/*
 * Loads a mail list page by page and keeps every page received so far in ArrayData. loadMore and
 * reFresh set the use case parameters and run it with a fresh subscriber. That subscriber stores
 * the outcome in ArrayData, totalItem or throwable, then starts the REQUEST_ITEMS_DATA
 * restartable, whose observable reads those fields back and emits either the list or the error to
 * the view. setType and setUserId must be called before the first load, because both values go
 * into every request.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.MailListView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.interactor.module.mail.MailGetListUseCase;
import cn.dramevio.domain.repository.DataRepository;

import icepick.State;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Func0;

public class MailListPresenter extends BasePresenter<MailListView> {

    private static final int REQUEST_ITEMS_DATA = 171;

    @State
    int page_no = 1;
    @State
    int page_size = 20;
    @State
    int totalItem;
    @State
    String keyWord;
    private MailGetListUseCase useCase;
    private DataRepository.MailType type;
    private String userId;

    /**
     * Holds all items received since the last first-page load. It is replaced when page 1 arrives
     * and appended to for later pages.
     */
    JSONArray ArrayData = null;
    /**
     * Set by a failed request and cleared by a successful one. While it is non-null, the
     * restartable emits it instead of ArrayData.
     */
    Throwable throwable = null;

    private DefaultSubscriber<JSONObject> subscriber;

    private void loadData() {
        useCase.setParams(userId, type, new Date(), page_size, page_no, keyWord);
        useCase.execute(subscriber());
    }

    private DefaultSubscriber<JSONObject> subscriber() {
        // Unsubscribing the previous subscriber stops it from receiving its request's result, so
        // only the latest request updates the list and the page counter.
        if (subscriber != null) subscriber.unsubscribe();
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                throwable = e;
                start(REQUEST_ITEMS_DATA);
            }

            @Override
            public void onNext(JSONObject result) {
                totalItem = Integer.parseInt(result.optString("totalItem"));
                JSONArray arr = result.optJSONArray("list");
                // For example, with page_no 1 a reply of 20 items replaces the list with those 20
                // and page_no becomes 2. The next loadMore asks for page 2 and appends its items,
                // giving 40.
                if (page_no == 1 || ArrayData == null) {
                    ArrayData = new JSONArray();
                }
                for (int i = 0; i < arr.length(); i++) {
                    ArrayData.put(arr.optJSONObject(i));
                }
                page_no++;
                throwable = null;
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
        useCase = new MailGetListUseCase(dataRepository, threadExecutor, postExecutionThread);

        // replays the accumulated list (or the last error) to the view
        restartableLatestCache(REQUEST_ITEMS_DATA, new Func0<Observable<JSONArray>>() {
            @Override
            public Observable<JSONArray> call() {
                return Observable.create(new Observable.OnSubscribe<JSONArray>() {
                    @Override
                    public void call(Subscriber<? super JSONArray> subscriber) {
                        if (throwable == null) {
                            subscriber.onNext(ArrayData);
                        } else {
                            subscriber.onError(throwable);
                        }
                    }
                });
            }
        }, new Action2<MailListView, JSONArray>() {
            @Override
            public void call(MailListView view, JSONArray result) {
                view.setData(result, totalItem);
            }
        }, new Action2<MailListView, Throwable>() {
            @Override
            public void call(MailListView view, Throwable err) {
                view.setError(err);
            }
        });

        // After recreation the restartable is started again, so it emits the current list or error
        // without making a new request.
        if (savedInstanceState != null) {
            start(REQUEST_ITEMS_DATA);
        }
    }

    public void reFresh(String word) {
        keyWord = word;
        // Resetting to page 1 makes onNext discard the accumulated list before it adds the reply.
        page_no = 1;
        useCase.setParams(userId, type, new Date(), page_size, page_no, keyWord);
        useCase.execute(subscriber());
    }

    public void setType(DataRepository.MailType type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
