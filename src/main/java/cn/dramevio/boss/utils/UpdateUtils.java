/*
 * Contract for checking whether a newer app version is available, run against an Activity.
 */
package cn.dramevio.boss.utils;

import android.app.Activity;

public interface UpdateUtils {
    void updateCheck(Activity activity);
}
