/*
 * Fetches a product ranking page from the repository using four values that setParams stores
 * together and buildUseCaseObservable passes on in one call, with scheduling left to the executors
 * given to the UseCase base.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.entity.statistics.ProductionRankingEntity;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * Hot products ranked by one field in one month, in the given order, up to the given page.
 */
public class StatisticsProductionRankingUseCase extends UseCase<ProductionRankingEntity> {
    private final DataRepository repository;
    private String typeId;
    private String timeId;
    /**
     * If setParams was never called, sort is passed as false, page as 0 and both ids as null;
     * after a call, the last values set are reused by every later run.
     */
    private boolean sort;
    private int page;

    public StatisticsProductionRankingUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<ProductionRankingEntity> buildUseCaseObservable() {
        return repository.productionRankingList(typeId, timeId, sort, page);
    }

    public void setParams(String typeId, String timeId, boolean sort, int page) {
        this.typeId = typeId;
        this.timeId = timeId;
        this.sort = sort;
        this.page = page;
    }
}
