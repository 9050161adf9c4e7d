/*
 * Static checks over Android system services: whether this app is in the foreground, and whether
 * the screen is locked or off. Nothing is cached, so each call reads fresh state.
 */
package com.telbevo.sdk.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.List;

public class AndroidUtil {

	/**
	 * 应用是否在前台运行
	 * 
	 * @param context
	 * @return false 后台运行 true 前台运行
	 */
	public static boolean isRunningForeground(Context context) {
		boolean isForegroundApp = false;
		// API 20 and below compare the package of the top activity in the most recent task. Newer
		// levels scan the running processes instead.
		if (Build.VERSION.SDK_INT <= 20) {
			String currentPackageName;
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			String packageName = context.getPackageName();
			List<ActivityManager.RunningTaskInfo> task = activityManager
					.getRunningTasks(1);
			if (task.size() > 0) {
				currentPackageName = task.get(0).topActivity.getPackageName();
				if (currentPackageName.equals(packageName)) {
					isForegroundApp = true;
				}
			}
		} else {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager
					.getRunningAppProcesses();
			if (appProcessInfos != null) {
				for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : appProcessInfos) {
					// Only a process whose name exactly equals the package name counts, so a
					// differently named process of the app never sets the flag.
					if (runningAppProcessInfo.processName.equals(context
							.getPackageName())) {
						if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
							isForegroundApp = true;
						}
					}
				}
			}
		}
		return isForegroundApp;
	}

	/**
	 * 手机是否锁屏
	 * 
	 * @param context
	 * @return true 锁屏或屏幕关闭 false 未锁屏
	 */
	public static boolean isScreenLocked(Context context) {
		KeyguardManager km = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		PowerManager localPowerManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		boolean isLocked;
		// Each call logs which branch it took.
		if (km.inKeyguardRestrictedInputMode()) {
			LogUtils.d("在锁屏");
			isLocked = true;
		} else {
			LogUtils.d("无锁屏\ufe0f");
			isLocked = false;
		}
		// A screen that is off counts as locked whatever the keyguard reports. With the screen on,
		// the keyguard state alone decides.
		return localPowerManager.isScreenOn() ? isLocked : true;
	}
}
