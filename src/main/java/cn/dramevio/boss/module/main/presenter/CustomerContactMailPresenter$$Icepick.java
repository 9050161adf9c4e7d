/*
 * Saves and restores three fields of the contact-mail presenter, the customer id, the user id and
 * the selected-user index, in a Bundle for the icepick state library. Restore fills the fields
 * before calling the superclass, and save calls the superclass first.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import icepick.Injector;

@SuppressWarnings("ALL")
public class CustomerContactMailPresenter$$Icepick<T extends CustomerContactMailPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.main.presenter.CustomerContactMailPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so the fields keep their current values and the
    // superclass restore is skipped.
    if (state == null) return;
    target.customerId = H.getString(state, "customerId");
    target.userSelection = H.getInt(state, "userSelection");
    target.userId = H.getString(state, "userId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "customerId", target.customerId);
    H.putInt(state, "userSelection", target.userSelection);
    H.putString(state, "userId", target.userId);
  }
}
