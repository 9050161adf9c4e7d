/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), an outside engine that no registry
 * serves. There is no speech engine here: every call that needs one reports that through its
 * listener. Only the members that com.telbevo.sdk calls are written.
 */
package com.iflytek.cloud;

import android.content.Context;

/**
 * The engine's set-up ("appid=..."); with no engine there is nothing to set up.
 */
public class SpeechUtility {

	public static SpeechUtility createUtility(Context context, String params) {
		return new SpeechUtility();
	}
}
