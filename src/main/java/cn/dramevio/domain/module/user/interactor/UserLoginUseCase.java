package cn.dramevio.domain.module.user.interactor;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.module.user.repository.UserRepository;

import rx.Observable;

/**
 * 登录
 *
 */
public class UserLoginUseCase extends UseCase {

    private final UserRepository userRepository;

    private String email;
    private String password;

    public UserLoginUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Credentials come from the last setParams call; without it, email and password reach the
     * repository as null.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return userRepository.userLogin(email, password);
    }

    /**
     * The password stays in this field until replaced.
     */
    public void setParams(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
