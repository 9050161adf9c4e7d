/*
 * Stand-in for the SDK's voice verification screen (microphone, the speech engine and the maker's
 * sign-in service, which are not rebuilt). TelbevoSDK.initCheckVoice gets the token and the digits
 * to read; tapping tv_speak runs TelbevoSDK.checkSpeak. It hands VERTIFY_SUCCESS with the
 * auth_token, VERTIFY_FAIL or VERTIFY_CANCEL to TelbevoUISDK's handler.
 */
package com.telbevo.sdk.open;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierResult;
import com.telbevo.sdk.OnVerifierListener;
import com.telbevo.sdk.OnVoiceListener;
import com.telbevo.sdk.TelbevoCode;
import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.entity.ErrorInfo;

public class VoiceVertifyActivity extends OpenActivity implements OnVoiceListener, OnVerifierListener {
	private TextView voiceView;
	private String password;

	@Override
	protected String layoutName() {
		return "telbevo_activity_voice";
	}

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
		voiceView = (TextView) view("tv_voice");
		view("tv_speak").setOnClickListener(this);
		showProgressDialog();
		TelbevoSDK.initCheckVoice(this, this);
	}

	@Override
	public void onResult(String result) {
		dismissProgressDialog();
		password = result;
		voiceView.setText(result);
	}

	@Override
	public void onFail(ErrorInfo info) {
		fail(TelbevoCode.VERTIFY_FAIL, info);
	}

	@Override
	protected void onViewClick(View v) {
		TelbevoSDK.checkSpeak(this, password, this);
	}

	@Override
	public void onBeginOfSpeech() {
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onVolumeChanged(int volume) {
	}

	@Override
	public void onError(ErrorInfo error) {
		fail(TelbevoCode.VERTIFY_FAIL, error);
	}

	@Override
	public void onSpeechError(SpeechError speechError) {
		fail(TelbevoCode.VERTIFY_FAIL, null);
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
			fail(TelbevoCode.VERTIFY_FAIL, null);
		}
	}
}
