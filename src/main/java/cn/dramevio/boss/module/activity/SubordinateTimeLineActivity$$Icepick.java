/*
 * Saves and restores the timeline activity's four selection strings (user, module, begin and end
 * time) across instance-state bundles. The Helper stores each one under a key prefixed with this
 * class's name. `restore` returns early on a null bundle, leaving the fields untouched. `save`
 * calls the superclass first, and `restore` calls it last.
 */
package cn.dramevio.boss.module.activity;

import android.os.Bundle;

import icepick.Injector;
import icepick.Injector.Helper;

public class SubordinateTimeLineActivity$$Icepick<T extends cn.dramevio.boss.module.activity.SubordinateTimeLineActivity> extends Injector.Object<T> {
  private static final Helper H = new Helper("cn.dramevio.boss.module.activity.SubordinateTimeLineActivity$$Icepick.");
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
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
    H.putString(state, "curUserId", target.curUserId );
    H.putString(state, "curModuleID", target.curModuleID );
    H.putString(state, "curBeginTime", target.curBeginTime );
    H.putString(state, "curEndTime", target.curEndTime );
  }
}
