/*
 * Adapts the speech library's VerifierListener to the SDK's OnVerifierListener for the verify
 * session that TelbevoSDK.checkSpeak starts. Each callback is forwarded only when a listener was
 * supplied, so a null listener turns every event into a no-op. onError maps to onSpeechError,
 * onVolumeChanged drops the audio bytes, and onEvent is ignored.
 */
package com.telbevo.sdk;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierListener;
import com.iflytek.cloud.VerifierResult;

final class AuthVerifierListener implements VerifierListener {
	private final OnVerifierListener listener;

	AuthVerifierListener(OnVerifierListener listener) {
		this.listener = listener;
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
