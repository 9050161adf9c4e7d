/*
 * Loads a paged mail list for one user and mail type, optionally filtered by keyword, and collects
 * the pages into one JSONArray. reFresh and loadMore both run MailGetListUseCase with a new
 * subscriber. Its onNext appends the page, advances page_no and stores totalItem, while its
 * onError stores the throwable. Either callback then starts REQUEST_ITEMS_DATA, whose observable
 * only replays the stored array or error to the view. userId and type are read on every request,
 * so setUserId and setType belong before the first load.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.MailListView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.module.mail.interactor.MailGetListUseCase;
import cn.dramevio.domain.module.mail.repository.MailRepository;

import icepick.State;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action2;
import rx.functions.Func0;

public class MailListPresenter extends BasePresenter<MailListView> {
    /**
     * The next page to request, starting at 1; after page 1 arrives it becomes 2, so loadMore asks
     * for page 2.
     */
    @State int page_no = 1;
    @State int page_size = 20;
    @State int totalItem;
    @State String keyWord;
    private static final int REQUEST_ITEMS_DATA = 171;
    private MailGetListUseCase useCase;
    private DefaultSubscriber<JSONObject> subscriber;
    private String userId;
    private MailRepository.MailType type;
    /**
     * The pages loaded so far, merged into one array; the restartable emits this object.
     */
    JSONArray ArrayData=null;
    /**
     * The last request's error; onNext clears it, so the replayed observable emits the list again.
     */
    Throwable throwable=null;
    private void loadData(){
        useCase.setParams(userId, type, new Date(), page_size, page_no, keyWord);
        useCase.execute(subscriber());
    }
    /**
     * The previous subscriber is unsubscribed first, so a late response from an older request
     * cannot append its page or advance page_no.
     */
    private DefaultSubscriber<JSONObject> subscriber(){
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        subscriber = new DefaultSubscriber<JSONObject>() {
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                throwable=e;
                start(REQUEST_ITEMS_DATA);
            }

            @Override
            public void onNext(JSONObject entities) {
                totalItem=Integer.parseInt(entities.optString("totalItem"));
                JSONArray array =entities.optJSONArray("list");
                // the first page replaces the collected items, later pages append
                if(page_no==1 || ArrayData==null){
                    ArrayData=new JSONArray();
                }
                for(int i=0;i<array.length();i++){
                    ArrayData.put(array.optJSONObject(i));
                }
                page_no++;
                throwable=null;
                // The stored state is pushed to the view by re-running the restartable, not by
                // calling the view directly.
                start(REQUEST_ITEMS_DATA);
            }
        };
        return subscriber;
    }
    public void loadMore() {
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase=new MailGetListUseCase(mailRepository,threadExecutor,postExecutionThread);
        // The factory fetches nothing itself; it wraps whichever of ArrayData or throwable the
        // subscriber last set.
        restartableLatestCache(REQUEST_ITEMS_DATA,
                new Func0<Observable<JSONArray>>() {
                    @Override
                    public Observable<JSONArray> call() {
                        return Observable.create(new Observable.OnSubscribe<JSONArray>() {
                            @Override
                            public void call(Subscriber<? super JSONArray> subscriber) {
                                if(throwable==null){
                                    subscriber.onNext(ArrayData);
                                }
                                else{
                                    subscriber.onError(throwable);
                                }
                            }
                        });
                    }
                },
                new Action2<MailListView, JSONArray>() {
                    @Override
                    public void call(MailListView view, JSONArray list) {
                        view.setData(list,totalItem);
                    }
                },
                new Action2<MailListView, Throwable>() {
                    @Override
                    public void call(MailListView view, Throwable error) {
                        view.setError(error);
                    }
                });
        // On restore, this re-emits whatever the in-memory fields hold without issuing a new
        // request.
        if (savedState != null) {
            start(REQUEST_ITEMS_DATA);
        }
    }

    /**
     * Resetting page_no to 1 makes the next onNext replace ArrayData instead of appending to it.
     */
    public void reFresh(String keyword) {
        this.keyWord = keyword;
        page_no = 1;
        useCase.setParams(userId, type, new Date(), page_size, page_no, keyWord);
        useCase.execute(subscriber());
    }

    public void setType(MailRepository.MailType type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
