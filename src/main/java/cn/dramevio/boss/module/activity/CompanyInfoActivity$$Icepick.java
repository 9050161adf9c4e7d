/*
 * Writes companyName into a Bundle under a key made of the prefix held in H plus the field name,
 * and reads it back on restore.
 */
package cn.dramevio.boss.module.activity;

import android.os.Bundle;

import icepick.Injector;

public class CompanyInfoActivity$$Icepick<T extends CompanyInfoActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.activity.CompanyInfoActivity$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves companyName and any superclass state untouched.
    if (state == null) return;
    target.companyName = H.getString(state, "companyName");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "companyName", target.companyName);
  }
}
