/*
 * Translates a Volley request failure into one ErrorInfo passed to the listener's onFailed. The
 * ErrorInfo pairs a numeric code with the message stored under that code in the map from
 * ResultTools.getRegist_status. Type tests run in a fixed order and the first match wins.
 * Unmatched errors share code 60004 with server errors.
 */
package com.telbevo.sdk.util;

import android.content.Context;

import com.telbevo.sdk.DecryptError;
import com.telbevo.sdk.ServerError;
import com.telbevo.sdk.SignError;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;

public class ErrorUtil {

	@SuppressWarnings("deprecation")
	public static void error(Context context, VolleyError error,
			RequestListener listener) {
		try {
			if (error instanceof NetworkError) { // NetworkError 发生网络错误时使用
				// With a null context no message can be looked up, so the listener is not called
				// at all.
				if (context != null) {
					listener.onFailed(new ErrorInfo(
							"60001",
							(String) ResultTools.getRegist_status(context).get(
									"60001")));
				}
			} else if (error instanceof ParseError) { // ParseError 解析失败时使用
				if (context != null) {
					listener.onFailed(new ErrorInfo("60002",
							(String) ResultTools.getRegist_status(context).get(
									"60002")));
				}
			} else if (error instanceof DecryptError) {
				if (context != null) {
					listener.onFailed(new ErrorInfo("60003",
							(String) ResultTools.getRegist_status(context).get(
									"60003")));
				}
			} else if ((error instanceof ServerError)
					|| (error instanceof com.android.volley.ServerError)) {
				if (context != null) {
					listener.onFailed(new ErrorInfo("60004",
							(String) ResultTools.getRegist_status(context).get(
									"60004")));
				}
			} else if (error instanceof SignError) {
				if (context != null) {
					listener.onFailed(new ErrorInfo("60005",
							(String) ResultTools.getRegist_status(context).get(
									"60005")));
				}
			} else {
				if (context != null) {
					listener.onFailed(new ErrorInfo("60004",
							(String) ResultTools.getRegist_status(context).get(
									"60004")));
				}
			}
		} catch (Exception e) {
			// Exceptions from the lookup or from the listener are only printed, so the caller may
			// get no callback.
			e.printStackTrace();
		}
	}
}
