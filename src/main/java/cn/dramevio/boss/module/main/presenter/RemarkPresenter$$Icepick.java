/*
 * Keeps RemarkPresenter's id across recreation by writing it to the Bundle on save and reading it
 * back on restore through icepick's helper H. A null Bundle on restore changes nothing.
 */
package cn.dramevio.boss.module.main.presenter;

import android.os.Bundle;

import icepick.Injector;

public class RemarkPresenter$$Icepick<T extends cn.dramevio.boss.module.main.presenter.RemarkPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.main.presenter.RemarkPresenter$$Icepick.");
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
