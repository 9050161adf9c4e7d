/*
 * Drives a company EDM statistics screen through two restartable requests. One fetches the list of
 * selectable month parameters, and the other fetches a page of statistics for the chosen date. The
 * date and page fields are read inside the data factory at each start. setParams resets the page
 * to 1 before loading, and loadMore increments it first, so each result holds only one page and is
 * handed to setDate.
 */
package cn.dramevio.boss.module.statistics.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.statistics.views.CompanyStatisticsView;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;
import cn.dramevio.domain.interactor.module.customer.StatisticsEdmUseCase;
import cn.dramevio.domain.interactor.module.customer.StatisticsMouthParamUseCase;

import java.util.List;

import rx.functions.Action2;

public class EdmCompanyStatisticsPresenter extends BasePresenter<CompanyStatisticsView> {

    private final int REQUEST_PARAMS = 11;
    private final int REQUEST_DATA = 12;

    private StatisticsEdmUseCase useCase;
    private StatisticsMouthParamUseCase paramUseCase;

    private String date;

    private Integer page = 1;

    public void getParam() {
        start(REQUEST_PARAMS);
    }

    public void loadMore() {
        // The page number advances before the request starts, because the factory reads it at
        // start time.
        page++;
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        paramUseCase = new StatisticsMouthParamUseCase(dataRepository, threadExecutor, postExecutionThread);
        useCase = new StatisticsEdmUseCase(dataRepository, threadExecutor, postExecutionThread);

        // Each result list is handed straight to the view's setParam for selection.
        restartableFirst(REQUEST_PARAMS, () -> paramUseCase.getObservale(), new Action2<CompanyStatisticsView, List<Param>>() {
            @Override
            public void call(CompanyStatisticsView companyStatisticsView, List<Param> entity) {
                companyStatisticsView.setParam(entity);
            }
        }, (view, error) -> view.setError(error));

        restartableFirst(REQUEST_DATA, () -> {
            useCase.setParams(date, page);
            return useCase.getObservale();
        }, new Action2<CompanyStatisticsView, StatisticsEntity>() {
            @Override
            public void call(CompanyStatisticsView companyStatisticsView, StatisticsEntity entity) {
                companyStatisticsView.setDate(entity);
            }
        }, (view, error) -> view.setError(error));

        // The parameter list is fetched here only when restoring from saved state; on a first
        // creation, the view must call getParam itself.
        if (savedState != null) {
            getParam();
        }
    }

    public void refresh() {
        start(REQUEST_DATA);
    }

    /**
     * A new date always restarts from page 1, so a later loadMore asks for page 2 of that date.
     */
    public void setParams(String param) {
        this.date = param;
        this.page = 1;
        refresh();
    }
}
