/*
 * Saves and restores the task id and user id of the detail presenter in a Bundle for icepick.
 * Restore fills the fields before calling the superclass, and save calls the superclass first.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import icepick.Injector;

@SuppressWarnings("ALL")
public class EdmDetailPresenter$$Icepick<T extends EdmDetailPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.main.presenter.EdmDetailPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves both ids unchanged and skips the superclass restore.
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
