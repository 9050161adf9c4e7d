/*
 * Fetches the token information for voice input from the repository. It takes no input, so the
 * observable can be built without any setup, and scheduling is left to the executors passed to the
 * UseCase base.
 */
package cn.dramevio.domain.interactor.module.telbevo;

import cn.dramevio.domain.entity.user.TokenInfo;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * The sign-in token and whether a voice is enrolled.
 */
public class UserSecurityVoiceInputUseCase extends UseCase<TokenInfo> {
    private final DataRepository repository;

    public UserSecurityVoiceInputUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<TokenInfo> buildUseCaseObservable() {
        return repository.userSecurityVoiceInput();
    }
}
