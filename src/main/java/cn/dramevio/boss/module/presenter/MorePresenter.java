/*
 * Loads the current user's info through UserInfoUseCase and sends the JSON or the error to
 * MoreView, using one restartable registered under REQUEST_DATA. A first create, with no saved
 * state, fetches at once, and refresh starts the same request again on demand.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.MoreView;
import cn.dramevio.domain.module.user.interactor.UserInfoUseCase;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MorePresenter extends BasePresenter<MoreView> {
    UserInfoUseCase useCase;
    private static final int REQUEST_DATA = 70;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase=new UserInfoUseCase(userRepository,threadExecutor,postExecutionThread);
        restartableLatestCache(REQUEST_DATA,
                new Func0<Observable<JSONObject>>() {
                    @Override
                    public Observable<JSONObject> call() {
                        return useCase.getObservale();
                    }
                },
                new Action2<MoreView, JSONObject>() {
                    @Override
                    public void call(MoreView view, final JSONObject entities) {
                        view.setData(entities);
                    }
                },
                new Action2<MoreView, Throwable>() {
                    @Override
                    public void call(MoreView view, Throwable error) {
                        view.setError(error);
                    }
                });
        // Here only a fresh create starts the request, the reverse of the mail and remark
        // presenters, which start only when restoring.
        if (savedState == null) {
            refresh();
        }
    }
    public void refresh() {
        start(REQUEST_DATA);
    }
}
