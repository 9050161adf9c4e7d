/*
 * Trains, deletes and compares a user's face data on the server, and checks locally whether a face
 * id is stored. The app key is read once in the constructor. Each call first validates the
 * FaceInfo fields it needs, then reads the app id from TelbevoPrefrence. Train and compare upload
 * the face as a multipart file through FaceAscyTask, which gets the caller's listener. Delete
 * sends a form POST on the shared Volley queue with both request flags on and its own listener
 * objects.
 */
package com.telbevo.sdk.net.api;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.FaceInfo;
import com.telbevo.sdk.entity.FormFile;
import com.telbevo.sdk.net.FaceAscyTask;
import com.telbevo.sdk.net.JsonObjectPostRequest;
import com.telbevo.sdk.toolbox.PostParams;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.toolbox.VolleyTool;
import com.telbevo.sdk.util.AppUtil;
import com.telbevo.sdk.util.StringUtils;
import com.telbevo.sdk.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FaceAPI extends AbsAPI {
	Context context;
	private FaceInfo faceInfo;
	private String appKey;

	public FaceAPI(Context context, FaceInfo faceInfo) {
		this.context = context;
		this.faceInfo = faceInfo;
		// Read only here, so an app key saved after construction is not seen by this instance; an
		// absent key becomes an empty string.
		this.appKey = TelbevoPrefrence.getInstance(context).getTelbevoString("appKey", "");
	}

	public void faceTrain(final RequestListener requestListener) {
		// Training needs username, step and face; if any one is missing, the call fails with 40001
		// before the token is checked.
		if (null == faceInfo || StringUtils.isNullOrEmpty(faceInfo.getUsername()) || StringUtils.isNullOrEmpty(faceInfo.getStep()) || faceInfo.getFace() == null) {
			if (null != requestListener){
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
			return;
		}
		// An empty token only shows a toast and returns; the listener is not called.
		if (StringUtils.isNullOrEmpty(faceInfo.getToken())) {
			ToastUtils.showToast(context, "token is null");
			return;
		}
		try {
			String app_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
			PostParams params = new PostParams().addParam("token", faceInfo.getToken()).addParam("app_id", app_id).addParam("username", faceInfo.getUsername())
					.addParam("step", faceInfo.getStep()).addParam("device_id", AppUtil.getIMEI(context));
			// The face goes out under the form field name "face" with a fixed file name, while the
			// step travels among the text fields.
			FormFile file = new FormFile("face", faceInfo.getFace(), "noName");
			FaceAscyTask postAsyncTask = new FaceAscyTask(context, appKey, ServerInterface.FACE_TRAIN.getUrl(), params, file);
			postAsyncTask.setListener(requestListener);
			postAsyncTask.execute();
		} catch (Exception e) {
			// Exceptions thrown while building or starting the task are only printed and are not
			// passed to the listener.
			e.printStackTrace();
		}
	}

	public void faceDelete(final RequestListener requestListener) {
		// Deletion needs no face image, only the username and then the token.
		if (null == faceInfo || StringUtils.isNullOrEmpty(faceInfo.getUsername())) {
			if (null != requestListener){
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
			return;
		}
		if (StringUtils.isNullOrEmpty(faceInfo.getToken())) {
			ToastUtils.showToast(context, "token is null");
			return;
		}
		try {
			String app_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
			Map<String, String> params = new HashMap<String, String>();
			params.put("app_id", app_id);
			params.put("username", faceInfo.getUsername());
			params.put("token", faceInfo.getToken());
			params.put("device_id", AppUtil.getIMEI(context));
			JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context, this.appKey, ServerInterface.FACE_DELETE.getUrl(), new FaceDeleteListener(this, requestListener),
					new FaceDeleteErrorListener(this, requestListener), params);
			jsonObjectPostRequest.setNeedDecodeAndRSA(true, true);
			VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void faceCompare(final RequestListener requestListener) {
		// Compare needs username and face but sends no step field, unlike training.
		if (null == faceInfo || StringUtils.isNullOrEmpty(faceInfo.getUsername()) || faceInfo.getFace() == null) {
			if (null != requestListener){
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
			return;
		}
		if (StringUtils.isNullOrEmpty(faceInfo.getToken())) {
			ToastUtils.showToast(context, "token is null");
			return;
		}
		try {
			String app_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
			PostParams params = new PostParams().addParam("token", faceInfo.getToken()).addParam("app_id", app_id).addParam("username", faceInfo.getUsername())
					.addParam("device_id", AppUtil.getIMEI(context));
			FormFile file = new FormFile("face", faceInfo.getFace(), "noName");
			FaceAscyTask postAsyncTask = new FaceAscyTask(context, this.appKey, ServerInterface.FACE_COMPARE.getUrl(), params, file);
			postAsyncTask.setListener(requestListener);
			postAsyncTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 判断该用户是否存在face_id
	 *
	 * @return
	 */
	public boolean hasFace() {
		// Checks only the value stored locally under telbevo_face_id, with an empty string as the
		// default; no request is made.
		String face_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_face_id", "");
		return StringUtils.isNotNull(face_id);
	}

}
