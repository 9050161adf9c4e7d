/*
 * Use case that requests a page of mail for a customer and user. setParams stores the customer id,
 * the user id and the page number. buildUseCaseObservable forwards them when the Observable is
 * built.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CustomerMailUseCase extends UseCase
{
    private String customerId;
    private String userId;
    /**
     * Defaults to 0 when setParams has not run.
     */
    private int pageNo;

    private DataRepository repository;

    public CustomerMailUseCase(DataRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.repository.getCustomerMailList(customerId,userId,pageNo);
    }

    /**
     * The parameter currentCustomerId is stored in the customerId field.
     */
    public void setParams(String currentCustomerId, String userId, int pageNo)
    {
        this.customerId = currentCustomerId;
        this.userId = userId;
        this.pageNo = pageNo;
    }
}
