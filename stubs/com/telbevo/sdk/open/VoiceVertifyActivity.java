/*
 * Stand-in for the SDK's voice verification screen (microphone, the speech engine and the maker's
 * sign-in service, which are not rebuilt). TelbevoSDK.initCheckVoice gets the token and the digits
 * to read; tapping tv_speak runs TelbevoSDK.checkSpeak. It hands VERTIFY_SUCCESS with the
 * auth_token, VERTIFY_FAIL or VERTIFY_CANCEL to TelbevoUISDK's handler.
 */
package com.telbevo.sdk.open;

import android.os.Bundle;

import com.iflytek.cloud.VerifierResult;
import com.telbevo.sdk.TelbevoCode;
import com.telbevo.sdk.TelbevoSDK;

public class VoiceVertifyActivity extends VoiceActivity {

	@Override
	protected int cancelCode() {
		return TelbevoCode.VERTIFY_CANCEL;
	}

	@Override
	protected int failCode() {
		return TelbevoCode.VERTIFY_FAIL;
	}

	@Override
	protected void start() {
		super.start();
		showProgressDialog();
		TelbevoSDK.initCheckVoice(this, this);
	}

	@Override
	protected void speak() {
		TelbevoSDK.checkSpeak(this, password, this);
	}

	/**
	 * Passed when every recording was accepted, the rule that training uses too.
	 */
	@Override
	public void onResult(VerifierResult result) {
		if (result.suc == result.rgn) {
			Bundle bundle = new Bundle();
			bundle.putString("auth_token", TelbevoSDK.getAuthToken());
			finishWith(TelbevoCode.VERTIFY_SUCCESS, bundle);
		} else {
			fail(null);
		}
	}
}
