/*
 * Loads one page of mail for a user. The page is selected by mail type, an end date, page size,
 * page number and a keyword, all stored by setParams. buildUseCaseObservable passes them to the
 * repository in the same order they were given.
 */
package cn.dramevio.domain.interactor.module.mail;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;
import cn.dramevio.domain.repository.DataRepository.MailType;

import java.util.Date;

import rx.Observable;

/**
 * 获取邮件列表
 *
 */
public class MailGetListUseCase extends UseCase {

    private final DataRepository repository;

    /**
     * Mail type from DataRepository's MailType, chosen by the caller.
     */
    private MailType type;
    private String user_id;
    private Date end_date;
    /**
     * Page size and page number are 0 until setParams runs, and they reach the repository
     * unchecked.
     */
    private int page_size;
    private int page_no;
    private String keyWord;

    public MailGetListUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Reads the fields when the observable is built, so a later setParams call changes what
        // the next build requests.
        return repository.getMailList(user_id,type,end_date,page_size,page_no,keyWord);
    }

    public void setParams(String user_id, MailType type, Date end_date, int page_size, int page_no, String keyWord) {
        this.user_id = user_id;
        this.type = type;
        this.end_date = end_date;
        this.page_size = page_size;
        this.page_no = page_no;
        this.keyWord = keyWord;
    }
}
