/*
 * Saves the activity's four @State strings (user, module, begin and end time) into a Bundle and
 * restores them from it, under keys prefixed with this class's name. Restore returns early on a
 * null Bundle, so on a first launch the fields keep their defaults.
 */
package cn.dramevio.boss.module.subordinate.activity;

import android.os.Bundle;

import icepick.Injector;

public class SubordinateTimeLineActivity$$Icepick<T extends SubordinateTimeLineActivity> extends Injector.Object<T> {
  private static final Injector.Helper H = new Injector.Helper("cn.dramevio.boss.module.subordinate.activity.SubordinateTimeLineActivity$$Icepick.");
  @Override public void restore(T target,  Bundle state) {
    if(state == null) {
      return;
    }
    target.curUserId = H.getString(state, "curUserId");
    target.curModuleID = H.getString(state, "curModuleID");
    target.curBeginTime = H.getString(state, "curBeginTime");
    target.curEndTime = H.getString(state, "curEndTime");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "curUserId", target.curUserId);
    H.putString(state, "curModuleID", target.curModuleID);
    H.putString(state, "curBeginTime", target.curBeginTime);
    H.putString(state, "curEndTime", target.curEndTime);
  }
}
