/*
 * Use case that fetches one company by id from the data repository. The id must be set with
 * setParams before the Observable is built, because the build step reads the stored field.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CompanyGetUseCase extends UseCase
{
    /**
     * Null until setParams runs. It is passed to getCompany without any check.
     */
    private String customerID;
    private final DataRepository repository;

    public CompanyGetUseCase(DataRepository repository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread)
    {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The value is read on each build, so a single instance can be reused for different
        // companies.
        return this.repository.getCompany(this.customerID);
    }

    public void setParams(String customerID)
    {
        this.customerID = customerID;
    }
}
