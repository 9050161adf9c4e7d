/*
 * Use case that fetches the contacts of a customer within a given module. setParams stores both
 * values, and buildUseCaseObservable reads them, so the call order is setParams first, then build.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CustomerContactUseCase extends UseCase
{
    private String customer_id;

    private String module;

    private DataRepository repository;

    public CustomerContactUseCase(DataRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Both fields are forwarded as is. Either one is null if setParams has not run.
        return this.repository.getCustomerContact(customer_id, module);
    }

    /**
     * Sets both values together; there is no way to change just one.
     */
    public void setParams(String customer_id,String module)
    {
        this.customer_id = customer_id;
        this.module = module;
    }
}
