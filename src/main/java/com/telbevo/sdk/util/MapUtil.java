/*
 * Adds fixed request fields and the app's package name to the caller's map in place, returning
 * that map; null passes through unchanged.
 */
package com.telbevo.sdk.util;

import android.content.Context;

import java.util.Map;

public class MapUtil {
	public static Map getRequestMap(Context mContext, Map map) {
		try {
			if (map != null) {
				map.put("version", "1.0.1");
				map.put("package", mContext.getPackageName());
				map.put("device_type", "android");
				map.put("param1", "");
				map.put("param2", "");
			}
		} catch (Exception e) {

		}
		return map;
	}
}
