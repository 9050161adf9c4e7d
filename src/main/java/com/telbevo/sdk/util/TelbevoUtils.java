/*
 * Loads a native library when the class initializes, falling back to an absolute path, and exposes
 * three native string functions.
 */
package com.telbevo.sdk.util;

public class TelbevoUtils {
	static {
		try {
			System.loadLibrary("telbevo_sdk");
		} catch (Exception | UnsatisfiedLinkError e) {
			System.load("/data/data/com.telbevo.sdk/lib/libsecken_sdk.so");
		}
	}

	public static native String encryptMethod(String appkey);

	public static native String decodeMethod(String data);

	public static native String getVoiceAppId();
}
