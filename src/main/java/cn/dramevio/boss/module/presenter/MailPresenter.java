/*
 * Fetches one mail's content for a user through MailGetContextUseCase and sends the JSON result or
 * the error to MailView. setParams stores both ids and calls refresh. refresh passes the ids to
 * the use case and starts REQUEST_ITEMS, whose factory then asks the use case for its observable.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.MailView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.module.mail.interactor.MailGetContextUseCase;

import icepick.State;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MailPresenter extends BasePresenter<MailView> {
    @State
    String user_id;
    @State
    String mail_id;
    MailGetContextUseCase useCase;
    private DefaultSubscriber<JSONObject> subscriber;
    private JSONObject mail;
    private static final int REQUEST_ITEMS = 171;
    /**
     * The parameters are set before start because the factory reads the use case's observable once
     * the restartable runs.
     */
    private void refresh(){
        useCase.setParams(user_id, mail_id);
        start(REQUEST_ITEMS);
    }
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase=new MailGetContextUseCase(mailRepository,threadExecutor,postExecutionThread);
        restartableLatestCache(REQUEST_ITEMS,
                new Func0<Observable<JSONObject>>() {
                    @Override

                    public Observable<JSONObject> call() {
                        return useCase.getObservale();
                    }
                },
                new Action2<MailView, JSONObject>() {
                    @Override
                    public void call(MailView view, JSONObject entities) {
                        view.setData(entities);
                    }
                },
                new Action2<MailView, Throwable>() {
                    @Override
                    public void call(MailView view, Throwable error) {
                        view.setError(error);
                    }
                });
        // Both ids are @State, so on restore the request is issued again with the saved ids; on a
        // first create nothing runs until setParams.
        if (savedState != null) {
            refresh();
        }
    }
    public void setParams(String userId,String mailId){
        this.user_id=userId;
        this.mail_id=mailId;
        refresh();
    }
}
