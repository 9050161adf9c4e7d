/*
 * Saves and restores the three @State fields of CustomerContactEdmPresenter to and from an Android
 * Bundle. Each key gets the helper's class-name prefix, and restore reads back the same three keys
 * that save writes.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import icepick.Injector;
import icepick.Injector.Helper;

public class CustomerContactEdmPresenter$$Icepick<T extends CustomerContactEdmPresenter> extends Injector.Object<T> {
  private static final Helper H = new Helper("cn.dramevio.boss.module.presenter.CustomerContactEdmPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their initial values; for example,
    // userSelection stays -1.
    if (state == null) return;
    target.customerId = H.getString(state, "customerId");
    target.userSelection = H.getInt(state, "userSelection");
    target.userId = H.getString(state, "userId");
    // The superclass part is restored after this class's fields, while save writes it before them.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "customerId", target.customerId);
    H.putInt(state, "userSelection", target.userSelection);
    H.putString(state, "userId", target.userId);
  }
}
