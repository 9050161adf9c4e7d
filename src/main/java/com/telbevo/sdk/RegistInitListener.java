/*
 * Init callback for the registration verifier. Any non-zero engine code is shown to the user as a
 * toast that includes the code, while success is silent.
 */
package com.telbevo.sdk;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.telbevo.sdk.util.ToastUtils;

final class RegistInitListener implements InitListener {
	private final Context context;

	RegistInitListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onInit(int errorCode) {
		if (0 != errorCode) {
			ToastUtils.showToast(context, "Fail to init engine, error code:" + errorCode);
		}
	}
}
