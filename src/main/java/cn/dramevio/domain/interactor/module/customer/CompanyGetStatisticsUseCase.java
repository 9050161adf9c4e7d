/*
 * Use case that requests statistics for one company from the data repository. setParams stores the
 * company id, and buildUseCaseObservable reads it when the Observable is built, so setParams must
 * come first.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CompanyGetStatisticsUseCase extends UseCase
{
    /**
     * Stays null until setParams is called; a null value is passed straight to the repository.
     */
    private String companyId;
    private final DataRepository repository;

    public CompanyGetStatisticsUseCase(DataRepository repository,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread)
    {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Reads companyId at build time, so a later setParams changes only Observables built after
        // it.
        return this.repository.getStatistics(this.companyId);
    }

    public void setParams(String companyId)
    {
        this.companyId = companyId;
    }
}
