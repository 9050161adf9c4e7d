/*
 * Loads the list of subordinates for a SubordinateView. onCreate builds the use case from the
 * presenter's repository and executors. It then registers the use case as a restartable request
 * under REQUEST_ITEMS, which hands the list to setData and any error to setError. The request
 * starts on first creation, and reFresh() starts it again.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.SubordinateView;
import cn.dramevio.domain.interactor.module.user.UserGetSubordinateUseCase;
import cn.dramevio.domain.interactor.module.user.bean.Subordinate;

import java.util.List;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class SubordinatePresenter extends BasePresenter<SubordinateView> {

    private static final int REQUEST_ITEMS = 120;

    UserGetSubordinateUseCase useCase;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        useCase = new UserGetSubordinateUseCase(dataRepository, threadExecutor, postExecutionThread);

        restartableLatestCache(REQUEST_ITEMS, new Func0<Observable<List<Subordinate>>>() {
            @Override
            public Observable<List<Subordinate>> call() {
                return useCase.getObservale();
            }
        }, new Action2<SubordinateView, List<Subordinate>>() {
            @Override
            public void call(SubordinateView view, List<Subordinate> data) {
                view.setData(data);
            }
        }, new Action2<SubordinateView, Throwable>() {
            @Override
            public void call(SubordinateView view, Throwable error) {
                view.setError(error);
            }
        });
        // A fresh creation has no saved state, so the list is requested at once; a recreated
        // presenter does not start it here.
        if (savedState == null) {
            start(REQUEST_ITEMS);
        }
    }

    /**
     * Reuses the same request id, so the registered factory and callbacks run again for the new
     * load.
     */
    public void reFresh(){
        start(REQUEST_ITEMS);
    }

}
