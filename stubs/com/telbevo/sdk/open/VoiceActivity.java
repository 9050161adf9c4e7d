/*
 * Part of the stand-ins for the SDK's voice screens VoiceTrainActivity and VoiceVertifyActivity
 * (microphone, the speech engine and the maker's sign-in service, which are not rebuilt). What they
 * share: the digits to read in tv_voice, a tap on tv_speak to record, and every failure of the
 * speech engine or the service handed on as the screen's failure code.
 */
package com.telbevo.sdk.open;

import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.telbevo.sdk.OnVerifierListener;
import com.telbevo.sdk.OnVoiceListener;
import com.telbevo.sdk.entity.ErrorInfo;

abstract class VoiceActivity extends OpenActivity implements OnVoiceListener, OnVerifierListener {
	private TextView voiceView;
	protected String password;

	/**
	 * Records the user reading the digits, with the matching TelbevoSDK call.
	 */
	protected abstract void speak();

	@Override
	protected String layoutName() {
		return "telbevo_activity_voice";
	}

	/**
	 * Looks up the voice views; the subclass then asks the SDK for the digits.
	 */
	@Override
	protected void start() {
		voiceView = (TextView) view("tv_voice");
		view("tv_speak").setOnClickListener(this);
	}

	@Override
	public void onResult(String result) {
		dismissProgressDialog();
		password = result;
		voiceView.setText(result);
	}

	@Override
	public void onFail(ErrorInfo info) {
		fail(info);
	}

	@Override
	protected void onViewClick(View v) {
		speak();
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
		fail(error);
	}

	@Override
	public void onSpeechError(SpeechError speechError) {
		fail(null);
	}
}
