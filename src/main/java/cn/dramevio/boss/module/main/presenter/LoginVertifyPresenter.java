/*
 * Drives the second-factor login screen through two restartable requests. setEmail starts one that
 * zips the account's security setting with the SDK token for that e-mail into a
 * SecuritySettingLogin for the view. onLogin starts one that logs in with the e-mail and auth
 * token, then tells the view it succeeded. Both do their work on the thread executor and deliver
 * on the post-execution thread, and any error goes to setError.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.LoginVertifyView;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Second-factor login: reads which factors are on and the sign-in SDK's token for the e-mail,
 * then completes the login with the auth token that the SDK's verification gives.
 */
public class LoginVertifyPresenter extends BasePresenter<LoginVertifyView> {
    private static final int REQUEST_SETTING = 180;
    private static final int REQUEST_LOGIN = 181;

    private String email;
    private String authToken;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // zip waits for one value from each source before building the result, and an error from
        // either source ends it with setError.
        restartableLatestCache(REQUEST_SETTING,
                () -> schedule(Observable.zip(dataRepository.userSecuritySetting(), dataRepository.getTelbevoToken(email),
                        (setting, token) -> new SecuritySettingLogin(setting.isFaceOn(), setting.isVoiceOn(), token))),
                LoginVertifyView::setSecuritySetting, LoginVertifyView::setError);
        restartableFirst(REQUEST_LOGIN, () -> schedule(dataRepository.authLogin(email, authToken)),
                (view, result) -> view.loginSuccess(), LoginVertifyView::setError);
    }

    private <T> Observable<T> schedule(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.from(threadExecutor)).observeOn(postExecutionThread.getScheduler());
    }

    public void setEmail(String email) {
        // The request factories read email and authToken from the fields when they run, so each
        // setter stores them before calling start.
        this.email = email;
        start(REQUEST_SETTING);
    }

    public void onLogin(String email, String authToken) {
        this.email = email;
        this.authToken = authToken;
        start(REQUEST_LOGIN);
    }

    /**
     * Which second factors are on for the account, and the SDK token that its screens need.
     */
    public static class SecuritySettingLogin {
        private final boolean faceOn;
        private final boolean voiceOn;
        private final String token;

        SecuritySettingLogin(boolean faceOn, boolean voiceOn, String token) {
            this.faceOn = faceOn;
            this.voiceOn = voiceOn;
            this.token = token;
        }

        public boolean isFaceOn() {
            return faceOn;
        }

        public boolean isVoiceOn() {
            return voiceOn;
        }

        public String getToken() {
            return token;
        }
    }
}
