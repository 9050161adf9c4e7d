/*
 * Base Nucleus activity that locks the screen to portrait, restores and saves Icepick state, and
 * treats the home button as finish. It also logs lifecycle events and forwards pause and resume to
 * the application's analytics helper.
 */
package cn.dramevio.boss.common;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import cn.dramevio.boss.AndroidApplication;

import icepick.Icepick;

import nucleus.factory.RequiresPresenter;
import nucleus.presenter.Presenter;
import nucleus.view.NucleusAppCompatActivity;

@RequiresPresenter(BasePresenter.class)
public class BaseActivity<PresenterType extends Presenter> extends NucleusAppCompatActivity<PresenterType> {
    /**
     * Taken from the runtime class, so log lines carry the subclass's name.
     */
    private final String TAG = getClass().getSimpleName();
    public BaseActivity() {
        Log.v(TAG,"constructor");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.v(TAG,"onCreate " + savedInstanceState);
        // Restores the fields saved by onSaveInstanceState below, after the superclass has handled
        // the bundle.
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        Log.v(TAG,"onDestroy");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up button closes this screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Requires the application's onCreate to have run, since the analytics helper is read
        // through the static instance.
        AndroidApplication.getInstance().getAnalyzeUtils().onPause(this);
        Log.v(TAG,"onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG,"onResume");
        AndroidApplication.getInstance().getAnalyzeUtils().onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
        Log.v(TAG,"onSaveInstanceState " + outState);
    }
}
