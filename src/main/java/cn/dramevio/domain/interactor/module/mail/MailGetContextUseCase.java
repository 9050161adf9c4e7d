/*
 * Fetches the detail of one mail by passing a user id and a mail id to the repository. Call
 * setParams before the use case builds its observable, because buildUseCaseObservable reads both
 * fields when it runs and passes them on unchanged, as null if they were never set.
 */
package cn.dramevio.domain.interactor.module.mail;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * 获取邮件详情
 *
 */
public class MailGetContextUseCase extends UseCase {

    private final DataRepository repository;

    private String user_id;
    private String mail_id;

    public MailGetContextUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getMailContext(user_id, mail_id);
    }

    /**
     * Values are only stored here; the repository call happens later, when the observable is
     * built.
     */
    public void setParams(String user_id, String mail_id) {
        this.user_id = user_id;
        this.mail_id = mail_id;
    }
}
