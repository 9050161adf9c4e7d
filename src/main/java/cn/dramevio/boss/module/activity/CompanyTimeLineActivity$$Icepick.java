/*
 * Copies the six filter fields of CompanyTimeLineActivity into and out of a Bundle under keys
 * matching their field names, so the selected company, staff, customer, module and time range
 * survive recreation.
 */
package cn.dramevio.boss.module.activity;

import android.os.Bundle;

import icepick.Injector;
import icepick.Injector.Helper;

public class CompanyTimeLineActivity$$Icepick<T extends CompanyTimeLineActivity> extends Injector.Object<T> {
  /**
   * Shared helper that every read and write below goes through.
   */
  private static final Helper H = new Helper("cn.dramevio.boss.module.activity.CompanyTimeLineActivity$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so the fields keep their defaults and the superclass
    // restore is not called.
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
    super.save(target, state);
    H.putString(state, "curCompanyId", target.curCompanyId);
    H.putString(state, "curUserId", target.curUserId);
    H.putString(state, "curCustomerId", target.curCustomerId);
    H.putString(state, "curModuleID", target.curModuleID);
    H.putString(state, "curBeginTime", target.curBeginTime);
    H.putString(state, "curEndTime", target.curEndTime);
  }
}
