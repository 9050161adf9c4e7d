/*
 * Use case that requests star statistics for one module from the data repository. The module is
 * set through setParam and read when the Observable is built.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CustomerGetStarStatisticsUseCase extends UseCase
{
    private String module;
    private DataRepository repository;

    public CustomerGetStarStatisticsUseCase(DataRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.repository.getStarStatistics(module);
    }

    /**
     * Singular setParam, unlike setParams in the sibling use cases. Callers must use this exact
     * name.
     */
    public void setParam(String module)
    {
        this.module = module;
    }
}
