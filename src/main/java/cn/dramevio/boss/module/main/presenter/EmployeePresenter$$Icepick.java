/*
 * Saves and restores the employee presenter's employeeId in a Bundle for icepick. Restore sets the
 * field before calling the superclass, and save calls the superclass first.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import icepick.Injector;

@SuppressWarnings("ALL")
public class EmployeePresenter$$Icepick<T extends EmployeePresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.main.presenter.EmployeePresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves employeeId unchanged and skips the superclass restore.
    if (state == null) return;
    target.employeeId = H.getString(state, "employeeId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "employeeId", target.employeeId);
  }
}
