/*
 * Writes the presenter's type field into a Bundle on save and reads it back on restore, under the
 * key "type" joined to the helper's class-name prefix; restore leaves the target untouched when
 * the bundle is null.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import icepick.Injector;
import icepick.Injector.Helper;

public class CustomerDistributePresenter$$Icepick<T extends CustomerDistributePresenter> extends Injector.Object<T> {
  private static final Helper H = new Helper("cn.dramevio.boss.module.presenter.CustomerDistributePresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.type = H.getString(state, "type");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "type", target.type);
  }
}
