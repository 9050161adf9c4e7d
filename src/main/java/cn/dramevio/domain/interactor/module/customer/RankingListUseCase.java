/*
 * Asks the repository for a ranking list built from a type id and a time id. setParams stores both
 * ids on the instance, and buildUseCaseObservable hands them over, leaving scheduling to the
 * executors passed to the UseCase base.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.entity.statistics.RankingListEntity;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import java.util.List;

import rx.Observable;

/**
 * Subordinates ranked by one field in one month.
 */
public class RankingListUseCase extends UseCase<List<RankingListEntity>> {
    private final DataRepository repository;
    private String typeId;
    private String timeId;

    public RankingListUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<RankingListEntity>> buildUseCaseObservable() {
        // The fields are read at build time: both are null before any setParams, and later runs
        // reuse the last values set.
        return repository.rankingList(typeId, timeId);
    }

    public void setParams(String typeId, String timeId) {
        this.typeId = typeId;
        this.timeId = timeId;
    }
}
