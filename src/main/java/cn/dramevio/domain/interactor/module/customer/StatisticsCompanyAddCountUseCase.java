/*
 * Fetches new-customer statistics for one period string, which setParam keeps in a field and the
 * repository receives each time the observable is built; scheduling is left to the executors given
 * to the UseCase base.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.entity.statistics.CompanyAddStatistics;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * New customers in the month or year given by setParam.
 */
public class StatisticsCompanyAddCountUseCase extends UseCase<CompanyAddStatistics> {
    private final DataRepository repository;
    private String param;

    public StatisticsCompanyAddCountUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<CompanyAddStatistics> buildUseCaseObservable() {
        // param is null until setParam runs, and it stays set for later runs.
        return repository.CompanyAddStatistics(param);
    }

    public void setParam(String param) {
        this.param = param;
    }
}
