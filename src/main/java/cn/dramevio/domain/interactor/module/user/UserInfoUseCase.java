/*
 * Fetches information about one user, identified by the id given to setParams, by delegating to
 * the repository's userInfo call.
 */
package cn.dramevio.domain.interactor.module.user;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * 获取指定id用户的信息
 *
 */
public class UserInfoUseCase extends UseCase {

    private final DataRepository userRepository;

    /**
     * Starts as null, so building the observable before setParams passes a null id to userInfo.
     */
    private String userId = null;

    public UserInfoUseCase(DataRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The id is read at build time, so the latest setParams value is used.
        return userRepository.userInfo(userId);
    }

    public void setParams(String userId) {
        this.userId = userId;
    }
}
