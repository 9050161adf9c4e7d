/*
 * Loads one employee's profile and passes it or the error to the view through a restartable cached
 * request. The employee id is kept in an icepick-saved field and read each time the request's
 * observable is built. Callers set the id with setEmployeeId and then call refresh. A restore
 * restarts the load by itself.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.EmployeeView;
import cn.dramevio.domain.entity.subordinate.Employee;
import cn.dramevio.domain.interactor.module.user.EmployeeProfileUseCase;

import icepick.State;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class EmployeePresenter extends BasePresenter<EmployeeView> {

    private static final int REQUEST_DATA = 90;

    EmployeeProfileUseCase useCase;
    @State String employeeId;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new EmployeeProfileUseCase(dataRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_DATA, new Func0<Observable<Employee>>() {
            @Override public Observable<Employee> call() {
                // The id is read inside the factory, so each start uses whatever employeeId holds
                // at that moment.
                useCase.setParams(employeeId);
                return useCase.getObservale();
            }
        }, new Action2<EmployeeView, Employee>() {
            @Override public void call(EmployeeView employeeView, Employee employee) {
                employeeView.setData(employee);
            }
        }, new Action2<EmployeeView, Throwable>() {
            @Override public void call(EmployeeView employeeView, Throwable throwable) {
                employeeView.setError(throwable);
            }
        });
        if (savedState != null) {
            refresh();
        }
    }

    public void refresh(){
        start(REQUEST_DATA);
    }

    /**
     * Only stores the id and does not start a load, so refresh must be called afterwards.
     */
    public void setEmployeeId(String employeeId){
        this.employeeId = employeeId;
    }

}
