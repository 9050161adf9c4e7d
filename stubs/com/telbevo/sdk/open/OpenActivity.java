/*
 * Part of the stand-ins for the SDK's own screens FaceTrainActivity, FaceVertifyActivity,
 * VoiceTrainActivity and VoiceVertifyActivity (camera and microphone checks with the maker's
 * sign-in service, which are not rebuilt). What they share: the token and username extras, and
 * handing one outcome to TelbevoUISDK's handler with the codes of TelbevoCode.
 */
package com.telbevo.sdk.open;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;

import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.ui.BaseActivity;
import com.telbevo.sdk.ui.FaceManager;
import com.telbevo.sdk.ui.OnFaceCallBack;
import com.telbevo.sdk.ui.TelbevoUISDK;
import com.telbevo.sdk.ui.weight.maskview.MaskView;
import com.telbevo.sdk.util.ResourceUtil;
import com.telbevo.sdk.util.StringUtils;
import com.telbevo.sdk.util.ToastUtils;

abstract class OpenActivity extends BaseActivity {
	protected String token;
	protected String username;
	private boolean reported;

	/**
	 * The layout, looked up by name like the SDK's other screens.
	 */
	protected abstract String layoutName();

	/**
	 * The code that the host gets when the user goes back.
	 */
	protected abstract int cancelCode();

	/**
	 * The code that the host gets when the check fails.
	 */
	protected abstract int failCode();

	/**
	 * Starts the check once the views are there.
	 */
	protected abstract void start();

	@Override
	protected int getContentViewID() {
		return ResourceUtil.getLayoutId(getApplicationContext(), layoutName());
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		token = getIntent().getStringExtra("token");
		username = getIntent().getStringExtra("username");
		if (StringUtils.isNullOrEmpty(token)) {
			// No token from the sign-in service: the SDK's calls would only toast and never answer,
			// so the refusal goes to the host at once.
			fail(new ErrorInfo("40001", ResultTools.getRegist_status(getApplicationContext()).get("40001")));
			return;
		}
		start();
	}

	protected View view(String idName) {
		return findViewById(ResourceUtil.getId(getApplicationContext(), idName));
	}

	/**
	 * Front camera preview under the face mask; each captured face goes to callBack.
	 */
	protected FaceManager openFaceCamera(OnFaceCallBack callBack) {
		FaceManager faceManager = new FaceManager(this);
		faceManager.setMaskView((MaskView) view("view_mask"));
		faceManager.setOnFaceCallBack(callBack);
		faceManager.setSurfaceView((SurfaceView) view("preview_face"));
		return faceManager;
	}

	/**
	 * Hands the outcome, with data when there is any, to the host's handler and closes the screen.
	 * Only the first outcome counts.
	 */
	protected void finishWith(int code, Bundle data) {
		if (reported) {
			return;
		}
		reported = true;
		dismissProgressDialog();
		Handler handler = TelbevoUISDK.getHandler();
		if (handler != null) {
			Message message = handler.obtainMessage(code);
			if (data != null) {
				message.setData(data);
			}
			handler.sendMessage(message);
		}
		finish();
	}

	/**
	 * A failure: the SDK's error text, when it gave one, then the failure code.
	 */
	protected void fail(ErrorInfo error) {
		if (error != null) {
			ToastUtils.showToast(getApplicationContext(), error.errorMsg);
		}
		finishWith(failCode(), null);
	}

	@Override
	public void onBackPressed() {
		finishWith(cancelCode(), null);
	}

	@Override
	protected void onViewClick(View v) {
	}
}
