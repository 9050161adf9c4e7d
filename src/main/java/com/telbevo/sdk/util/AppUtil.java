/*
 * Device and app helpers: device facts held as static fields, AES encryption and decryption keyed
 * from a seed stored in TelbevoPrefrence, a device identifier cached in the same preferences,
 * screen size, Wi-Fi and language checks, and a multi-byte character test. The crypto methods
 * re-read the seed on every call, so it must be stored before they can return anything but an
 * empty result.
 */
package com.telbevo.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.telbevo.sdk.TelbevoPrefrence;

/*
 * 获取设备,信息公共类
 */
public class AppUtil {
	/**
	 * These values are read once when the class loads and are public, mutable statics.
	 */
	public static int CURRENTAPIVERSION = android.os.Build.VERSION.SDK_INT;

	public static String MOBILE_NAME = android.os.Build.MANUFACTURER;

	public static String MOBILE_TYPE = "android";

	public static String MOBILE_BRAND = android.os.Build.BRAND;

	public static String MOBILE_OS = Build.VERSION.RELEASE;

	/**
	 * When false, both TelbevoDecode and TelbevoEncrypt return their input unchanged.
	 */
	private static boolean secureEnabled = true;

	/**
	 * With the flag on, a missing or empty seed or any decryption exception yields an empty string
	 * rather than the input.
	 */
	public static String TelbevoDecode(Context context, String roundData) {
		if (secureEnabled) {

			try {
				if (StringUtils.isNullOrEmpty(TelbevoPrefrence.getInstance(context)
						.getString("telbevo_seed", ""))) {
					roundData = "";
				} else {
					// The stored seed passes through TelbevoUtils.decodeMethod before it is given
					// to decryptAES as the key argument.
					roundData = SecretUtils.decryptAES(
							roundData,
							TelbevoUtils.decodeMethod(TelbevoPrefrence.getInstance(
									context).getString("telbevo_seed",
									"")));
				}
			} catch (Exception e) {
				roundData = "";
			}
			return roundData;
		} else {
			return roundData;
		}
	}

	public static String TelbevoEncrypt(Context context, String roundData) {
		if (secureEnabled) {
			try {
				if (StringUtils.isNullOrEmpty(TelbevoPrefrence.getInstance(context)
						.getString("telbevo_seed", ""))) {
					roundData = "";
				} else {
					roundData = SecretUtils.encryptAES(
							roundData,
							TelbevoUtils.decodeMethod(TelbevoPrefrence.getInstance(
									context).getString("telbevo_seed",
									"")));
				}
			} catch (Exception e) {
				// Unlike decryption, an exception here yields null, while a missing seed still
				// yields an empty string.
				roundData = null;
			}
			return roundData;
		} else {
			return roundData;
		}
	}

	/**
	 * get IMEI date
	 * 
	 * @param context
	 *            :context
	 * @return IMEI date
	 */
	public static String getIMEI(Context context) {
		String imeiCode = "";
		// The identifier is resolved only once. The first call reads the telephony device ID,
		// substitutes a generated UUID when that is null or blank, and stores the result. Later
		// calls return the stored value.
		if (StringUtils.isNullOrEmpty(TelbevoPrefrence.getInstance(context)
				.getTelbevoString("telbevo_imei", ""))) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			imeiCode = tm.getDeviceId();
			if (imeiCode == null || imeiCode.trim().length() <= 0) {
				imeiCode = UUIDGenerator.getUUID();
			}
			TelbevoPrefrence.getInstance(context).putTelbevoString(
					"telbevo_imei", imeiCode);
		} else {
			imeiCode = TelbevoPrefrence.getInstance(context).getTelbevoString(
					"telbevo_imei", "");
		}
		return imeiCode;
	}

	/**
	 * get Screen Dispaly date
	 * 
	 * @param context
	 *            :context
	 * @return screen_width,screen_height
	 */
	public static int[] getScreenDispaly(Context context) {
		// Returns the default display's pixel width, then its height.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		@SuppressWarnings("deprecation")
		int screen_width = wm.getDefaultDisplay().getWidth();
		@SuppressWarnings("deprecation")
		int screen_height = wm.getDefaultDisplay().getHeight();
		return new int[] { screen_width, screen_height };
	}

	/**
	 * Generator AndroidID date
	 * 
	 * @param context
	 * @return AndroidID date
	 */
	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * get boolean value if the system language is Chinese.
	 * 
	 * @param c
	 * @return true if the language code ends with "zh", else false.
	 */
	public static boolean isZh(Context c) {
		// Matches on the language code only, so "zh" returns true for any region.
		return c.getResources().getConfiguration().locale.getLanguage()
				.endsWith("zh");
	}

	/*
	 * 
	 * 检测WiFi是否已连接
	 */
	public static boolean isWifiActive(Context icontext) {
		Context context = icontext.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// Any connected network whose type name is exactly "WIFI" counts. A null
					// service or a null list gives false.
					if (info[i].getTypeName().equals("WIFI")
							&& info[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;

	}

	public static boolean checkChar(char c) {

		// Under the platform default charset, which is UTF-8 on Android, one byte means the
		// character is in the ASCII range.
		if (String.valueOf(c).getBytes().length == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true as soon as one character needs more than one byte. For example, "ab" gives
	 * false and "a中" gives true. Null gives false.
	 */
	public static boolean checkString(String account) {
		if (account != null) {
			char[] chars = account.toCharArray();
			for (int i = 0; i < account.length(); i++) {
				if (checkChar(chars[i])) {
					continue;
				} else {
					return true;
				}
			}
		}

		return false;
	}

}
