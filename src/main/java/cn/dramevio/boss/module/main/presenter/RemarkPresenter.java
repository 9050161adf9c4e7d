/*
 * Loads the remarks for one id into a RemarkView. The id is an @State field that is passed to the
 * use case both in onCreate and in refresh before the REQUEST_ITEMS restartable starts. Results go
 * to setData and errors go to setError.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.RemarkView;
import cn.dramevio.domain.interactor.module.customer.CompanyRemarkUseCase;

import icepick.State;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class RemarkPresenter extends BasePresenter<RemarkView> {

    private static final int REQUEST_ITEMS = 131;
    CompanyRemarkUseCase useCase;
    @State
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new CompanyRemarkUseCase(dataRepository, threadExecutor, postExecutionThread);
        // The parameter is set here so that the restart below, which runs after recreation,
        // queries whatever id the presenter holds at that point.
        useCase.setParams(id);
        restartableLatestCache(REQUEST_ITEMS, new Func0<Observable<JSONObject>>() {
            @Override
            public Observable<JSONObject> call() {
                return useCase.getObservale();
            }
        }, new Action2<RemarkView, JSONObject>() {
            @Override
            public void call(RemarkView view, JSONObject result) {
                view.setData(result);
            }
        }, new Action2<RemarkView, Throwable>() {
            @Override
            public void call(RemarkView view, Throwable err) {
                view.setError(err);
            }
        });

        // On a first creation nothing is loaded until refresh is called.
        if (savedInstanceState != null) {
            start(REQUEST_ITEMS);
        }
    }

    public void refresh() {
        useCase.setParams(id);
        start(REQUEST_ITEMS);
    }

    /**
     * Only stores the id. No request is made until refresh passes it to the use case.
     */
    public void setParams(String id) {
        this.id = id;
    }
}
