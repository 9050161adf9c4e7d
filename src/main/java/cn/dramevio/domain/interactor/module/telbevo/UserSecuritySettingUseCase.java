/*
 * Routes one use case to three repository calls chosen by the stored type, so a single instance
 * can read the setting and later post a change. Both fields persist between runs until setParam is
 * called again.
 */
package cn.dramevio.domain.interactor.module.telbevo;

import cn.dramevio.domain.entity.user.SecuritySetting;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * Reads the security setting; after setParam it switches face (type 1) or voice (any other type)
 * login on or off instead.
 */
public class UserSecuritySettingUseCase extends UseCase<SecuritySetting> {
    private final DataRepository repository;
    private int type;
    private Boolean isOpen;

    public UserSecuritySettingUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<SecuritySetting> buildUseCaseObservable() {
        // type starts at 0, so an instance that never had setParam called reads the setting.
        if (type == 0) {
            return repository.userSecuritySetting();
        }
        // Example: setParam(1, true) posts face login on and setParam(2, false) posts voice login
        // off. setParam(0, x) goes back to reading, where isOpen is ignored; negative types also
        // take the voice call.
        return type == 1 ? repository.postSecurityFaceInput(isOpen) : repository.postSecurityVoiceInput(isOpen);
    }

    public void setParam(int type, Boolean isOpen) {
        this.type = type;
        this.isOpen = isOpen;
    }
}
