/*
 * Logs in with an email and a password. setParams stores the two values, and
 * buildUseCaseObservable forwards them to the repository's userLogin call at the moment the
 * observable is built.
 */
package cn.dramevio.domain.interactor.module.user;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * 登录
 *
 */
public class UserLoginUseCase extends UseCase {

    private final DataRepository userRepository;

    private String email;
    private String password;

    public UserLoginUseCase(DataRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Arguments go to the repository in the order email, then password.
        return userRepository.userLogin(email, password);
    }

    /**
     * Call this before the observable is built; unset values are forwarded as null.
     */
    public void setParams(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
