/*
 * Use case that fetches the details of one task for a given user from the data repository. The two
 * ids are set through setPatams and read when the Observable is built.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class GetTaskDetailUseCase extends UseCase
{
    private String task_id;
    private String user_id;
    private final DataRepository repository;

    public GetTaskDetailUseCase(DataRepository repository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread)
    {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Both values are null if setPatams has not been called. They are forwarded in task, user
        // order.
        return this.repository.getTaskDetail(task_id,user_id);
    }

    /**
     * Named setPatams, not setParams, so callers must use this exact spelling.
     */
    public void setPatams(String task_id,String user_id)
    {
        this.task_id = task_id;
        this.user_id = user_id;
    }
}
