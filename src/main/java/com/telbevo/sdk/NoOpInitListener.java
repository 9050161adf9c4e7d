/*
 * Init callback that ignores the engine's result code. TelbevoSDK uses it where a verifier is
 * created without reporting init failures.
 */
package com.telbevo.sdk;

import com.iflytek.cloud.InitListener;

final class NoOpInitListener implements InitListener {

	@Override
	public final void onInit(int code) {
	}
}
