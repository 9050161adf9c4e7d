package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.LoginView;

import rx.functions.Action2;

class LoginPresenter$3 implements Action2<LoginView, Throwable> {
    final LoginPresenter presenter;

    LoginPresenter$3(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reports the error only while a login is pending, then resets the flag so a repeat delivery
     * is ignored.
     */
    @Override public void call(LoginView loginVew, Throwable throwable) {
        if (!presenter.isDeal) {
            loginVew.setError(throwable);
            presenter.isDeal = !presenter.isDeal;
        }
    }
}
