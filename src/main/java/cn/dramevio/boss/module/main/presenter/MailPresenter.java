/*
 * Fetches one mail's content for a MailView. setParams stores the user and mail ids and calls
 * refresh, which passes them to the use case and starts the REQUEST_ITEMS restartable built on the
 * use case's observable. Results go to view.setData and errors to view.setError. Because the ids
 * are @State fields, onCreate can call refresh again after recreation.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.MailView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.interactor.module.mail.MailGetContextUseCase;

import icepick.State;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MailPresenter extends BasePresenter<MailView> {

    private static final int REQUEST_ITEMS = 171;
    @State
    String user_id;
    @State
    String mail_id;
    MailGetContextUseCase useCase;
    private JSONObject mail;
    private DefaultSubscriber<JSONObject> subscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new MailGetContextUseCase(dataRepository, threadExecutor, postExecutionThread);

        restartableLatestCache(REQUEST_ITEMS, new Func0<Observable<JSONObject>>() {
            @Override
            public Observable<JSONObject> call() {
                return useCase.getObservale();
            }
        }, new Action2<MailView, JSONObject>() {
            @Override
            public void call(MailView mainFragmentView, JSONObject customers) {
                mainFragmentView.setData(customers);
            }
        }, new Action2<MailView, Throwable>() {
            @Override
            public void call(MailView view, Throwable err) {
                view.setError(err);
            }
        });

        if (savedInstanceState != null) {
            refresh();
        }
    }

    /**
     * Parameters must be set on the use case before start, since the restartable's factory only
     * asks the use case for its observable.
     */
    public void refresh() {
        useCase.setParams(user_id, mail_id);
        start(REQUEST_ITEMS);
    }

    public void setParams(String user_id, String mail_id) {
        this.user_id = user_id;
        this.mail_id = mail_id;
        refresh();
    }


}
