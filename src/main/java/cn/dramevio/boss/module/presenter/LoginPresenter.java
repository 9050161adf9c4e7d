/*
 * Logs a user in with a name and an encrypted password and tells the view once per attempt whether
 * it succeeded. onLogin clears isDeal, passes the name and the output of StringEncrypt.Encrypt on
 * the password to the use case, and starts REQUEST_DATA; Handler and ErrorHandler report to the
 * view only while isDeal is false, then set it to true. onCreate must run first, since it creates
 * the use case and registers the handlers.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.LoginView;
import cn.dramevio.domain.module.user.interactor.UserLoginUseCase;
import cn.dramevio.library.utils.StringEncrypt;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class LoginPresenter extends BasePresenter<LoginView> {
    private static final int REQUEST_DATA = 90;
    UserLoginUseCase useCase;
    /**
     * True means no login attempt is waiting for a report; it starts true and is not saved.
     */
    boolean isDeal = true;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new UserLoginUseCase(userRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_DATA, new Source(this), new Handler(this), new ErrorHandler(this));
    }

    public void onLogin(String name, String password) {
        isDeal = false;
        // The use case receives only the encrypted form, produced with null as the second
        // argument; the plain password is not kept in the presenter.
        useCase.setParams(name, StringEncrypt.Encrypt(password, null));
        start(REQUEST_DATA);
    }

    static class Source implements Func0<Observable<Object>> {
        final LoginPresenter presenter;

        Source(LoginPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public Observable<Object> call() {
            return presenter.useCase.getObservale();
        }
    }

    static class Handler implements Action2<LoginView, Object> {
        final LoginPresenter presenter;

        Handler(LoginPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void call(LoginView loginVew, Object obj) {
            if (!presenter.isDeal) {
                // Reported once per attempt; a repeated delivery of the same result finds isDeal
                // true and is ignored.
                loginVew.loginSuccess();
                presenter.isDeal = !presenter.isDeal;
            }
        }
    }

    static class ErrorHandler implements Action2<LoginView, Throwable> {
        final LoginPresenter presenter;

        ErrorHandler(LoginPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void call(LoginView loginVew, Throwable throwable) {
            // An error arriving after the attempt was already reported, or with no attempt
            // pending, is dropped.
            if (!presenter.isDeal) {
                loginVew.setError(throwable);
                presenter.isDeal = !presenter.isDeal;
            }
        }
    }
}
