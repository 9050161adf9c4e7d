package com.telbevo.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.Locale;

/**
 * 
 * 
 * 封装对于Log的调用，在调用以下方法前先调用setDebugable(Context)设置
 * 
 * <pre>
 * LogUtils.setDebugable(getApplicationContext());
 * </pre>
 *
 *  Log的相关API
 * <ul>
 * <li>Log.d(String tag, String msg): Log debug信息</li>
 * <li>Log.d(String tag, String msg, Throwable throwable): Log debug信息</li>
 * <li>Log.e(String tag, String msg): Log error信息</li>
 * <li>Log.e(String tag, String msg, Throwable throwable): Log error信息</li>
 * <li>Log.i(String tag, String msg): Log info信息</li>
 * <li>Log.i(String tag, String msg, Throwable throwable): Log info信息</li>
 * <li>Log.v(String tag, String msg): Log verbose信息</li>
 * <li>Log.v(String tag, String msg, Throwable throwable): Log verbose信息</li>
 * <li>Log.w(String tag, String msg): Log waring信息</li>
 * <li>Log.w(String tag, String msg, Throwable throwable): Log waring信息</li>
 * </ul>
 *
 * 格式: 类名.方法名:行号---\>信息
 */
public class LogUtils {
	/**
	 * 是否处于调试模式
	 */
	private static boolean debuggable = false;

	/**
	 * Index 4 is the caller of the public log method, counted past getStackTrace's own frames,
	 * this method and the log method. It holds only when this is called directly from a public log
	 * method, so an extra helper in between would report the wrong caller.
	 */
	private static StackTraceElement getCallerElement() {
		return Thread.currentThread().getStackTrace()[4];
	}

	private static String formatElement(StackTraceElement element) {

		// Produces "class.method:line", e.g. "com.a.Foo.bar:42". Locale.CHINA is fixed so the line
		// number is formatted the same way whatever the device locale is.
		return String.format(Locale.CHINA, "%s.%s:%d", element.getClassName(),
				element.getMethodName(), element.getLineNumber());
	}

	/**
	 * Log.d(String tag, String msg): Log debug信息 tag用默认值
	 *
	 * @param msg 需要输出的信息
	 */
	public static void d(String msg) {
		// Nothing is logged until setDebugable has found a debuggable app, because the flag starts
		// as false.
		if (debuggable) {
			Log.d("telbevo_sdk",
					formatElement(getCallerElement()) + "--->" + msg);
		}

	}

	/**
	 * Log.d(String tag, String msg): Log debug信息
	 *
	 * @param tag TAG名
	 * @param msg 需要输出的信息
	 */
	public static void d(String tag, String msg) {
		if (debuggable) {
			// Unlike the other overloads, this one does not prefix the caller's location.
			Log.d(tag, "--->" + msg);
		}
	}

	/**
	 * Log.d(String tag, String msg, Throwable throwable): Log debug信息
	 *
	 * @param tag 输出的TAG
	 * @param msg 需要输出的信息
	 * @param tr 异常
	 */
	public static void d(String tag, String msg, Throwable tr) {
		if (debuggable) {
			// The throwable goes to Log as its own argument, so its stack trace is printed after
			// the message.
			Log.d(tag,
					formatElement(getCallerElement()) + "--->" + msg, tr);
		}
	}

	/**
	 * Log.e(String tag, String msg): Log error信息 tag用默认值
	 *
	 * @param msg 需要输出的信息
	 */
	public static void e(String msg) {
		if (debuggable) {
			Log.e("telbevo_sdk",
					formatElement(getCallerElement()) + "--->" + msg);
		}
	}

	/**
	 * Log.e(String tag, String msg): Log error信息
	 *
	 * @param tag 输出的TAG
	 * @param msg 需要输出的信息
	 */
	public static void e(String tag, String msg) {
		if (debuggable) {
			Log.e(tag,
					formatElement(getCallerElement()) + "--->" + msg);
		}
	}

	/**
	 * Log.e(String tag, String msg, Throwable throwable): Log error信息
	 *
	 * @param tag 输出的TAG
	 * @param msg 需要输出的信息
	 * @param tr 异常
	 */
	public static void e(String tag, String msg, Throwable tr) {
		if (debuggable) {
			Log.e(tag,
					formatElement(getCallerElement()) + "--->" + msg, tr);
		}
	}

	/**
	 * Log.i(String tag, String msg): Log info信息 tag用默认值
	 *
	 * @param msg 需要输出的信息
	 */
	public static void i(String msg) {
		if (debuggable) {
			Log.i("telbevo_sdk",
					formatElement(getCallerElement()) + "--->" + msg);
		}
	}

	/**
	 * Log.i(String tag, String msg): Log info信息
	 *
	 * @param tag 输出的TAG
	 * @param msg 需要输出的信息
	 */
	public static void i(String tag, String msg) {
		if (debuggable) {
			Log.i(tag,
					formatElement(getCallerElement()) + "--->" + msg);
		}
	}

	/**
	 * Log.i(String tag, String msg, Throwable throwable): Log info信息
	 *
	 * @param tag 输出的TAG
	 * @param msg 需要输出的信息
	 * @param tr 异常
	 */
	public static void i(String tag, String msg, Throwable tr) {
		if (debuggable) {
			Log.i(tag,
					formatElement(getCallerElement()) + "--->" + msg, tr);
		}
	}

	/**
	 * 判断是否调试模式
	 *
	 * @return 调试模式，返回<code>true</code>,正式模式，返回<code>false</code>
	 */
	public static boolean isDebugable() {
		// Returns the result of the last setDebugable call, or false if it has never run.
		return debuggable;
	}

	/**
	 * 判断是否处于Debug模式，通过 context.getApplicationInfo().flags 判断
	 *
	 * @param context 上下文
	 */
	public static void setDebugable(Context context) {
		try {
			// FLAG_DEBUGGABLE is set when the app is built or declared debuggable. Any exception,
			// such as a null context, is swallowed and leaves the previous value in place.
			debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {

		}
	}

	/**
	 * Log.v(String tag, String msg): Log verbose信息 tag用默认值
	 *
	 * @param msg 需要输出的信息
	 */
	public static void v(String msg) {
		if (debuggable) {
			Log.v("telbevo_sdk",
					formatElement(getCallerElement()) + "--->" + msg);
		}
	}

	/**
	 * Log.v(String tag, String msg): Log verbose信息
	 *
	 * @param tag 输出的TAG
	 * @param msg 需要输出的信息
	 */
	public static void v(String tag, String msg) {
		if (debuggable) {
			Log.v(tag,
					formatElement(getCallerElement()) + "--->" + msg);
		}
	}

	/**
	 * Log.v(String tag, String msg, Throwable throwable): Log verbose信息
	 *
	 * @param tag 输出的TAG
	 * @param msg 需要输出的信息
	 * @param tr 异常
	 */
	public static void v(String tag, String msg, Throwable tr) {
		if (debuggable) {
			Log.v(tag,
					formatElement(getCallerElement()) + "--->" + msg, tr);
		}

	}

	/**
	 * Log.w(String tag, String msg): Log warn信息 tag用默认值
	 *
	 * @param msg 需要输出的信息
	 */
	public static void w(String msg) {
		if (debuggable) {
			Log.w("telbevo_sdk",
					formatElement(getCallerElement()) + "--->" + msg);
		}
	}

	/**
	 * Log.w(String tag, String msg): Log warn信息
	 *
	 * @param tag 输出的TAG
	 * @param msg 需要输出的信息
	 */
	public static void w(String tag, String msg) {
		if (debuggable) {
			Log.w(tag,
					formatElement(getCallerElement()) + "--->" + msg);
		}
	}

	/**
	 * Log.w(String tag, String msg, Throwable throwable): Log warn信息
	 *
	 * @param tag 输出的TAG
	 * @param msg 需要输出的信息
	 * @param tr 异常
	 */
	public static void w(String tag, String msg, Throwable tr) {
		if (debuggable) {
			Log.w(tag,
					formatElement(getCallerElement()) + "--->" + msg, tr);
		}
	}

}
