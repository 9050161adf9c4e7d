/*
 * Requests the current user's subordinates from the repository. No parameters are involved, so it
 * can run without any setup call, unlike the other use cases in this package.
 */
package cn.dramevio.domain.interactor.module.user;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * 下层
 *
 */
public class UserGetSubordinateUseCase extends UseCase {
    private final DataRepository userRepository;

    public UserGetSubordinateUseCase(DataRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // No argument is passed, so the repository itself decides whose subordinates are returned.
        return userRepository.getSubordinate();
    }
}
