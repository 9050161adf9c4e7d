/*
 * Fetches one month's quotation statistics: setParams stores the date and page, and
 * buildUseCaseObservable passes both to the repository, leaving scheduling to the executors given
 * to the UseCase base.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.entity.statistics.StatisticsEntity;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * The quotations of one month, up to the given page.
 */
public class StatisticsQuotationUseCase extends UseCase<StatisticsEntity> {
    private final DataRepository repository;
    private String date;
    private Integer page;

    public StatisticsQuotationUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<StatisticsEntity> buildUseCaseObservable() {
        // Both fields keep their last values across runs, so each new page needs a fresh
        // setParams; before the first one, date and page are null.
        return repository.statisticsQuotation(date, page);
    }

    public void setParams(String date, Integer page) {
        this.date = date;
        this.page = page;
    }
}
