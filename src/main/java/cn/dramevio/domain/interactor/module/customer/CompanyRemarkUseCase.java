/*
 * Use case that reads the remark for one id through the data repository. The id comes from
 * setParams and is read when the Observable is built.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CompanyRemarkUseCase extends UseCase
{
    private String id;

    private DataRepository repository;

    public CompanyRemarkUseCase(DataRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // id is null if setParams was never called. It is forwarded without a check.
        return this.repository.getRemark(id);
    }

    public void setParams(String id)
    {
        this.id = id;
    }
}
