/*
 * Stand-in for the SDK's face enrolment screen (front camera plus the maker's face service, which
 * is not rebuilt). It captures faces with FaceManager and sends them with TelbevoSDK.faceTrain as
 * steps 1 to 3 (step 3 completes the enrolment), and hands FACE_TRAIN_SUCCESS, FACE_TRAIN_FAIL or
 * FACE_TRAIN_CANCEL to TelbevoUISDK's handler.
 */
package com.telbevo.sdk.open;

import android.os.Bundle;

import com.telbevo.sdk.TelbevoCode;
import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.FaceInfo;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.ui.FaceManager;
import com.telbevo.sdk.ui.OnFaceCallBack;

public class FaceTrainActivity extends OpenActivity implements OnFaceCallBack, RequestListener {
	private static final int LAST_STEP = 3;
	private FaceManager faceManager;
	private int step = 1;

	@Override
	protected String layoutName() {
		return "telbevo_activity_face";
	}

	@Override
	protected int cancelCode() {
		return TelbevoCode.FACE_TRAIN_CANCEL;
	}

	@Override
	protected int failCode() {
		return TelbevoCode.FACE_TRAIN_FAIL;
	}

	@Override
	protected void start() {
		faceManager = openFaceCamera(this);
	}

	@Override
	public void onFaceResult(byte[] data) {
		showProgressDialog();
		TelbevoSDK.faceTrain(this, new FaceInfo(token, username, String.valueOf(step), data), this);
	}

	/**
	 * After an earlier step the next face is captured.
	 */
	@Override
	public void onSuccess(Bundle bundle) {
		if (step == LAST_STEP) {
			finishWith(TelbevoCode.FACE_TRAIN_SUCCESS, bundle);
		} else {
			step++;
			dismissProgressDialog();
			faceManager.setFaceLock(false);
		}
	}

	@Override
	public void onFailed(ErrorInfo errorInfo) {
		fail(errorInfo);
	}
}
