/*
 * Forwards a failed ranking statistics request to the view's setError. Unlike
 * StatisticsUserErrorHandler, it does not reset any values already shown.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.SubordinateRankingView;

import rx.functions.Action2;

class SubordinateRankingErrorHandler implements Action2<SubordinateRankingView, Throwable> {
    final SubordinateRankingPresenter presenter;

    SubordinateRankingErrorHandler(SubordinateRankingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(SubordinateRankingView view, Throwable e) {
        view.setError(e);
    }
}
