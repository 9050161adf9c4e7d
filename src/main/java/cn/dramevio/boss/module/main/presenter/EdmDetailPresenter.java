/*
 * Loads the detail of one task for one user and passes the result or error to the view through a
 * restartable cached request. Both ids are held in icepick-saved fields. refresh copies them into
 * the use case and starts the request, and setParams stores new ids and then refreshes.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.EdmDetailView;
import cn.dramevio.domain.interactor.module.customer.GetTaskDetailUseCase;

import icepick.State;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class EdmDetailPresenter extends BasePresenter<EdmDetailView> {

    private static final int REQUEST_DATA = 90;
    GetTaskDetailUseCase useCase;
    @State
    String task_id;
    @State
    String user_id;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new GetTaskDetailUseCase(dataRepository, threadExecutor, postExecutionThread);
        // The factory returns the use case's observable unchanged, so refresh must set the ids on
        // useCase before starting.
        restartableLatestCache(REQUEST_DATA, new Func0<Observable<JSONObject>>() {


                    @Override public Observable<JSONObject> call() {
                        return useCase.getObservale();
                    }
                }, new Action2<EdmDetailView, JSONObject>() {
                    @Override public void call(EdmDetailView edmDetailView, JSONObject result) {
                        edmDetailView.setData(result);
                    }
                }, new Action2<EdmDetailView, Throwable>() {
                    @Override public void call(EdmDetailView edmDetailView, Throwable throwable) {
                        edmDetailView.setError(throwable);
                    }
                }
        );

        // After a restore, refresh reloads with the ids held in the fields.
        if (savedState != null) {
            refresh();
        }
    }

    /**
     * Copies the current ids into the use case before starting, so each start queries the ids held
     * at that moment.
     */
    public void refresh() {
        useCase.setPatams(task_id, user_id);
        start(REQUEST_DATA);
    }

    public void setParams(String task_id, String user_id) {
        this.task_id = task_id;
        this.user_id = user_id;
        refresh();
    }
}
