/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), an outside engine that no registry
 * serves. There is no speech engine here: every call that needs one reports that through its
 * listener. Only the members that com.telbevo.sdk calls are written.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.security.SecureRandom;

/**
 * The voiceprint verifier. Digit passwords are made locally; init, training, verification and the
 * engine's requests all report NO_ENGINE, and settings have no engine to go to.
 */
public class SpeakerVerifier {
	/**
	 * The error code of every call that needs the engine.
	 */
	private static final int NO_ENGINE = 20001;
	private static SpeakerVerifier verifier;

	public static SpeakerVerifier createVerifier(Context context, InitListener listener) {
		verifier = new SpeakerVerifier();
		if (listener != null) {
			listener.onInit(NO_ENGINE);
		}
		return verifier;
	}

	public static SpeakerVerifier getVerifier() {
		return verifier;
	}

	public void setParameter(String key, String value) {
	}

	public void startListening(VerifierListener listener) {
		listener.onError(new SpeechError(NO_ENGINE));
	}

	public void stopListening() {
	}

	public void cancel(boolean isCancel) {
	}

	public void sendRequest(String cmd, String authId, SpeechListener listener) {
		listener.onCompleted(new SpeechError(NO_ENGINE));
	}

	public void getPasswordList(SpeechListener listener) {
		listener.onCompleted(new SpeechError(NO_ENGINE));
	}

	/**
	 * A password of length random digits for the user to read out.
	 */
	public String generatePassword(int length) {
		SecureRandom random = new SecureRandom();
		StringBuilder password = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			password.append(random.nextInt(10));
		}
		return password.toString();
	}
}
