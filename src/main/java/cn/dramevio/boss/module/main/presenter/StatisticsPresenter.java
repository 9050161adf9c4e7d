/*
 * Fetches the statistics overview for a StatisticsView: onCreate wraps the use case in a
 * restartable request keyed by REQUEST_ITEMS_DATA, which sends data to setDate and errors to
 * setError, and refresh() starts that request.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.StatisticsView;
import cn.dramevio.domain.interactor.module.customer.StatisticsOverviewUseCase;

public class StatisticsPresenter extends BasePresenter<StatisticsView> {

    private static final int REQUEST_ITEMS_DATA = 151;
    private StatisticsOverviewUseCase starUseCase;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        starUseCase = new StatisticsOverviewUseCase(dataRepository, threadExecutor, postExecutionThread);
        restartableFirst(REQUEST_ITEMS_DATA, () -> starUseCase.getObservale(), (view, data) -> {
            view.setDate(data);
        }, (view, error) -> {
            view.setError(error);
        });
        // On a first creation savedState is null, so nothing is requested until refresh() is
        // called; when state is restored, the request is started here.
        if (savedState != null) {
            refresh();
        }
    }

    public void refresh() {
        start(REQUEST_ITEMS_DATA);

    }
}
