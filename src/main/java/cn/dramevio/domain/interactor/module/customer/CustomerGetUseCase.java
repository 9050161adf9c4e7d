/*
 * Use case that fetches one customer by id from the data repository. setParams stores the id, and
 * buildUseCaseObservable reads it, so setParams must be called before the build.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CustomerGetUseCase extends UseCase
{
    /**
     * Null until setParams is called. It is passed to getCustomer unchecked.
     */
    private String customerID;
    private final DataRepository repository;

    public CustomerGetUseCase(DataRepository repository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread)
    {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Read at build time, so the same instance can serve different customers between builds.
        return this.repository.getCustomer(this.customerID);
    }

    public void setParams(String customerID)
    {
        this.customerID = customerID;
    }
}
