/*
 * Keeps the activity's companyName field across recreation by writing it into the saved-state
 * Bundle and reading it back through a shared Injector.Helper. Restore is skipped entirely when
 * there is no Bundle, and save runs the parent's save first.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Bundle;

import icepick.Injector;

public class CompanyInfoActivity$$Icepick<T extends CompanyInfoActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.main.activity.CompanyInfoActivity$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.companyName = H.getString(state, "companyName");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "companyName", target.companyName);
  }
}
