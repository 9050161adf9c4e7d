/*
 * Use case that requests user statistics for a year and month from the customer repository. Both
 * values are stored by setParams and read when the Observable is built.
 */
package cn.dramevio.domain.module.customer.interactor;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.module.customer.repository.CustomerRepository;

import rx.Observable;

public class UserGetStatisticsUseCase extends UseCase
{
    /**
     * Year and month are Strings, forwarded without parsing or range checks.
     */
    private String year;
    private String month;
    private CustomerRepository repository;

    public UserGetStatisticsUseCase(CustomerRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Passed in year, month order. Both are null if setParams was not called.
        return this.repository.getUserStatistics(year,month);
    }

    public void setParams(String year,String month)
    {
        this.year = year;
        this.month = month;
    }
}
