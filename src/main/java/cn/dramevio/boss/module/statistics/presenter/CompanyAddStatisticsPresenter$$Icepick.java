/*
 * Saves the presenter's type and param strings into a Bundle and restores them, so both survive
 * recreation. Keys are prefixed through H with this class's name. restore does nothing for a null
 * bundle, and both methods also call the parent injector.
 */
package cn.dramevio.boss.module.statistics.presenter;

import android.os.Bundle;

import icepick.Injector;

public class CompanyAddStatisticsPresenter$$Icepick<T extends CompanyAddStatisticsPresenter> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.statistics.presenter.CompanyAddStatisticsPresenter$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.type = H.getString(state, "type");
    target.param = H.getString(state, "param");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "type", target.type);
    H.putString(state, "param", target.param);
  }
}
