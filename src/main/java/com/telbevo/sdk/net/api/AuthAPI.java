/*
 * Binds a user and device to the server and fetches the server public key. authorize checks the
 * AuthInfo username and reads the app key, app id, public key and push id from TelbevoPrefrence.
 * It then builds a form map with device fields and queues a POST on the shared Volley queue with
 * both request flags on. getPubkey queues a bare POST with both flags off. Results come back
 * through listener objects built for each request; each one is given this instance and the
 * caller's listener.
 */
package com.telbevo.sdk.net.api;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.AuthInfo;
import com.telbevo.sdk.entity.ErrorInfo;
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

public class AuthAPI extends AbsAPI {
	Context context;
	AuthInfo authInfo;

	public AuthAPI(Context context, AuthInfo authInfo) {
		this.context = context;
		this.authInfo = authInfo;
	}

	public void authorize(final RequestListener requestListener) {
		// A null AuthInfo or an empty username fails at once with code 40001, with its message
		// looked up through ResultTools, and no request is sent.
		if (null == authInfo || StringUtils.isNullOrEmpty(authInfo.getUsername())) {
			if (null != requestListener){
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
			return;
		}
		try {
			String appKey = TelbevoPrefrence.getInstance(context).getTelbevoString("appKey", "");
			String app_id =TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
			// Unlike appKey and app_id, an empty public key or push id is not checked and is sent
			// as it is.
			String pubkey = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_mypublic", "");
			String push_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_pushid", "");
			// A missing app key or app id only shows a toast and returns; the listener is not
			// called, so a caller waiting on it gets no callback.
			if (StringUtils.isNullOrEmpty(appKey)) {
				ToastUtils.showToast(context, "appkey is null");
				return;
			}
			if (StringUtils.isNullOrEmpty(app_id)) {
				ToastUtils.showToast(context, "app_id is null");
				return;
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("app_id", app_id);
			params.put("username", authInfo.getUsername());
			params.put("device_id", AppUtil.getIMEI(context));
			
			params.put("pubkey", pubkey);
			params.put("push_id", push_id);
			params.put("device_hostname", authInfo.getDevice_hostname());
			params.put("device_type", authInfo.getDevice_platform());
			params.put("device_os", authInfo.getDevice_os());
			params.put("device_version", authInfo.getDevice_version());
			// appKey is passed both to the request and to AuthBindListener, together with app_id,
			// so the success handler receives them.
			JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context, appKey, ServerInterface.BIND.getUrl(),
					new AuthBindListener(this, requestListener, appKey,app_id), new AuthBindErrorListener(this, requestListener), params);
			jsonObjectPostRequest.setNeedDecodeAndRSA(true, true);
			VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
		} catch (Exception e) {
			// Any exception while building or queueing is reported as a failure with an empty code
			// and the message text, which becomes the string "null" when the exception has no
			// message.
			e.printStackTrace();
			if (null != requestListener) {
				requestListener.onFailed(new ErrorInfo("", String.valueOf(e.getMessage())));
			}
		}
	}

	/**
	 * Fetches the public key with no app key, no parameters and both request flags off; any
	 * exception is reported to the listener.
	 */
	public void getPubkey(final RequestListener requestListener) {
		try {
			PostParams params = new PostParams();
			JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context, "", ServerInterface.GETPUBKEY.getUrl(), new AuthPubkeyListener(this, requestListener),
					new AuthPubkeyErrorListener(this, requestListener), params);
			jsonObjectPostRequest.setNeedDecodeAndRSA(false, false);
			VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
		} catch (Exception e) {
			if (null != requestListener) {
				requestListener.onFailed(new ErrorInfo("", String.valueOf(e.getMessage())));
			}
		}
	}
	
	
}
