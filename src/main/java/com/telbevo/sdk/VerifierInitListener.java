/*
 * Init callback for the verifier that InitVoiceRequestListener builds, which passes itself as
 * owner. A non-zero engine code is shown as a toast with the code, and zero is silent.
 */
package com.telbevo.sdk;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.telbevo.sdk.util.ToastUtils;

final class VerifierInitListener implements InitListener {
	final InitVoiceRequestListener owner;
	private final Context context;

	VerifierInitListener(InitVoiceRequestListener owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void onInit(int errorCode) {
		if (0 != errorCode) {
			ToastUtils.showToast(context, "Fail to init engine, error code:" + errorCode);
		}
	}
}
