package cn.dramevio.boss.module.presenter;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func0;

class CustomerInfoPresenter$1 implements Func0<Observable<JSONObject>> {
    final CustomerInfoPresenter presenter;

    CustomerInfoPresenter$1(CustomerInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Supplies the observable for each run from the use case as last configured.
     */
    @Override public Observable<JSONObject> call() {
        return presenter.useCase.getObservale();
    }
}
