/*
 * Unbinds a user from the server. The app key is read once at construction. logout checks the
 * username, then the token, then queues a form POST to the unbind endpoint on the shared Volley
 * queue with both request flags on. Replies go to LogoutListener and LogoutErrorListener.
 */
package com.telbevo.sdk.net.api;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.AppBaseInfo;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.net.JsonObjectPostRequest;
import com.telbevo.sdk.toolbox.PostParams;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.toolbox.VolleyTool;
import com.telbevo.sdk.util.AppUtil;
import com.telbevo.sdk.util.StringUtils;
import com.telbevo.sdk.util.ToastUtils;

public class LogoutAPI extends AbsAPI{
	Context context;
	private AppBaseInfo appBaseInfo;
	private String appKey;

	public LogoutAPI(Context context, AppBaseInfo appBaseInfo) {
		this.context = context;
		this.appBaseInfo = appBaseInfo;
		this.appKey=TelbevoPrefrence.getInstance(context).getTelbevoString("appKey", "");
	}

	public void logout(final RequestListener requestListener) {
		// The branches are exclusive: a missing username fails with 40001, a missing token only
		// shows a toast with no callback, and a request is built only when both are present.
		if (null == appBaseInfo || StringUtils.isNullOrEmpty(appBaseInfo.getUsername())) {
			if (null != requestListener){
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
		}else if(StringUtils.isNullOrEmpty(appBaseInfo.getToken())){
			ToastUtils.showToast(context, "token is null");
		}else{
			try {
				String app_id =TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
				PostParams params = new PostParams().addParam("app_id", app_id)
						.addParam("username", appBaseInfo.getUsername())
						.addParam("token", appBaseInfo.getToken())
						.addParam("device_id", AppUtil.getIMEI(context));
				JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context,this.appKey, ServerInterface.UNBIND.getUrl(),
						new LogoutListener(this, requestListener), new LogoutErrorListener(this, requestListener), params);
				jsonObjectPostRequest.setNeedDecodeAndRSA(true, true);
				VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
			} catch (Exception e) {
				// A failure while building or queueing is only printed; the listener hears
				// nothing.
				e.printStackTrace();
			}
		}
	}

}
