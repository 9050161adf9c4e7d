/*
 * Receives the password list requested in TelbevoSDK.initRegistVoice. It joins the num_pwd array
 * with "-", stores the string in TelbevoSDK.numberSegs and passes it to the listener. A failed
 * request is only shown as a toast.
 */
package com.telbevo.sdk;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;
import com.telbevo.sdk.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：将获取到的数字密码以"-"连接后回调
 */
final class PasswordListListener implements SpeechListener {
	private final Context context;
	private final OnVoiceListener listener;

	PasswordListListener(Context context, OnVoiceListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public final void onBufferReceived(final byte[] buffer) {
		final String result = new String(buffer);
		StringBuffer numberString = new StringBuffer();
		try {
			final JSONObject object = new JSONObject(result);
			final JSONArray words = object.getJSONArray("num_pwd");
			// If the reply is not JSON, lacks num_pwd, or has an empty array, the exception is
			// swallowed; whatever was appended so far, possibly nothing, is still stored and sent.
			// Example: ["1234","5678"] gives 1234-5678.
			numberString.append(words.get(0));
			for (int i = 1; i < words.length(); i++) {
				numberString.append("-" + words.get(i));
			}
		} catch (final JSONException e) {
		}
		TelbevoSDK.numberSegs = numberString.toString();
		if (null != listener) {
			listener.onResult(TelbevoSDK.numberSegs);
		}
	}

	@Override
	public final void onCompleted(SpeechError error) {
		if (null != error) {
			final int errorCode = error.getErrorCode();
			// A non-null error whose code is 0 counts as success and shows nothing.
			if (0 != errorCode) {
				ToastUtils.showToast(context, "get number error");
			}
		}
	}

	@Override
	public final void onEvent(int eventType, Bundle params) {
	}
}
