/*
 * Base Nucleus Rx presenter that takes the data repository and both executors from the application
 * graph. It saves and restores its Icepick state with the presenter's bundle and logs its
 * lifecycle callbacks.
 */
package cn.dramevio.boss.common;

import android.os.Bundle;
import android.util.Log;

import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.repository.DataRepository;

import icepick.Icepick;

import nucleus.presenter.RxPresenter;

public class BasePresenter<ViewType> extends RxPresenter<ViewType> {
    /**
     * Field initializers read the static graph at construction, so presenters must be created
     * after the application's onCreate has built it.
     */
    protected DataRepository dataRepository = AndroidApplication.getGraph().dataRepository();

    protected ThreadExecutor threadExecutor = AndroidApplication.getGraph().threadExecutor();

    protected PostExecutionThread postExecutionThread = AndroidApplication.getGraph().postExecutionThread();

    private final String TAG = getClass().getSimpleName();

    public BasePresenter() {
        Log.v(TAG,"constructor");
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Log.v(TAG,"onCreate");
        Icepick.restoreInstanceState(this, savedState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "onDestroy");
        System.gc();
    }

    @Override
    protected void onDropView() {
        super.onDropView();
        Log.v(TAG,"onDropView");
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        // Icepick writes this presenter's saved fields into the same bundle that onCreate later
        // restores from.
        Icepick.saveInstanceState(this, state);
        Log.v(TAG,"onSave");
    }

    @Override
    protected void onTakeView(ViewType view) {
        super.onTakeView(view);
        Log.v(TAG,"onTakeView");
    }
}
