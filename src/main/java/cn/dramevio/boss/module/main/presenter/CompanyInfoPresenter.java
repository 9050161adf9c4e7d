/*
 * Loads one company's information for CompanyInfoView through a single restartable request.
 * setParams stores the id, and refresh copies it into the use case before each start, so a request
 * never runs with an id older than the field.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.CompanyInfoView;
import cn.dramevio.domain.interactor.DefaultSubscriber;
import cn.dramevio.domain.interactor.module.customer.CompanyGetUseCase;

import icepick.State;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CompanyInfoPresenter extends BasePresenter<CompanyInfoView> {
    /**
     * Saved across recreation, which lets onCreate reload the same company after a restore.
     */
    @State
    String companyId;
    private DefaultSubscriber<JSONObject> subscriber;
    CompanyGetUseCase useCase;
    private static final int REQUEST_ITEMS = 171;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new CompanyGetUseCase(dataRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_ITEMS, new Func0<Observable<JSONObject>>() {
            @Override
            public Observable<JSONObject> call() {
                return useCase.getObservale();
            }
        }, new Action2<CompanyInfoView, JSONObject>() {
            @Override
            public void call(CompanyInfoView CompanyInfoView, JSONObject jsonArray) {
                CompanyInfoView.setData(jsonArray);
            }
        }, new Action2<CompanyInfoView, Throwable>() {
            @Override
            public void call(CompanyInfoView CompanyInfoView, Throwable throwable) {
                CompanyInfoView.setError(throwable);
            }
        });
        // Only a restored instance reloads by itself; a new instance waits for setParams.
        if (savedInstanceState != null) {
            refresh();
        }
    }

    public void refresh() {
        // The id is set here rather than in onCreate, so setParams only has to change the field
        // and call refresh.
        useCase.setParams(companyId);
        start(REQUEST_ITEMS);
    }

    public void setParams(String companyId) {
        this.companyId = companyId;
        refresh();
    }
}
