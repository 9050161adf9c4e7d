/*
 * Saves and restores SubordinateDetailPresenter's userId and userName in a Bundle, under keys that
 * the helper prefixes with this class's name.
 */
package cn.dramevio.boss.module.subordinate.presenter;

import android.os.Bundle;

import icepick.Injector;

public class SubordinateDetailPresenter$$Icepick<T extends SubordinateDetailPresenter> extends Injector.Object<T> { private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.subordinate.presenter.SubordinateDetailPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their current values and the
    // parent restore is skipped.
    if (state == null) return;
    target.userId = H.getString(state, "userId");
    target.userName = H.getString(state, "userName");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "userId", target.userId);
    H.putString(state, "userName", target.userName);
  }
}
