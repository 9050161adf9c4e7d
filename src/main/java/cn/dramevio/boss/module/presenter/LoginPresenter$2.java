package cn.dramevio.boss.module.presenter;

import cn.dramevio.boss.module.views.LoginView;

import rx.functions.Action2;

class LoginPresenter$2 implements Action2<LoginView, Object> {
    final LoginPresenter presenter;

    LoginPresenter$2(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Calls loginSuccess only while a login is pending, then resets the flag so a repeat delivery
     * is ignored.
     */
    @Override public void call(LoginView loginVew, Object obj) {
        if (!presenter.isDeal) {
            loginVew.loginSuccess();
            presenter.isDeal = !presenter.isDeal;
        }
    }
}
