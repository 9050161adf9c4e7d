/*
 * Fetches an Employee profile from the repository for the id that setParams stores, with
 * scheduling left to the executors passed to the UseCase base.
 */
package cn.dramevio.domain.interactor.module.user;

import cn.dramevio.domain.entity.subordinate.Employee;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

/**
 * An employee's profile: one's own without an id, else the subordinate's.
 */
public class EmployeeProfileUseCase extends UseCase<Employee> {
    private final DataRepository repository;
    private String employeeId;

    public EmployeeProfileUseCase(DataRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Employee> buildUseCaseObservable() {
        // employeeId stays null until setParams runs, and that null is passed through unchanged;
        // the last id set is reused by later runs.
        return repository.employeeProfile(employeeId);
    }

    public void setParams(String employeeId) {
        this.employeeId = employeeId;
    }
}
