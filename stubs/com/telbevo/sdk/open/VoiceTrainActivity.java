/*
 * Stand-in for the SDK's voiceprint enrolment screen (microphone, the speech engine and the
 * maker's sign-in service, which are not rebuilt). TelbevoSDK.initRegistVoice gets the digits to
 * read; tapping tv_speak runs TelbevoSDK.registSpeak, and a finished training is registered with
 * TelbevoSDK.voiceTrain. It hands VOICE_TRAIN_SUCCESS, VOICE_TRAIN_FAIL or VOICE_TRAIN_CANCEL to
 * TelbevoUISDK's handler.
 */
package com.telbevo.sdk.open;

import android.os.Bundle;

import com.iflytek.cloud.VerifierResult;
import com.telbevo.sdk.TelbevoCode;
import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.VoiceInfo;
import com.telbevo.sdk.toolbox.RequestListener;

public class VoiceTrainActivity extends VoiceActivity implements RequestListener {

	@Override
	protected int cancelCode() {
		return TelbevoCode.VOICE_TRAIN_CANCEL;
	}

	@Override
	protected int failCode() {
		return TelbevoCode.VOICE_TRAIN_FAIL;
	}

	@Override
	protected void start() {
		super.start();
		TelbevoSDK.initRegistVoice(this, this);
	}

	@Override
	protected void speak() {
		TelbevoSDK.registSpeak(this, password, this);
	}

	/**
	 * Once all recordings are in, the voiceprint (stored as authID) is registered with the
	 * service; until then the next recording is awaited.
	 */
	@Override
	public void onResult(VerifierResult result) {
		if (result.suc == result.rgn) {
			showProgressDialog();
			String voiceId = TelbevoPrefrence.getInstance(this).getTelbevoString("authID", "");
			TelbevoSDK.voiceTrain(this, new VoiceInfo(token, username, voiceId), this);
		}
	}

	@Override
	public void onSuccess(Bundle bundle) {
		finishWith(TelbevoCode.VOICE_TRAIN_SUCCESS, null);
	}

	@Override
	public void onFailed(ErrorInfo errorInfo) {
		fail(errorInfo);
	}
}
