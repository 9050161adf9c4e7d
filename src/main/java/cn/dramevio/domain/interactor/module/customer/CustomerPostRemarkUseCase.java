/*
 * Use case that posts a remark for a company and customer, with text and a list of attached file
 * ids. setParams stores all four values, and buildUseCaseObservable sends them to postRemark, so
 * setParams must come first.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CustomerPostRemarkUseCase extends UseCase
{
    private String companyId;

    private String customerID;

    private String content;

    /**
     * The array is kept by reference, not copied. Changes the caller makes to it before the build
     * show up in the request.
     */
    private String[] fileIds;

    private final DataRepository repository;

    public CustomerPostRemarkUseCase(DataRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // May be null if no files were given, and that null is forwarded unchanged.
        return this.repository.postRemark(companyId,customerID,content,fileIds);
    }

    public void setParams(String companyId,String customerID,String content,String[] fileIds)
    {
        this.companyId = companyId;
        this.customerID = customerID;
        this.content = content;
        this.fileIds = fileIds;
    }
}
