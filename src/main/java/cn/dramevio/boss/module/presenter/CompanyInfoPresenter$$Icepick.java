/*
 * Saves a CompanyInfoPresenter's companyId into a Bundle under a key prefixed with this class's
 * name, and reads it back; restore does nothing when the bundle is null.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import icepick.Injector;
import icepick.Injector.Helper;

public class CompanyInfoPresenter$$Icepick<T extends CompanyInfoPresenter> extends Injector.Object<T> {
  private static final Helper H = new Helper("cn.dramevio.boss.module.presenter.CompanyInfoPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.companyId = H.getString(state, "companyId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "companyId", target.companyId);
  }
}
