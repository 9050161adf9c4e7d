/*
 * Loads one company's info through a single use case that is registered as a restartable request.
 * Results go to the view's setData and failures go to setError. companyId is kept in saved state,
 * so a recreated presenter restarts the request on its own. refresh copies companyId into the use
 * case before each start, so the request always uses the current id. setParams and refresh need
 * onCreate to have created the use case first.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.CompanyInfoView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.module.customer.interactor.CompanyGetUseCase;

import icepick.State;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CompanyInfoPresenter extends BasePresenter<CompanyInfoView> {

    /**
     * Identifies this presenter's only restartable request.
     */
    private static final int REQUEST_ITEMS = 171;

    CompanyGetUseCase useCase;

    private DefaultSubscriber<JSONObject> subscriber;

    @State String companyId;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        useCase = new CompanyGetUseCase(customerRepository, threadExecutor, postExecutionThread);
        // The factory is called on every start, so each start builds its observable from the
        // params that refresh has just set.
        restartableLatestCache(REQUEST_ITEMS,
                new Func0<Observable<JSONObject>>() {
                    @Override
                    public Observable<JSONObject> call() {
                        return useCase.getObservale();
                    }
                },
                new Action2<CompanyInfoView, JSONObject>() {
                    @Override
                    public void call(CompanyInfoView companyInfoView, JSONObject customers) {
                        companyInfoView.setData(customers);
                    }
                },
                new Action2<CompanyInfoView, Throwable>() {
                    @Override
                    public void call(CompanyInfoView companyInfoView, Throwable throwable) {
                        companyInfoView.setError(throwable);
                    }
                });

        // A fresh presenter loads nothing here and waits for setParams to supply an id.
        if (savedState != null) {
            refresh();
        }
    }

    public void refresh() {
        useCase.setParams(companyId);
        start(REQUEST_ITEMS);
    }

    public void setParams(String id) {
        companyId = id;
        refresh();
    }
}
