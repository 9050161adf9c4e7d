package cn.dramevio.boss.module.presenter;

import rx.Observable;
import rx.functions.Func0;

class LoginPresenter$1 implements Func0<Observable<Object>> {
    final LoginPresenter presenter;

    LoginPresenter$1(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Supplies the observable for each login attempt, using the last onLogin params.
     */
    @Override public Observable<Object> call() {
        return presenter.useCase.getObservale();
    }
}
