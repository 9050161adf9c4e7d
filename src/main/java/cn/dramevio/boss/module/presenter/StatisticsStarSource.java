/*
 * Supplies the restartable with the star use case's observable, configured with the
 * "customer_star" param set in StatisticsPresenter.onCreate.
 */
package cn.dramevio.boss.module.presenter;

import org.json.JSONArray;

import rx.Observable;
import rx.functions.Func0;

class StatisticsStarSource implements Func0<Observable<JSONArray>> {
    final StatisticsPresenter presenter;

    StatisticsStarSource(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Observable<JSONArray> call() {
        return presenter.starUseCase.getObservale();
    }
}
