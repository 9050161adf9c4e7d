/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), an outside engine that no registry
 * serves. There is no speech engine here: every call that needs one reports that through its
 * listener. Only the members that com.telbevo.sdk calls are written.
 */
package com.iflytek.cloud;

import android.os.Bundle;

public interface SpeechListener {

	void onBufferReceived(byte[] buffer);

	/**
	 * error is null when the request succeeded.
	 */
	void onCompleted(SpeechError error);

	void onEvent(int eventType, Bundle params);
}
