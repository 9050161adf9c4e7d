/*
 * Loads two statistics sets for a view: the customer star breakdown and the current month's user
 * totals. onCreate builds both use cases with their parameters and registers each as a restartable
 * under its own id. The Source classes supply the use case observables, and the Handler and
 * ErrorHandler classes turn each outcome into view calls. refresh() restarts both.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.StatisticsView;
import cn.dramevio.domain.module.customer.interactor.CustomerGetStarStatisticsUseCase;
import cn.dramevio.domain.module.customer.interactor.UserGetStatisticsUseCase;

import java.util.Calendar;

public class StatisticsPresenter extends BasePresenter<StatisticsView> {
    /**
     * Restartable ids must differ so that the two results are cached and delivered separately.
     */
    private static final int REQUEST_ITEMS_STAR = 151;
    private static final int REQUEST_ITEMS_STATISTICS = 152;
    CustomerGetStarStatisticsUseCase starUseCase;
    UserGetStatisticsUseCase statisticsUserCase;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        starUseCase = new CustomerGetStarStatisticsUseCase(customerRepository, threadExecutor, postExecutionThread);
        starUseCase.setParam("customer_star");
        statisticsUserCase = new UserGetStatisticsUseCase(customerRepository, threadExecutor, postExecutionThread);
        // Calendar.MONTH is zero-based, so March yields 2 and is sent as "3".
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        String month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        statisticsUserCase.setParams(year, month);
        restartableLatestCache(REQUEST_ITEMS_STAR, new StatisticsStarSource(this), new StatisticsStarHandler(this), new StatisticsStarErrorHandler(this));
        restartableLatestCache(REQUEST_ITEMS_STATISTICS, new StatisticsUserSource(this), new StatisticsUserHandler(this), new StatisticsUserErrorHandler(this));
        // Requests start here only when restoring from saved state; on a fresh creation nothing
        // loads until refresh() is called.
        if (savedState != null) {
            start(REQUEST_ITEMS_STAR);
            start(REQUEST_ITEMS_STATISTICS);
        }
    }

    public void refresh() {
        start(REQUEST_ITEMS_STATISTICS);
        start(REQUEST_ITEMS_STAR);
    }
}
