/*
 * Drives the login screen. onLogin puts the credentials on the use case, with the password first
 * passed through StringEncrypt.Encrypt, and starts the REQUEST_DATA restartable that onCreate
 * builds on the use case's observable. The success and error callbacks pass the outcome to the
 * view only while isDeal is false, then set it back to true, so each onLogin call delivers at most
 * one result.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.LoginView;
import cn.dramevio.domain.entity.user.SecuritySetting;
import cn.dramevio.domain.interactor.module.user.UserLoginUseCase;
import cn.dramevio.library.utils.StringEncrypt;

import rx.functions.Action2;

public class LoginPresenter extends BasePresenter<LoginView> {

    private static final int REQUEST_DATA = 90;
    private UserLoginUseCase useCase;
    // false while a login result is still to be delivered to the view
    boolean isDeal = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new UserLoginUseCase(dataRepository, threadExecutor, postExecutionThread);

        restartableLatestCache(REQUEST_DATA, () -> useCase.getObservale(), new Action2<LoginView, SecuritySetting>() {
            @Override
            public void call(LoginView view, SecuritySetting result) {
                if (!isDeal) {
                    view.loginSuccess(result);
                    isDeal = !isDeal;
                }
            }
        }, (view, err) -> {
            if (!isDeal) {
                view.setError(err);
                isDeal = !isDeal;
            }
        });
    }

    /**
     * isDeal is cleared before start so that the callbacks accept the result of this attempt.
     */
    public void onLogin(String account, String password) {
        isDeal = false;
        useCase.setParams(account, StringEncrypt.Encrypt(password, null));
        start(REQUEST_DATA);
    }

}
