/*
 * Use case that asks the customer repository for the list of users who created records for one
 * customer. It uses CustomerRepository rather than DataRepository. The id must be set with
 * setParams before the Observable is built.
 */
package cn.dramevio.domain.module.customer.interactor;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.module.customer.repository.CustomerRepository;

import rx.Observable;

public class CustomerGetCreateUserListUseCase extends UseCase
{
    private String customer_id;
    private CustomerRepository repository;

    public CustomerGetCreateUserListUseCase(CustomerRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // customer_id is read at build time and is null until setParams has run.
        return this.repository.getCreateUserList(customer_id);
    }

    public void setParams(String customer_id)
    {
        this.customer_id = customer_id;
    }
}
