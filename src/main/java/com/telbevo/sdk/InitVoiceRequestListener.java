/*
 * Handles the reply to PaymentAPI.updateBrick, which TelbevoSDK.initCheckVoice starts. On success
 * it stores the returned auth_token in TelbevoSDK and replaces the shared verifier with a new one.
 * It then gives the caller a length-8 password generated by that verifier. On failure it forwards
 * the error unchanged.
 */
package com.telbevo.sdk;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.SpeakerVerifier;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.toolbox.RequestListener;

final class InitVoiceRequestListener implements RequestListener {
	private final Context context;
	private final OnVoiceListener listener;

	InitVoiceRequestListener(Context context, OnVoiceListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	public final void onFailed(ErrorInfo errrorinfo) {
		if (null != listener) {
			listener.onFail(errrorinfo);
		}
	}

	@Override
	public final void onSuccess(Bundle bundle) {
		TelbevoSDK.auth_token = bundle.getString("auth_token");
		try {
			// A build without the speech library only prints the trace; the token is already
			// saved, but the caller then gets no onResult.
			TelbevoSDK.verifier = SpeakerVerifier.createVerifier(context, new VerifierInitListener(InitVoiceRequestListener.this, context));
			if (null != listener && null != TelbevoSDK.verifier) {
				listener.onResult(TelbevoSDK.verifier.generatePassword(8));
			}
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}
	}
}
