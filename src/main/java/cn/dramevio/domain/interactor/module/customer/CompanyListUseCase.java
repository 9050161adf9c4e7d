/*
 * Use case that requests a page of the company list filtered by keyword, owner, share flag, group,
 * star, tags and more. setParams stores all nine values at once, and buildUseCaseObservable passes
 * them to the repository in that same order. It must be called before the Observable is built.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class CompanyListUseCase extends UseCase
{
    private String keyword;
    private String user_id;
    private boolean isShareCustomer;
    private String group_id;
    private String star;
    private String tags;
    private int page_no;
    /**
     * Boxed Boolean, unlike the primitive flags, so it can be null and is forwarded as null if the
     * caller passes null.
     */
    private Boolean params_info;
    private boolean isNeedEmployee;
    private final DataRepository repository;

    public CompanyListUseCase(DataRepository repository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread)
    {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The argument order must match getCompanyList exactly. Several of these are adjacent
        // Strings, so a swap would still compile.
        return this.repository.getCompanyList(this.keyword,this.user_id,this.isShareCustomer,this.group_id,this.star,this.tags,this.page_no,this.params_info,this.isNeedEmployee);
    }

    /**
     * Overwrites every filter together. A later query that changes only the page must still pass
     * all the other values again.
     */
    public void setParams(String keyword,String user_id,boolean isShareCustomer,String group_id,String star,String tags,int page_no,Boolean params_info,boolean isNeedEmployee)
    {
        this.keyword = keyword;
        this.user_id = user_id;
        this.isShareCustomer = isShareCustomer;
        this.group_id = group_id;
        this.star = star;
        this.tags = tags;
        this.page_no = page_no;
        this.params_info = params_info;
        this.isNeedEmployee = isNeedEmployee;
    }
}
