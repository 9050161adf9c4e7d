/*
 * Parses a QR-auth JSON reply into QRAuthResponse and reports it to a RequestListener. On
 * Constants.STATUS_OK the reply's details are copied into a Bundle for onSuccess. Other codes
 * produce an ErrorInfo for onFailed.
 */
package com.telbevo.sdk.net.api;

import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.QRAuthResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.StringUtils;
import com.android.volley.Response;

import org.json.JSONObject;

final class QRAuthResponseListener implements Response.Listener {
	private final RequestListener listener;
	final QRAuthAPI qrAuthApi;

	QRAuthResponseListener(QRAuthAPI qrAuthApi, RequestListener listener) {
		this.qrAuthApi = qrAuthApi;
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonResponse = (JSONObject) response;
		QRAuthResponse ret = GsonTools.getPerson(jsonResponse.toString(), QRAuthResponse.class);
		// A reply that parses to null, or a missing listener, ends here without any callback.
		if (ret == null || listener == null)
			return;
		if (Constants.STATUS_OK.equals(ret.code)) {
			// Callers read these values back by the literal keys below, so renaming a key changes
			// what every consumer of onSuccess must look up.
			Bundle bundle = new Bundle();
			bundle.putString("auth_type", ret.auth_type);
			bundle.putString("app_name", ret.app_name);
			bundle.putString("app_logo", ret.app_logo);
			bundle.putString("action_type", ret.action_type);
			bundle.putString("event_id", ret.event_id);
			bundle.putString("action_details", ret.action_details);
			bundle.putString("ip", ret.ip);
			listener.onSuccess(bundle);
		} else {
			ErrorInfo errorInfo = new ErrorInfo();
			errorInfo.status = ret.code;
			// The message mapped locally for the status code by ResultTools.getRegist_status is
			// preferred. It falls back to the server's message when StringUtils.isNotNull rejects
			// the lookup result.
			if (StringUtils.isNotNull(ResultTools.getRegist_status(qrAuthApi.context).get(ret.code)))
				errorInfo.errorMsg = ResultTools.getRegist_status(qrAuthApi.context).get(ret.code);
			else
				errorInfo.errorMsg = ret.message;
			listener.onFailed(errorInfo);
		}
	}
}
