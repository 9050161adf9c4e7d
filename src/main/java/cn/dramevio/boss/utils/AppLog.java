/*
 * Debug logging helpers. Each of the four methods builds one line from a class name, a method name
 * and a message. It sends that line to android.util.Log at its own level, always under the single
 * tag APP_TAG. Nothing is logged unless DEBUG is true.
 */
package cn.dramevio.boss.utils;

import android.util.Log;

/**
 * debug 日志输出
 * 
 */
public class AppLog {
	private static final String APP_TAG = "StripeConnect";
	/**
	 * Gate for all output. It starts false and nothing in this class changes it, so every call
	 * here does nothing until it is set to true.
	 */
	private static boolean DEBUG = false;

	/**
	 * Formats the line as className.methodName(): msg, so d("Foo", "bar", "x") logs "Foo.bar(): x"
	 * at debug level; w, e and i build the same string.
	 */
	public static void d(String className, String methodName, String msg) {
		if (DEBUG) {
			StringBuilder sb = new StringBuilder();
			sb.append(className);
			sb.append(".");
			sb.append(methodName);
			sb.append("(): ");
			sb.append(msg);
			Log.d(APP_TAG, sb.toString());

		}
	}

	public static void w(String className, String methodName, String msg) {
		if (DEBUG) {
			StringBuilder sb = new StringBuilder();
			sb.append(className);
			sb.append(".");
			sb.append(methodName);
			sb.append("(): ");
			sb.append(msg);
			Log.w(APP_TAG, sb.toString());

		}
	}

	public static void e(String className, String methodName, String msg) {
		if (DEBUG) {
			StringBuilder sb = new StringBuilder();
			sb.append(className);
			sb.append(".");
			sb.append(methodName);
			sb.append("(): ");
			sb.append(msg);
			Log.e(APP_TAG, sb.toString());

		}
	}

	public static void i(String className, String methodName, String msg) {
		if (DEBUG) {
			StringBuilder sb = new StringBuilder();
			sb.append(className);
			sb.append(".");
			sb.append(methodName);
			sb.append("(): ");
			sb.append(msg);
			Log.i(APP_TAG, sb.toString());

		}
	}
}
