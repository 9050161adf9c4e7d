/*
 * Turns a QR-auth JSON reply into a callback on a RequestListener. The reply is parsed into
 * SubBaseResponse. A code equal to Constants.STATUS_OK gives onSuccess with an empty Bundle, and
 * any other code gives onFailed with an ErrorInfo.
 */
package com.telbevo.sdk.net.api;

import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.SubBaseResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.StringUtils;
import com.android.volley.Response;

import org.json.JSONObject;

final class QRAuthBaseResponseListener implements Response.Listener {
	private final RequestListener listener;
	final QRAuthAPI qrAuthApi;

	QRAuthBaseResponseListener(QRAuthAPI qrAuthApi, RequestListener listener) {
		this.qrAuthApi = qrAuthApi;
		this.listener = listener;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonResponse = (JSONObject) response;
		SubBaseResponse ret = GsonTools.getPerson(jsonResponse.toString(), SubBaseResponse.class);
		// If parsing yields null, or no listener was supplied, the call ends with no callback at
		// all.
		if (ret == null || listener == null)
			return;
		if (Constants.STATUS_OK.equals(ret.code)) {
			Bundle bundle = new Bundle();
			listener.onSuccess(bundle);
		} else {
			ErrorInfo errorInfo = new ErrorInfo();
			errorInfo.status = ret.code;
			// The text that ResultTools.getRegist_status maps to the code wins when
			// StringUtils.isNotNull accepts it; otherwise the server's own message is used.
			if (StringUtils.isNotNull(ResultTools.getRegist_status(qrAuthApi.context).get(ret.code)))
				errorInfo.errorMsg = ResultTools.getRegist_status(qrAuthApi.context).get(ret.code);
			else
				errorInfo.errorMsg = ret.message;
			listener.onFailed(errorInfo);
		}
	}

}
