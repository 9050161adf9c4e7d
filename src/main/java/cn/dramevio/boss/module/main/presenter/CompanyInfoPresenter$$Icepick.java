/*
 * Saves the presenter's companyId into a Bundle and restores it. Keys go through a helper built
 * from this class's qualified name, and the parent injector's save and restore are also called.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import icepick.Injector;

public class CompanyInfoPresenter$$Icepick<T extends CompanyInfoPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.main.presenter.CompanyInfoPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // A null bundle leaves companyId unchanged.
    if (state == null) {
      return;
    }
    target.companyId = H.getString(state, "companyId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "companyId", target.companyId);
  }
}
