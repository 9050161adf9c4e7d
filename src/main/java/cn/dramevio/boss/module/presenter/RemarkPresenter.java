/*
 * Loads the remark JSON for one id through CompanyRemarkUseCase and shows it, or the error, in
 * RemarkView. setParams only stores the id. refresh copies it into the use case and starts
 * REQUEST_ITEMS, so a new id takes effect at the next refresh.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.RemarkView;
import cn.dramevio.domain.module.customer.interactor.CompanyRemarkUseCase;

import icepick.State;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class RemarkPresenter extends BasePresenter<RemarkView> {
    @State
    String id;
    CompanyRemarkUseCase useCase;
    private static final int REQUEST_ITEMS = 131;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase=new CompanyRemarkUseCase(customerRepository,threadExecutor,postExecutionThread);
        // This passes the id field as it stands at this point; refresh passes it again before each
        // later start.
        useCase.setParams(id);
        restartableLatestCache(REQUEST_ITEMS,
                new Func0<Observable<JSONObject>>() {
                    @Override
                    public Observable<JSONObject> call() {
                        return useCase.getObservale();
                    }
                },
                new Action2<RemarkView, JSONObject>() {
                    @Override
                    public void call(RemarkView view, final JSONObject entities) {
                        view.setData(entities);
                    }
                },
                new Action2<RemarkView, Throwable>() {
                    @Override
                    public void call(RemarkView view, Throwable error) {
                        view.setError(error);
                    }
                });
        // On restore the request restarts without passing id again, so it depends on the setParams
        // call above.
        if (savedState != null) {
            start(REQUEST_ITEMS);
        }
    }

    public void refresh(){
        useCase.setParams(id);
        start(REQUEST_ITEMS);
    }
    public void setParams(String id){
        this.id=id;
    }
}
