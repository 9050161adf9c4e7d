/*
 * Use case that requests one page of trail records, filtered by company, customer, module, creator
 * and a begin and end time. setParams stores all eight values, and buildUseCaseObservable forwards
 * them in the same order, so it must be called first.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CustomerGetTrailListUseCase extends UseCase
{
    private String company_id;
    private String customer_id;
    /**
     * int page, 0 until setParams sets it.
     */
    private int curPage;
    private String module;
    private String create_user;
    /**
     * Times are kept as Strings and forwarded without parsing or checking that the begin time
     * precedes the end time.
     */
    private String begin_time;
    private String end_time;
    private boolean params_info;
    private DataRepository repository;

    public CustomerGetTrailListUseCase(DataRepository repository,ThreadExecutor executor,PostExecutionThread thread)
    {
        super(executor,thread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Order here must match getTrailList. The Strings are positional, so a swap would compile
        // without error.
        return this.repository.getTrailList(company_id, customer_id, curPage, module, create_user, begin_time, end_time, params_info);
    }

    public void setParams(String company_id,String customer_id,int curPage,String module,String create_user,String begin_time,String end_time,boolean params_info)
    {
        this.company_id = company_id;
        this.customer_id = customer_id;
        this.curPage = curPage;
        this.module = module;
        this.create_user = create_user;
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.params_info = params_info;
    }
}
