/*
 * Fetches the subordinate ranking's parameters from the repository. The inherited getObservale
 * runs the request on the thread executor and delivers it on the post-execution thread.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.entity.statistics.RankingParams;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * The fields and months that the subordinate ranking can be asked for.
 */
public class RankingListParamsUseCase extends UseCase<RankingParams> {
    private final DataRepository repository;

    public RankingListParamsUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<RankingParams> buildUseCaseObservable() {
        // Built again on every getObservale or execute, so each subscription calls the repository
        // again.
        return repository.rankingListParams();
    }
}
