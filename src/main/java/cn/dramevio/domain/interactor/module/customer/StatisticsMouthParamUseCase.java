/*
 * Fetches the list of month parameters from the repository. It takes no input, so the observable
 * can be built without any setup, and scheduling is left to the executors passed to the UseCase
 * base.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import java.util.List;

import rx.Observable;

/**
 * The months that the statistics can be asked for.
 */
public class StatisticsMouthParamUseCase extends UseCase<List<Param>> {
    private final DataRepository repository;

    public StatisticsMouthParamUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<Param>> buildUseCaseObservable() {
        return repository.statisticsMouthParams();
    }
}
