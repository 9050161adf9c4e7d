/*
 * Loads one company's basic info and its statistics through two use cases, and registers each one
 * as a restartable request under its own id. Info results go to the view's setInfoData, statistics
 * go to setStatisticsData, and a failure in either request goes to setError. companyId is the
 * shared input and survives process death through saved state. setParams pushes a new id into both
 * use cases and restarts both requests. Because the use cases are created in onCreate, setParams
 * and refresh only work after onCreate has run.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.CompanyDetailView;
import cn.dramevio.domain.module.customer.interactor.CompanyGetStatisticsUseCase;
import cn.dramevio.domain.module.customer.interactor.CompanyGetUseCase;

import icepick.State;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class CompanyDetailPresenter extends BasePresenter<CompanyDetailView> {

    /**
     * These ids tell the two restartables apart inside this presenter, so they must differ from
     * each other.
     */
    private static final int REQUEST_ITEMS_INFO = 100;
    private static final int REQUEST_ITEMS_STATISTICS = 101;

    CompanyGetUseCase infoUseCase;
    CompanyGetStatisticsUseCase statisticsUseCase;
    private JSONArray customerInfo = new JSONArray();

    @State String companyId;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        infoUseCase = new CompanyGetUseCase(customerRepository, threadExecutor, postExecutionThread);
        statisticsUseCase = new CompanyGetStatisticsUseCase(customerRepository, threadExecutor, postExecutionThread);

        // On first creation this copies whatever companyId holds at this point; it only matters
        // for the restart below, since a fresh presenter loads nothing until setParams.
        infoUseCase.setParams(companyId);
        statisticsUseCase.setParams(companyId);

        // restartableLatestCache caches the latest result or error and delivers it when a view is
        // attached. The factory is called again on every start, so each start builds a new
        // observable from the use case's current params.
        restartableLatestCache(REQUEST_ITEMS_INFO,
                new Func0<Observable<JSONObject>>() {
                    @Override
                    public Observable<JSONObject> call() {
                        return infoUseCase.getObservale();
                    }
                },
                new Action2<CompanyDetailView, JSONObject>() {
                    @Override
                    public void call(CompanyDetailView companyDetailView, JSONObject customers) {
                        companyDetailView.setInfoData(customers);
                    }
                },
                new Action2<CompanyDetailView, Throwable>() {
                    @Override
                    public void call(CompanyDetailView companyDetailView, Throwable throwable) {
                        companyDetailView.setError(throwable);
                    }
                });


        restartableLatestCache(REQUEST_ITEMS_STATISTICS,
                new Func0<Observable<JSONObject>>() {
                    @Override
                    public Observable<JSONObject> call() {
                        return statisticsUseCase.getObservale();
                    }
                },
                new Action2<CompanyDetailView, JSONObject>() {
                    @Override
                    public void call(CompanyDetailView companyDetailView, JSONObject customers) {
                        companyDetailView.setStatisticsData(customers);
                    }
                },
                new Action2<CompanyDetailView, Throwable>() {
                    @Override
                    public void call(CompanyDetailView companyDetailView, Throwable throwable) {
                        companyDetailView.setError(throwable);
                    }
                });

        // The requests restart only when state is being restored; a fresh presenter waits for
        // setParams.
        if (savedState != null) {
            start(REQUEST_ITEMS_INFO);
            start(REQUEST_ITEMS_STATISTICS);
        }
    }

    /**
     * Restarts both requests using whatever params the use cases already hold, without reading
     * companyId again.
     */
    public void refresh() {
        start(REQUEST_ITEMS_INFO);
        start(REQUEST_ITEMS_STATISTICS);
    }

    public void setParams(String id) {
        // Storing the id in the field keeps it in saved state, so the restore path in onCreate can
        // restart with it.
        companyId = id;

        infoUseCase.setParams(companyId);
        statisticsUseCase.setParams(companyId);

        refresh();
    }
}
