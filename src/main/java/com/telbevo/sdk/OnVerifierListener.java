/*
 * Events of one voice-print session as the SDK reports them: speech start and end, errors, the
 * final result and input volume.
 */
package com.telbevo.sdk;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierResult;
import com.telbevo.sdk.entity.ErrorInfo;

public interface OnVerifierListener {

	public void onBeginOfSpeech();

	public void onEndOfSpeech();

	/**
	 * Carries the SDK's own ErrorInfo; engine failures arrive through onSpeechError instead.
	 */
	public void onError(ErrorInfo error);

	public void onResult(VerifierResult result);

	public void onSpeechError(SpeechError speechError);
	/**
	 * @param volume
	 *            音频音量
	 */
	public void onVolumeChanged(int volume);

}
