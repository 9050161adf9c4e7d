/*
 * Saves the presenter's task_id and user_id fields into a Bundle and restores them from it, each
 * under its field name joined to the helper's class-name prefix. restore does nothing on a null
 * bundle, and save calls the parent before writing its own keys.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import icepick.Injector;
import icepick.Injector.Helper;

public class EdmDetailPresenter$$Icepick<T extends EdmDetailPresenter> extends Injector.Object<T> {
  private static final Helper H = new Helper("cn.dramevio.boss.module.presenter.EdmDetailPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.task_id = H.getString(state, "task_id");
    target.user_id = H.getString(state, "user_id");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "task_id", target.task_id);
    H.putString(state, "user_id", target.user_id);
  }
}
