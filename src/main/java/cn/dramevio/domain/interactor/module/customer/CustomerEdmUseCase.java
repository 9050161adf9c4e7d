/*
 * Use case that requests one page of a customer's EDM list for a given user. setParams fills the
 * customer id, the user id and the page. buildUseCaseObservable reads these three fields when the
 * Observable is built.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CustomerEdmUseCase extends UseCase
{
    private String customerId;
    private String userId;
    /**
     * Explicitly 0, which is also the int default. A build before setParams asks for page 0 with
     * null ids.
     */
    private int curPage = 0;
    private DataRepository repository;

    public CustomerEdmUseCase(DataRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The page is taken as given; nothing here checks for negative values.
        return this.repository.getCustomerEdmList(customerId,userId,curPage);
    }

    public void setParams(String customerId, String userId, int curPage)
    {
        this.customerId = customerId;
        this.userId = userId;
        this.curPage = curPage;
    }
}
