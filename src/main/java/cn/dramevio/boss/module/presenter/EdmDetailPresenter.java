/*
 * Fetches the detail of one task for one user and passes the JSON object to the view, or the error
 * if the request fails. task_id and user_id are kept in the saved state, and refresh pushes both
 * to the use case before starting REQUEST_DATA, so every run uses the current pair. onCreate must
 * run first, since it creates the use case and registers Source, Handler and ErrorHandler.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.EdmDetailView;
import cn.dramevio.domain.module.customer.interactor.GetTaskDetailUseCase;

import icepick.State;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class EdmDetailPresenter extends BasePresenter<EdmDetailView> {
    private static final int REQUEST_DATA = 90;
    GetTaskDetailUseCase useCase;
    @State String task_id;
    @State String user_id;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new GetTaskDetailUseCase(customerRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_DATA, new Source(this), new Handler(this), new ErrorHandler(this));

        // A fresh presenter waits for setParams; on recreation it reruns with task_id and user_id
        // as they stand at this point.
        if (savedState != null) {
            refresh();
        }
    }

    public void refresh() {
        // Both values go to the use case on every refresh, so a rerun never uses a stale pair.
        useCase.setPatams(task_id, user_id);
        start(REQUEST_DATA);
    }

    /**
     * Both fields are set before refresh so the use case receives the new pair together; calling
     * this before onCreate fails on the null use case.
     */
    public void setParams(String task_id, String user_id) {
        this.task_id = task_id;
        this.user_id = user_id;
        refresh();
    }

    static class Source implements Func0<Observable<JSONObject>> {
        final EdmDetailPresenter presenter;

        Source(EdmDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public Observable<JSONObject> call() {
            return presenter.useCase.getObservale();
        }
    }

    static class Handler implements Action2<EdmDetailView, JSONObject> {
        final EdmDetailPresenter presenter;

        Handler(EdmDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void call(EdmDetailView customerInfoView, JSONObject jsonObject) {
            customerInfoView.setData(jsonObject);
        }
    }

    static class ErrorHandler implements Action2<EdmDetailView, Throwable> {
        final EdmDetailPresenter presenter;

        ErrorHandler(EdmDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void call(EdmDetailView customerInfoView, Throwable throwable) {
            customerInfoView.setError(throwable);
        }
    }
}
