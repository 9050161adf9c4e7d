package cn.dramevio.domain.module.user.interactor;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.module.user.repository.UserRepository;

import rx.Observable;

/**
 * 下层
 *
 */
public class UserGetSubordinateUseCase extends UseCase {
    /**
     * Takes no parameters, so there is no setParams; every build asks the repository for the same
     * subordinate list.
     */
    private final UserRepository userRepository;

    public UserGetSubordinateUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.getSubordinate();
    }
}
