/*
 * Writes the userId and userName of a SubordinateDetailPresenter into a Bundle and reads them
 * back, so the values given to setParams survive recreation.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import icepick.Injector;

public class SubordinateDetailPresenter$$Icepick<T extends SubordinateDetailPresenter>
  extends Injector.Object<T>
{
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.presenter.SubordinateDetailPresenter$$Icepick.");
  
  @Override
  public void restore(T presenter, Bundle bundle)
  {
    // A null bundle means there is no saved state, so the fields keep their current values.
    if (bundle == null) {
      return;
    }
    presenter.userId = H.getString(bundle, "userId");
    presenter.userName = H.getString(bundle, "userName");
    super.restore(presenter, bundle);
  }
  
  @Override
  public void save(T presenter, Bundle bundle)
  {
    super.save(presenter, bundle);
    H.putString(bundle, "userId", presenter.userId);
    H.putString(bundle, "userName", presenter.userName);
  }
}
