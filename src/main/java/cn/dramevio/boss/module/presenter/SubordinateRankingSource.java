/*
 * Supplies the ranking restartable with the statistics use case's observable, using the year and
 * month set in SubordinateRankingPresenter.onCreate.
 */
package cn.dramevio.boss.module.presenter;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;

class SubordinateRankingSource implements Func0<Observable<JSONObject>> {
    final SubordinateRankingPresenter presenter;

    SubordinateRankingSource(SubordinateRankingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Observable<JSONObject> call() {
        return presenter.useCase.getObservale();
    }
}
