/*
 * Loads the user's info for the more screen and offers logout. onCreate registers the REQUEST_DATA
 * restartable over the use case's observable, which sends the JSON result to view.setData and
 * errors to view.setError. It starts that restartable only on a first creation, and refresh starts
 * it again on demand.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.views.MoreView;
import cn.dramevio.domain.interactor.module.user.UserInfoUseCase;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class MorePresenter extends BasePresenter<MoreView> {

    private static final int REQUEST_DATA = 70;
    UserInfoUseCase useCase;

    /**
     * Delegates straight to the repository; no result or error is reported to the view.
     */
    public void logout() {
        dataRepository.logout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useCase = new UserInfoUseCase(dataRepository, threadExecutor, postExecutionThread);

        restartableLatestCache(REQUEST_DATA, new Func0<Observable<JSONObject>>() {
            @Override
            public Observable<JSONObject> call() {
                return useCase.getObservale();
            }
        }, new Action2<MoreView, JSONObject>() {
            @Override
            public void call(MoreView view, JSONObject result) {
                view.setData(result);
            }
        }, new Action2<MoreView, Throwable>() {
            @Override
            public void call(MoreView view, Throwable err) {
                view.setError(err);
            }
        });

        if (savedInstanceState == null) {
            refresh();
        }

    }

    public void refresh() {
        start(REQUEST_DATA);
    }

}
