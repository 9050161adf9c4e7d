/*
 * Drives a date-based statistics screen backed by StatisticsQuotationUseCase, with a parameter
 * list and paged results. Each is fetched by its own use case and delivered to the view's
 * setParam, setDate or setError. The data factory reads date and page only at start time, so
 * setParams and loadMore assign those fields before starting the request. The parameter list is
 * requested automatically only when restoring from saved state; otherwise the view must call
 * getParam.
 */
package cn.dramevio.boss.module.statistics.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.statistics.views.CompanyStatisticsView;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;
import cn.dramevio.domain.interactor.module.customer.StatisticsMouthParamUseCase;
import cn.dramevio.domain.interactor.module.customer.StatisticsQuotationUseCase;

import java.util.List;

import rx.functions.Action2;

public class QuotationCompanyStatisticsPresenter extends BasePresenter<CompanyStatisticsView>
{
    private final int REQUEST_PARAMS=11;
    private final int  REQUEST_DATA =12;
    /**
     * Page sent with the data request: setParams sets it back to 1, loadMore adds one, and refresh
     * does not touch it.
     */
    private Integer page=1;
    private StatisticsMouthParamUseCase paramUseCase;
    private StatisticsQuotationUseCase useCase;
    private String date;

    public void getParam() {

        start(REQUEST_PARAMS);

    }

    public void loadMore() {

        // The increment has to come first; for example, page 2 becomes 3 and refresh sends (date,
        // 3).
        page=page+1;
        refresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paramUseCase=new StatisticsMouthParamUseCase(dataRepository,threadExecutor,postExecutionThread);
        useCase=new StatisticsQuotationUseCase(dataRepository,threadExecutor,postExecutionThread);
        restartableFirst(REQUEST_PARAMS,()->paramUseCase.getObservale(),new Action2<CompanyStatisticsView, List<Param>>() {
            @Override
            public void call(CompanyStatisticsView companyStatisticsView, List<Param> s) {
                companyStatisticsView.setParam(s);
            }
        },(view,e)->view.setError(e));
        restartableFirst(REQUEST_DATA,()->{
            useCase.setParams(date,page);
            return useCase.getObservale();
        },new Action2<CompanyStatisticsView, StatisticsEntity>() {
            @Override
            public void call(CompanyStatisticsView companyStatisticsView, StatisticsEntity companyStatistics) {
                companyStatisticsView.setDate(companyStatistics);
            }
        },(view,e)->view.setError(e));
        if(savedInstanceState!=null)
        getParam();
    }

    public void refresh() {
        start(REQUEST_DATA);
    }

    public void setParams(String date ) {
        this.date=date;
        page=1;
        refresh();
    }
}
