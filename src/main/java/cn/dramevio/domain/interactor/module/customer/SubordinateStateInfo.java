/*
 * Fetches a subordinate's state as a raw JSONObject from the repository for the user id that
 * setParams stores, leaving scheduling to the executors passed to the UseCase base.
 */
package cn.dramevio.domain.interactor.module.customer;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import org.json.JSONObject;

import rx.Observable;

/**
 * A subordinate's counts per module for each period.
 */
public class SubordinateStateInfo extends UseCase<JSONObject> {
    private final DataRepository repository;
    private String userId;

    public SubordinateStateInfo(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<JSONObject> buildUseCaseObservable() {
        // userId is null until setParams runs and keeps its last value for later runs.
        return repository.subordinateStateInfo(userId);
    }

    public void setParams(String userId) {
        this.userId = userId;
    }
}
