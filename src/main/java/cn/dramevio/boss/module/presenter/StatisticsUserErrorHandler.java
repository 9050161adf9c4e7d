/*
 * When the monthly totals request fails, reports the error and resets all five summary fields to
 * "--". This is the same placeholder the success handler shows for an empty result.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.StatisticsView;

import rx.functions.Action2;

class StatisticsUserErrorHandler implements Action2<StatisticsView, Throwable> {
    final StatisticsPresenter presenter;

    StatisticsUserErrorHandler(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(StatisticsView view, Throwable throwable) {
        view.setError(throwable);
        view.setSumDate("--", "--", "--", "--", "--");
    }
}
