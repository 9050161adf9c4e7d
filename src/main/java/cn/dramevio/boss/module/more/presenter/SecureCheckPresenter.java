/*
 * Loads the security settings, the face or voice input status and the user email together and
 * gives the view one combined SecureInfo. The type field picks which input use case joins the zip:
 * 1 chooses face, and any other value chooses voice. setParam stores the type and restarts the
 * request. setFaceOn and setVoiceOn pass the stored type and the new flag to the settings use case
 * before restarting, so the reload reflects that change.
 */
package cn.dramevio.boss.module.more.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.more.entity.SecureInfo;
import cn.dramevio.boss.module.more.views.SecureCheckView;
import cn.dramevio.domain.entity.user.SecuritySetting;
import cn.dramevio.domain.entity.user.TokenInfo;
import cn.dramevio.domain.interactor.module.telbevo.UserSecurityFaceInputUseCase;
import cn.dramevio.domain.interactor.module.telbevo.UserSecuritySettingUseCase;
import cn.dramevio.domain.interactor.module.telbevo.UserSecurityVoiceInputUseCase;

import rx.Observable;
import rx.functions.Action2;

public class SecureCheckPresenter extends BasePresenter<SecureCheckView> {
    private static final int REQUEST_DATA = 80;
    private UserSecuritySettingUseCase userSecuritySettingUseCase;
    private UserSecurityFaceInputUseCase userSecurityFaceInputUseCase;
    private UserSecurityVoiceInputUseCase userSecurityVoiceInputUseCase;
    /**
     * Defaults to 0, so before setParam runs, the voice input use case is used and 0 is what the
     * toggle methods send.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        userSecuritySettingUseCase = new UserSecuritySettingUseCase(dataRepository, threadExecutor,
                postExecutionThread);
        userSecurityFaceInputUseCase = new UserSecurityFaceInputUseCase(dataRepository,
                threadExecutor, postExecutionThread);
        userSecurityVoiceInputUseCase = new UserSecurityVoiceInputUseCase(dataRepository,
                threadExecutor, postExecutionThread);

        restartableLatestCache(REQUEST_DATA, () -> {
            // zip waits for one item from each of the three sources and combines them. An error
            // from any source goes to the error callback instead.
            return Observable.zip(userSecuritySettingUseCase.getObservale(),
                    type == 1 ? userSecurityFaceInputUseCase.getObservale()
                            : userSecurityVoiceInputUseCase.getObservale(),
                    dataRepository.getUserEmail(),
                    (SecuritySetting setting, TokenInfo input, String userName) -> {
                        SecureInfo secureInfo = new SecureInfo();
                        secureInfo.setFaceOpen(setting.isFaceOn());
                        secureInfo.setVoiceOpen(setting.isVoiceOn());
                        // Only the flag matching the type is filled. For type 1, the voice input
                        // flag stays false because voice input was not fetched.
                        if (type == 1) {
                            secureInfo.setFaceInput(input.getIsInput());
                        } else {
                            secureInfo.setVoiceInput(input.getIsInput());
                        }
                        // The token comes from whichever input use case took part in the zip.
                        secureInfo.setToken(input.getToken());
                        secureInfo.setUserName(userName);
                        return secureInfo;
                    });
        }, new Action2<SecureCheckView, SecureInfo>() {
            @Override
            public void call(SecureCheckView view, SecureInfo secureInfo) {
                view.success(secureInfo);
            }
        }, (view, throwable) -> view.setError(throwable));
    }

    public void setFaceOn(Boolean isOpen) {
        userSecuritySettingUseCase.setParam(type, isOpen);
        start(REQUEST_DATA);
    }

    /**
     * Storing the type before start lets the factory pick the matching input use case when the
     * request is rebuilt.
     */
    public void setParam(int type) {
        this.type = type;
        start(REQUEST_DATA);
    }

    public void setVoiceOn(Boolean isOpen) {
        userSecuritySettingUseCase.setParam(type, isOpen);
        start(REQUEST_DATA);
    }
}
