/*
 * Fetches the user's security setting and shows whether face and voice checks are on. The request
 * is registered in onCreate and started in onTakeView, so it runs again whenever a view is
 * attached. The result callback passes the setting's two flags to the view, and errors go to
 * setError.
 */
package cn.dramevio.boss.module.more.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.more.views.SecureSettingView;
import cn.dramevio.domain.entity.user.SecuritySetting;
import cn.dramevio.domain.interactor.module.telbevo.UserSecuritySettingUseCase;

import rx.Observable;
import rx.functions.Action2;

public class SecureSettingPresenter extends BasePresenter<SecureSettingView> {
    private static final int REQUEST_DATA = 80;
    private UserSecuritySettingUseCase useCase;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new UserSecuritySettingUseCase(dataRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_DATA,
                () -> {
                    return useCase.getObservale();
                },
                new Action2<SecureSettingView, SecuritySetting>() {
                    @Override
                    public void call(SecureSettingView faceView, SecuritySetting data) {
                    	// Only the two on/off flags of the setting reach the view.
                    	faceView.success(data.isFaceOn(), data.isVoiceOn());
                    }
                },
                (faceView, throwable) -> faceView.setError(throwable)
        );
    }

    @Override
    protected void onTakeView(SecureSettingView faceView) {
        super.onTakeView(faceView);
        start(REQUEST_DATA);
    }
}
