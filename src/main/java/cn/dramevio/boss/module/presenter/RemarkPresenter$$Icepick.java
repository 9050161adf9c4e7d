/*
 * Stores RemarkPresenter's id field in a Bundle under the key "id" and reads it back, doing
 * nothing for a null Bundle; the superclass injector runs after restore's own read and before
 * save's own write.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import icepick.Injector;

public class RemarkPresenter$$Icepick<T extends RemarkPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.presenter.RemarkPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.id = H.getString(state, "id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "id", target.id);
  }
}
