package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.LoginView;
import cn.dramevio.domain.module.user.interactor.UserLoginUseCase;
import cn.dramevio.library.utils.StringEncrypt;

public class LoginPresenter extends BasePresenter<LoginView> {
    private static final int REQUEST_DATA = 90;
    UserLoginUseCase useCase;
    /**
     * True while no login is pending. onLogin clears it, and the first result or error then
     * reports once and sets it back. Repeat deliveries stay silent.
     */
    boolean isDeal = true;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new UserLoginUseCase(userRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_DATA, () -> useCase.getObservale(), (loginVew, obj) -> {
            if (!isDeal) {
                loginVew.loginSuccess();
                isDeal = !isDeal;
            }

        }, (loginVew, throwable) -> {
            if (!isDeal) {
                loginVew.setError(throwable);
                isDeal = !isDeal;
            }
        });
    }

    public void onLogin(String name, String password) {
        isDeal = false;
        // The use case receives the password only in the form returned by StringEncrypt.Encrypt.
        useCase.setParams(name, StringEncrypt.Encrypt(password, null));
        start(REQUEST_DATA);
    }
}
