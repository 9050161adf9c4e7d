/*
 * Emits the presenter's current jsonData once per start, without making any request. The request
 * itself runs in loadData, and this source only replays its result.
 */
package cn.dramevio.boss.module.presenter;

import org.json.JSONArray;

import rx.Observable;
import rx.functions.Func0;

class SubordinateTimeLineSource implements Func0<Observable<JSONArray>> {
    final SubordinateTimeLinePresenter presenter;

    SubordinateTimeLineSource(SubordinateTimeLinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Observable<JSONArray> call() {
        return Observable.just(presenter.jsonData);
    }
}
