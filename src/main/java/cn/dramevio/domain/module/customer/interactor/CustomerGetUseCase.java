package cn.dramevio.domain.module.customer.interactor;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.module.customer.repository.CustomerRepository;

import rx.Observable;

/**
 * Loads one customer keyed by customerID. The id is read when the observable is built, so call
 * setParams first.
 */
public class CustomerGetUseCase extends UseCase
{
    private String customerID;
    private final CustomerRepository repository;

    public CustomerGetUseCase(CustomerRepository repository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread)
    {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // An id that was never set is passed on as null.
        return this.repository.getCustomer(this.customerID);
    }

    public void setParams(String customerID)
    {
        this.customerID = customerID;
    }
}
