/*
 * Hands the restartable the observable of the monthly user statistics use case, whose year and
 * month were set in StatisticsPresenter.onCreate.
 */
package cn.dramevio.boss.module.presenter;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;

class StatisticsUserSource implements Func0<Observable<JSONObject>> {
    final StatisticsPresenter presenter;

    StatisticsUserSource(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Observable<JSONObject> call() {
        return presenter.statisticsUserCase.getObservale();
    }
}
