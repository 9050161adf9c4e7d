/*
 * Saves the presenter's type field into a Bundle and restores it from one, using keys built by a
 * shared helper, so the chosen statistics type survives recreation.
 */
package cn.dramevio.boss.module.statistics.presenter;

import android.os.Bundle;

import icepick.Injector;

public class CustomerDistributePresenter$$Icepick<T extends CustomerDistributePresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.statistics.presenter.CustomerDistributePresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, the field keeps its current value and the superclass restore is
    // skipped.
    if (state == null) return;
    target.type = H.getString(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "type", target.type);
  }
}
