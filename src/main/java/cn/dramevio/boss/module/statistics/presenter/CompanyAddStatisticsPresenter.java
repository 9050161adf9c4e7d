/*
 * Loads statistics on added companies in two steps: first a list of period parameters, either
 * monthly or yearly, then the data for one chosen parameter. onCreate registers both requests with
 * their use cases. setModule stores the period type and starts the parameter request, whose result
 * goes to view.setParams. setParam stores the chosen value and starts the data request, whose
 * result goes to view.setData. type and param survive recreation through @State, so a restarted
 * request rebuilds the same observable. Errors from either request go to view.setError.
 */
package cn.dramevio.boss.module.statistics.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.statistics.views.CompanyAddStatisticsView;
import cn.dramevio.domain.entity.statistics.CompanyAddStatistics;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.domain.interactor.module.customer.StatisticsCompanyAddCountUseCase;
import cn.dramevio.domain.interactor.module.customer.StatisticsMouthParamUseCase;
import cn.dramevio.domain.interactor.module.customer.StatisticsYearParamUseCase;

import icepick.State;

import java.util.List;

public class CompanyAddStatisticsPresenter extends BasePresenter<CompanyAddStatisticsView> {

    /**
     * These ids tie each start call to the restartable registered under it in onCreate.
     */
    private final static int REQUEST_PARAMS = 181;
    private final static int REQUEST_DATA = 182;

    @State
    String type;

    @State
    String param;

    private StatisticsMouthParamUseCase mouthParamUseCase;

    private StatisticsYearParamUseCase yearParamUseCase;

    private StatisticsCompanyAddCountUseCase useCase;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        mouthParamUseCase = new StatisticsMouthParamUseCase(dataRepository, threadExecutor, postExecutionThread);
        yearParamUseCase = new StatisticsYearParamUseCase(dataRepository, threadExecutor, postExecutionThread);
        useCase = new StatisticsCompanyAddCountUseCase(dataRepository, threadExecutor, postExecutionThread);

        // restartableFirst delivers only the first emitted parameter list to the view.
        restartableFirst(REQUEST_PARAMS,
                () -> {
                    // Any type other than "mouth", including null, selects the yearly parameters.
                    if (TextUtils.equals("mouth", type)) {
                        return mouthParamUseCase.getObservale();
                    } else {
                        return yearParamUseCase.getObservale();
                    }
                },
                (CompanyAddStatisticsView view, List<Param> paramList) -> view.setParams(paramList),
                (view, throwable) -> view.setError(throwable));


        // restartableLatestCache keeps the latest data and redelivers it when a view reattaches.
        restartableLatestCache(REQUEST_DATA,
                () -> {
                    // param is read when the factory runs, so it must be assigned before start.
                    // setParam does this in that order.
                    useCase.setParam(param);
                    return useCase.getObservale();
                },
                (CompanyAddStatisticsView view, CompanyAddStatistics data) -> view.setData(data),
                (view, throwable) -> view.setError(throwable));

        // A restored presenter relies on nucleus restarting the requests that were active when
        // state was saved. Starting here as well would run the parameter request twice.
        if (savedState == null) {
            start(REQUEST_PARAMS);
        }
    }

    /**
     * Reruns the data request with the current param. Before any setParam or restore, param is
     * null.
     */
    public void refresh() {
        start(REQUEST_DATA);
    }


    public void setModule(String type) {
        this.type = type;
        start(REQUEST_PARAMS);
    }

    public void setParam(String param) {
        this.param = param;
        refresh();
    }
}
