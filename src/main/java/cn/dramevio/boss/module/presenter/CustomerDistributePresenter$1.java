package cn.dramevio.boss.module.presenter;

import org.json.JSONArray;

import rx.Observable;
import rx.functions.Func0;

class CustomerDistributePresenter$1 implements Func0<Observable<JSONArray>> {
    final CustomerDistributePresenter presenter;

    CustomerDistributePresenter$1(CustomerDistributePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Supplies the observable for each run, reading useCase at call time so the last setParam
     * applies.
     */
    @Override public Observable<JSONArray> call() {
        return presenter.useCase.getObservale();
    }
}
