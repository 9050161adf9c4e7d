/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), an outside engine that no registry
 * serves. There is no speech engine here: every call that needs one reports that through its
 * listener. Only the members that com.telbevo.sdk calls are written.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface VerifierListener {

	void onBeginOfSpeech();

	void onEndOfSpeech();

	void onError(SpeechError error);

	void onEvent(int eventType, int arg1, int arg2, Bundle obj);

	void onResult(VerifierResult result);

	void onVolumeChanged(int volume, byte[] data);
}
