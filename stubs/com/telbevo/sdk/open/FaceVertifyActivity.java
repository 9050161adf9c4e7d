/*
 * Stand-in for the SDK's face verification screen (front camera plus the maker's face service,
 * which is not rebuilt). It captures a face with FaceManager, sends it with
 * TelbevoSDK.faceCompare, and hands VERTIFY_SUCCESS with the reply's auth_token, VERTIFY_FAIL or
 * VERTIFY_CANCEL to TelbevoUISDK's handler.
 */
package com.telbevo.sdk.open;

import android.os.Bundle;

import com.telbevo.sdk.TelbevoCode;
import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.FaceInfo;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.ui.OnFaceCallBack;

public class FaceVertifyActivity extends OpenActivity implements OnFaceCallBack, RequestListener {

	@Override
	protected String layoutName() {
		return "telbevo_activity_face";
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
		openFaceCamera(this);
	}

	@Override
	public void onFaceResult(byte[] data) {
		showProgressDialog();
		TelbevoSDK.faceCompare(this, new FaceInfo(token, username, data), this);
	}

	@Override
	public void onSuccess(Bundle bundle) {
		finishWith(TelbevoCode.VERTIFY_SUCCESS, bundle);
	}

	@Override
	public void onFailed(ErrorInfo errorInfo) {
		fail(errorInfo);
	}
}
