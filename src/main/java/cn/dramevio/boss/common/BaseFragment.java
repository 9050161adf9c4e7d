package cn.dramevio.boss.common;

import android.os.Bundle;

import icepick.Icepick;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusSupportFragment;

/**
 * Base of the app's fragments: a nucleus fragment that saves and restores its @State fields with
 * Icepick, as BaseActivity does.
 */
public class BaseFragment<P extends Presenter> extends NucleusSupportFragment<P> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }
}
