/*
 * Returns the timeline use case's observable for the restartable. It carries whatever params the
 * last refresh() set on SubordinateDetailPresenter.useCase.
 */
package cn.dramevio.boss.module.presenter;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;

class SubordinateDetailSource implements Func0<Observable<JSONObject>> {
    final SubordinateDetailPresenter presenter;

    SubordinateDetailSource(SubordinateDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Observable<JSONObject> call() {
        return presenter.useCase.getObservale();
    }
}
