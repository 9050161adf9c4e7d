/*
 * Loads a company's details and its statistics for CompanyDetailView through two use cases that
 * share the same companyId. Both requests are registered in onCreate as restartables, and refresh
 * restarts both of them. The view therefore gets two separate results, through setInfoData and
 * setStatisticsData, and either failure goes to setError. setParams must be called after onCreate,
 * because it updates the use cases that onCreate creates.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.CompanyDetailView;
import cn.dramevio.domain.interactor.module.customer.CompanyGetStatisticsUseCase;
import cn.dramevio.domain.interactor.module.customer.CompanyGetUseCase;

import icepick.State;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CompanyDetailPresenter extends BasePresenter<CompanyDetailView> {

    /**
     * Kept in the saved state, so a recreated presenter queries the same company.
     */
    @State
    String companyId;
    CompanyGetUseCase infoUseCase;
    CompanyGetStatisticsUseCase statisticsUseCase;
    private JSONArray customerInfo = new JSONArray();
    private static final int REQUEST_ITEMS_INFO = 100;
    private static final int REQUEST_ITEMS_STATISTICS = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The use cases are built on the presenter's repository and executors. companyId is copied
        // into them straight away, so they start with whatever value the field holds here, which
        // setParams may later replace.
        infoUseCase = new CompanyGetUseCase(dataRepository, threadExecutor, postExecutionThread);
        statisticsUseCase = new CompanyGetStatisticsUseCase(dataRepository, threadExecutor, postExecutionThread);
        infoUseCase.setParams(companyId);
        statisticsUseCase.setParams(companyId);
        // The restartables are registered only here. Each later start(id) calls the factory for a
        // new observable and routes its result or error to the matching view action.
        restartableLatestCache(REQUEST_ITEMS_INFO, new Func0<Observable<JSONObject>>() {
            @Override
            public Observable<JSONObject> call() {
                return infoUseCase.getObservale();
            }
        }, new Action2<CompanyDetailView, JSONObject>() {
            @Override
            public void call(CompanyDetailView CompanyDetailView, JSONObject jsonArray) {
                CompanyDetailView.setInfoData(jsonArray);
            }
        }, new Action2<CompanyDetailView, Throwable>() {
            @Override
            public void call(CompanyDetailView CompanyDetailView, Throwable throwable) {
                CompanyDetailView.setError(throwable);
            }
        });
        restartableLatestCache(REQUEST_ITEMS_STATISTICS, new Func0<Observable<JSONObject>>() {
            @Override
            public Observable<JSONObject> call() {
                return statisticsUseCase.getObservale();
            }
        }, new Action2<CompanyDetailView, JSONObject>() {
            @Override
            public void call(CompanyDetailView CompanyDetailView, JSONObject jsonArray) {
                CompanyDetailView.setStatisticsData(jsonArray);
            }
        }, new Action2<CompanyDetailView, Throwable>() {
            @Override
            public void call(CompanyDetailView CompanyDetailView, Throwable throwable) {
                CompanyDetailView.setError(throwable);
            }
        });
        // A fresh instance waits for setParams to supply the id; only a restored instance restarts
        // both requests by itself.
        if (savedInstanceState != null) {
            start(REQUEST_ITEMS_INFO);
            start(REQUEST_ITEMS_STATISTICS);
        }
    }

    /**
     * Restarts both requests with the ids already stored on the use cases, without clearing any
     * earlier result first.
     */
    public void refresh() {
        start(REQUEST_ITEMS_INFO);
        start(REQUEST_ITEMS_STATISTICS);
    }

    public void setParams(String companyId) {
        this.companyId = companyId;
        // Both use cases need the new id before refresh, because refresh does not pass companyId
        // on to them.
        infoUseCase.setParams(companyId);
        statisticsUseCase.setParams(companyId);
        refresh();
    }
}
