package com.telbevo.sdk.util;

import android.util.Base64;

public class Base64Utils {

	/**
	 * Line breaks and other whitespace in the text are skipped.
	 */
	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
