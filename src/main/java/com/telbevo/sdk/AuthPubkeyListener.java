/*
 * Resumes authorization once a public-key request has answered. On success it builds an AuthAPI
 * from the kept AuthInfo and calls authorize with the caller's listener. On failure the caller
 * gets error code 60001. TelbevoSDK.authorize installs it when no server key is stored.
 */
package com.telbevo.sdk;

import android.content.Context;
import android.os.Bundle;

import com.telbevo.sdk.entity.AuthInfo;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.net.api.AuthAPI;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;

/**
 * 功能描述：获取公钥后继续授权
 */
final class AuthPubkeyListener implements RequestListener {
	private final Context context;
	private final AuthInfo info;
	private final RequestListener listener;

	AuthPubkeyListener(Context context, AuthInfo info, RequestListener listener) {
		this.context = context;
		this.info = info;
		this.listener = listener;
	}

	@Override
	public final void onFailed(ErrorInfo errrorinfo) {
		// The incoming error is not passed on; the caller always sees code 60001, with its message
		// taken from the map returned by ResultTools.getRegist_status for this context.
		ErrorInfo info = new ErrorInfo("60001", (String) ResultTools.getRegist_status(context).get("60001"));
		listener.onFailed(info);
	}

	@Override
	public final void onSuccess(Bundle bundle) {
		AuthAPI authAPI = new AuthAPI(context, info);
		authAPI.authorize(listener);
	}
}
