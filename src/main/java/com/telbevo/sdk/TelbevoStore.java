package com.telbevo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbevo.sdk.util.AppUtil;
import com.telbevo.sdk.util.StringUtils;

/**
 * 功能描述：增加加密存储（内部使用）
 */
class TelbevoStore {
	/**
	 * Static, so every instance and TelbevoPrefrence share the most recently opened preferences.
	 */
	private static SharedPreferences preference;

	protected Context context;

	public TelbevoStore(Context context) {
		this.context = context;
		// With a null context the previously opened preferences stay in use.
		if (context != null) {
			preference = context.getSharedPreferences("telbevo_sdk_share", Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
		}
	}

	/**
	 * Removes every key, including the seed and key pair that init generates.
	 */
	public void clean() {
		SharedPreferences.Editor editor = preference.edit();
		editor.clear();
		editor.commit();
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preference.getBoolean(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return preference.getInt(key, defaultValue);
	}

	/**
	 * Pairs with putTelbevoString. Null or empty values, including the default, are returned
	 * without decoding.
	 */
	public String getTelbevoString(String key, String defaultValue) {
		String result = "";
		try {
			result = preference.getString(key, defaultValue);
			if (StringUtils.isNotNull(result)) {
				result = AppUtil.TelbevoDecode(context, result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public String getString(String key, String defaultValue) {
		return preference.getString(key, defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		preference.edit().putBoolean(key, value).commit();
	}

	public void putInt(String key, int value) {
		preference.edit().putInt(key, value).commit();
	}

	/**
	 * Null or empty values are stored as "", so getTelbevoString later returns "" instead of the
	 * caller's default.
	 */
	public void putTelbevoString(String key, String value) {
		try {
			if (StringUtils.isNotNull(value)) {
				value = AppUtil.TelbevoEncrypt(context, value);
			} else {
				value = "";
			}
			preference.edit().putString(key, value).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void putString(final String key, final String value) {
		preference.edit().putString(key, value).commit();
	}

}
