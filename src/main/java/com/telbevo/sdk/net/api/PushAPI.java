/*
 * Calls the pull endpoint with a language code and updates the user's push id on the server. Both
 * calls read the app id from TelbevoPrefrence, take the token and username from AppBaseInfo, and
 * add the device id. Each then queues a form POST on the shared Volley queue with both request
 * flags on. The reply goes to a listener pair built with this instance and the caller's listener.
 */
package com.telbevo.sdk.net.api;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.AppBaseInfo;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.net.JsonObjectPostRequest;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.toolbox.VolleyTool;
import com.telbevo.sdk.util.AppUtil;
import com.telbevo.sdk.util.StringUtils;
import com.telbevo.sdk.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PushAPI extends AbsAPI{
	Context context;
	private AppBaseInfo appBaseInfo;
	private String appKey;

	public PushAPI(Context context, AppBaseInfo appBaseInfo) {
		this.context = context;
		this.appBaseInfo = appBaseInfo;
		this.appKey= TelbevoPrefrence.getInstance(context).getTelbevoString("appKey", "");
	}
	
	public void pull(final RequestListener requestListener) {
		// pull checks only that appBaseInfo exists, not the username, so an empty username is sent
		// as it is and a null one is put into the map as null.
		if (null == appBaseInfo) {
			if (null != requestListener){
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
		}else if(StringUtils.isNullOrEmpty(appBaseInfo.getToken())){
			ToastUtils.showToast(context, "token is null");
		}else{
			try {
				String app_id =TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
				Map<String,String> params = new HashMap<String, String>();
				params.put("token", appBaseInfo.getToken());
				params.put("device_id", AppUtil.getIMEI(context));
				params.put("app_id", app_id);
				// The language is "cn" when AppUtil.isZh(context) is true and "en" in every other
				// case.
				if (AppUtil.isZh(context)) {
					params.put("language", "cn");
				} else {
					params.put("language", "en");
				}
				params.put("username", appBaseInfo.getUsername());
				JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context, this.appKey, ServerInterface.PULL.getUrl(),
						new PushPullListener(this, requestListener), new PushPullErrorListener(this, requestListener), params);
				jsonObjectPostRequest.setNeedDecodeAndRSA(true, true);
				VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 更新push_id
	 */
	public void updatePushId(final RequestListener requestListener) {
		// A push id update needs both a username and a push id; if either is empty, it fails with
		// 40001 before the token is checked. An empty token then only shows a toast, with no
		// callback.
		if (null == appBaseInfo || StringUtils.isNullOrEmpty(appBaseInfo.getUsername()) || StringUtils.isNullOrEmpty(appBaseInfo.getPush_id())) {
			if (null != requestListener){
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
			return;
		}
		if (StringUtils.isNullOrEmpty(appBaseInfo.getToken())) {
			ToastUtils.showToast(context, "token is null");
			return;
		}
		try {
			String app_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
			Map<String, String> params = new HashMap<String, String>();
			params.put("app_id", app_id);
			params.put("device_id", AppUtil.getIMEI(context));
			params.put("username", appBaseInfo.getUsername());
			params.put("token", appBaseInfo.getToken());
			params.put("push_id", appBaseInfo.getPush_id());
			// Success goes to PushUpdateListener and errors to PushErrorListener.
			JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context, this.appKey, ServerInterface.UPDATE_PUSHID.getUrl(), new PushUpdateListener(this, requestListener), new PushErrorListener(this, requestListener), params);
			jsonObjectPostRequest.setNeedDecodeAndRSA(true, true);
			VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
		} catch (Exception e) {
			// In both methods, exceptions are only printed; the listener is not called.
			e.printStackTrace();
		}
	}
}
