/*
 * Fetches the current month's user statistics for a ranking screen. It uses the same use case type
 * as StatisticsPresenter but passes the whole JSON object to the view. The year and month are
 * fixed at the time onCreate runs.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.SubordinateRankingView;
import cn.dramevio.domain.module.customer.interactor.UserGetStatisticsUseCase;

import java.util.Calendar;

public class SubordinateRankingPresenter extends BasePresenter<SubordinateRankingView> {
    private static final int REQUEST_ITEMS_STATISTICS = 161;
    public UserGetStatisticsUseCase useCase;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new UserGetStatisticsUseCase(customerRepository, threadExecutor, postExecutionThread);
        useCase.setParams(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1));
        restartableLatestCache(REQUEST_ITEMS_STATISTICS, new SubordinateRankingSource(this), new SubordinateRankingHandler(this), new SubordinateRankingErrorHandler(this));
        // Only a restore starts the request here; otherwise refresh() must be called before
        // anything loads.
        if (savedState != null) {
            start(REQUEST_ITEMS_STATISTICS);
        }
    }

    public void refresh() {
        start(REQUEST_ITEMS_STATISTICS);

    }
}
