/*
 * Called with the view when the star statistics request fails; it passes the throwable to setError
 * and leaves any chart data already shown as it was.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.StatisticsView;

import rx.functions.Action2;

class StatisticsStarErrorHandler implements Action2<StatisticsView, Throwable> {
    final StatisticsPresenter presenter;

    StatisticsStarErrorHandler(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(StatisticsView view, Throwable throwable) {
        view.setError(throwable);
    }
}
