/*
 * Implements UpdateUtils by passing the Activity straight to UmengUpdateAgent.update, the
 * library's update check; this class does nothing else.
 */
package cn.dramevio.boss.utils;

import android.app.Activity;

import com.umeng.update.UmengUpdateAgent;

public class UpdateUtilsImpl implements UpdateUtils {
    @Override
    public void updateCheck(Activity activity) {
        UmengUpdateAgent.update(activity);
    }
}
