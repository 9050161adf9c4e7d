/*
 * Fetches the statistics overview from the repository. It takes no input, so the observable can be
 * built without any setup, and scheduling is left to the executors passed to the UseCase base.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.entity.statistics.StatisticsOverview;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * The current month's overview of the company's figures.
 */
public class StatisticsOverviewUseCase extends UseCase<StatisticsOverview> {
    private final DataRepository repository;

    public StatisticsOverviewUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<StatisticsOverview> buildUseCaseObservable() {
        return repository.statisticsOverview();
    }
}
