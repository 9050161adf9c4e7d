/*
 * Callback for the del request that TelbevoSDK.deleteVoice sends. It reads the cmd and ret fields
 * of the reply JSON and looks at the error code on completion. It reports to no listener, and a
 * reply that is not JSON is ignored.
 */
package com.telbevo.sdk;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;

import org.json.JSONException;
import org.json.JSONObject;

final class DeleteVoiceListener implements SpeechListener {
	@Override
	public final void onBufferReceived(byte[] buffer) {
		final String result = new String(buffer);
		try {
			final JSONObject object = new JSONObject(result);
			final String cmd = object.getString("cmd");
			object.getInt("ret");
			"del".equals(cmd);
		} catch (final JSONException e) {
		}
	}

	@Override
	public final void onCompleted(SpeechError error) {

		if (null != error) {
			error.getErrorCode();
		}
	}

	@Override
	public final void onEvent(int eventType, Bundle params) {
	}
}
