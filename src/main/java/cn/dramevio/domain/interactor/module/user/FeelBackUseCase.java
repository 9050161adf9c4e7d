/*
 * Sends a feedback message, made up of an email and its content, through the repository's feelBack
 * call. setParams must store both values before the observable is built, or null is passed for
 * each one that was never set.
 */
package cn.dramevio.domain.interactor.module.user;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * 意见反馈
 *
 */
public class FeelBackUseCase extends UseCase {

    private final DataRepository repository;

    private String email;
    private String content;

    public FeelBackUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // No checks are made on email or content here; any validation belongs to the repository.
        return repository.feelBack(email,content);
    }

    public void setParams(String email, String content) {
        this.email = email;
        this.content = content;
    }
}
