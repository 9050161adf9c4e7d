/*
 * Forwards a training session's events from the speech library to OnVerifierListener, in the same
 * way as the verify adapter. When a result completes the training, it saves this session's authid
 * under "authID" in TelbevoPrefrence. TelbevoSDK.checkSpeak later reads that key as the id to
 * verify against, so only a finished training replaces the stored id.
 */
package com.telbevo.sdk;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierListener;
import com.iflytek.cloud.VerifierResult;

/**
 * 功能描述：训练完成后保存authID
 */
final class RegistVerifierListener implements VerifierListener {
	private final OnVerifierListener listener;
	private final Context context;
	private final String authid;

	RegistVerifierListener(OnVerifierListener listener, Context context, String authID) {
		this.listener = listener;
		this.context = context;
		this.authid = authID;
	}

	@Override
	public final void onBeginOfSpeech() {
		if (null != listener) {
			listener.onBeginOfSpeech();
		}
	}

	@Override
	public final void onEndOfSpeech() {
		if (null != listener) {
			listener.onEndOfSpeech();
		}
	}

	@Override
	public final void onError(SpeechError error) {
		if (null != listener) {
			listener.onSpeechError(error);
		}
	}

	@Override
	public final void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	}

	@Override
	public final void onResult(VerifierResult result) {
		// The id is saved only when result.suc equals result.rgn; other results are only
		// forwarded. The save happens before the listener call, so the listener can already read
		// the new id.
		if (result.suc == result.rgn) {
			TelbevoPrefrence.getInstance(context).putTelbevoString("authID", authid);
		}
		if (null != listener) {
			listener.onResult(result);
		}
	}

	@Override
	public final void onVolumeChanged(int volume, byte[] data) {
		if (null != listener) {
			listener.onVolumeChanged(volume);
		}
	}

}
