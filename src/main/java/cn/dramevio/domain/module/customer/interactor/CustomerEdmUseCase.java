package cn.dramevio.domain.module.customer.interactor;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.module.customer.repository.CustomerRepository;

import rx.Observable;

/**
 * Fetches one page of the Edm list for a customer and user, using the values from setParams at
 * build time.
 */
public class CustomerEdmUseCase extends UseCase
{
    private String customerId;
    private String userId;
    /**
     * Starts at 0, so a build before setParams asks for page 0 with null ids.
     */
    private int curPage = 0;
    private CustomerRepository repository;

    public CustomerEdmUseCase(CustomerRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.repository.getCustomerEdmList(customerId,userId,curPage);
    }

    public void setParams(String customerId, String userId, int curPage)
    {
        this.customerId = customerId;
        this.userId = userId;
        this.curPage = curPage;
    }
}
