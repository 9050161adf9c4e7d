/*
 * Static helpers that read what the PackageManager holds for the calling app: string meta-data
 * declared on the application or on an activity, receiver or service class, plus the version code
 * and name. Each method builds its query from the given Context (its package name, or a
 * ComponentName pairing that context with the class) and asks the PackageManager. On
 * NameNotFoundException it prints the stack trace and returns its preset fallback.
 */
package com.evlarel.library.android;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppHelper {

    /**
     * All members are static, so the constructor is private.
     */
    private AppHelper() {
    }

    /**
     * @param cls  组件类
     * @param mkey meta-data 键
     * @return meta-data 值
     * @note 必须要在packageManager查找到该Activity类
     */
    public static String getActivityMetaData(Context mContext, Class<? extends Activity> cls, String mkey) {
        // Stays null when the lookup fails or the key is absent, so callers must handle null.
        String mval = null;
        try {
            // GET_META_DATA is needed, or the returned info carries no metaData bundle; the class
            // must be declared in this package's manifest.
            Bundle metaData = mContext.getPackageManager().getActivityInfo(new ComponentName(mContext, cls), //
                            PackageManager.GET_META_DATA).metaData;
            // metaData is null when the activity declares no meta-data; getString also gives null
            // if the stored value under the key is not a string, such as an integer value.
            mval = metaData == null ? null : metaData.getString(mkey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mval;
    }

    /**
     * @param mkey meta-data 键
     * @return 应用的 meta-data 值
     */
    public static String getAppMetaData(Context mContext, String mkey) {
        String mval = null;
        try {
            // Same lookup at application level, keyed by this context's package name.
            Bundle metaData = mContext.getPackageManager().//
                            getApplicationInfo(mContext.getPackageName(), //
                                            PackageManager.GET_META_DATA).metaData;
            mval = metaData == null ? null : metaData.getString(mkey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mval;
    }

    /**
     * @see #getActivityMetaData
     */
    public static String getReceiverMetaData(Context mContext, Class<? extends BroadcastReceiver> cls, String mkey) {
        String mval = null;
        try {
            mval = mContext.getPackageManager().getReceiverInfo(new ComponentName(mContext, cls), //
                            PackageManager.GET_META_DATA).metaData.//
                            getString(mkey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mval;
    }

    /**
     * @see #getActivityMetaData
     */
    public static String getServiceMetaData(Context mContext, Class<? extends Service> cls, String mkey) {
        String mval = null;
        try {
            mval = mContext.getPackageManager().getServiceInfo(new ComponentName(mContext, cls), //
                            PackageManager.GET_META_DATA).metaData.//
                            getString(mkey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mval;
    }

    /**
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = context. //
                            getPackageManager(). //
                            getPackageInfo(context.getPackageName(), //
                                            0). //
                            versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // Falls back to an empty string on lookup failure; versionName itself is null when the
        // manifest sets none.
        String versionName = "";
        try {
            versionName = context. //
                            getPackageManager(). //
                            getPackageInfo(context.getPackageName(), //
                                            0). //
                            versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
