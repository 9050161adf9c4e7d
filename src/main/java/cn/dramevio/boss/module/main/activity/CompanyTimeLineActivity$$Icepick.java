/*
 * Saves six string fields of a CompanyTimeLineActivity into a Bundle and restores them from it.
 * Each value is stored under its field name, with H adding a common prefix to every key.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Bundle;

import icepick.Injector;

public class CompanyTimeLineActivity$$Icepick<T extends CompanyTimeLineActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.main.activity.CompanyTimeLineActivity$$Icepick.");

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their initial values and the
    // superclass restore is skipped.
    if (state == null) return;
    target.curCompanyId = H.getString(state, "curCompanyId");
    target.curUserId = H.getString(state, "curUserId");
    target.curCustomerId = H.getString(state, "curCustomerId");
    target.curModuleID = H.getString(state, "curModuleID");
    target.curBeginTime = H.getString(state, "curBeginTime");
    target.curEndTime = H.getString(state, "curEndTime");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass saves first here and restores last in restore. The six keys must match those
    // read in restore one for one.
    super.save(target, state);
    H.putString(state, "curCompanyId", target.curCompanyId);
    H.putString(state, "curUserId", target.curUserId);
    H.putString(state, "curCustomerId", target.curCustomerId);
    H.putString(state, "curModuleID", target.curModuleID);
    H.putString(state, "curBeginTime", target.curBeginTime);
    H.putString(state, "curEndTime", target.curEndTime);
  }
}
