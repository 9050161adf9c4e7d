package cn.dramevio.boss.module.presenter;

import rx.Observable;
import rx.functions.Func0;

class FeelBackPresenter$1 implements Func0<Observable<String>> {
    final FeelBackPresenter presenter;

    FeelBackPresenter$1(FeelBackPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Supplies the observable for each submission, built from the last post's params.
     */
    @Override public Observable<String> call() {
        return presenter.useCase.getObservale();
    }
}
