/*
 * Sends a scanned QR code's data to the server, and separately sends a confirmation carrying an
 * agree value and an event id. qrAuth validates the username, QR data and token, fills in missing
 * coordinates from stored values, and posts the QR data with location and language. qrConfirm
 * posts the agree value and event id with the same identity fields. Both queue form POSTs on the
 * shared Volley queue with both request flags on, carrying the app key read once at construction,
 * and each reports through its own listener pair.
 */
package com.telbevo.sdk.net.api;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.QRAuthInfo;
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

public class QRAuthAPI extends AbsAPI {
	Context context;
	private QRAuthInfo qrAuthInfo;
	private String appKey;

	public QRAuthAPI(Context context, QRAuthInfo qrAuthInfo) {
		this.context = context;
		this.qrAuthInfo = qrAuthInfo;
		this.appKey = TelbevoPrefrence.getInstance(context).getTelbevoString("appKey", "");

	}

	/**
	 * 扫描二维码结果接口
	 */
	public void qrAuth(final RequestListener requestListener) {
		if (null == qrAuthInfo || StringUtils.isNullOrEmpty(qrAuthInfo.getUsername()) || StringUtils.isNullOrEmpty(qrAuthInfo.getQrdata())) {
			if (null != requestListener) {
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
			return;
		}
		if (StringUtils.isNullOrEmpty(qrAuthInfo.getToken())) {
			ToastUtils.showToast(context, "token is null");
			return;
		}
		try {
			// Stored coordinates are used only when both longitude and latitude are empty; if
			// either was set, the caller's values are kept, even when the other is empty. The fill
			// writes into the shared qrAuthInfo, so a later qrConfirm on this instance sends the
			// stored values too.
			if (StringUtils.isNullOrEmpty(qrAuthInfo.getLongitude()) && StringUtils.isNullOrEmpty(qrAuthInfo.getLatitude())) {
				qrAuthInfo.setLongitude(TelbevoPrefrence.getInstance(context).getString("telbevo_Longitude", ""));
				qrAuthInfo.setLatitude(TelbevoPrefrence.getInstance(context).getString("telbevo_Latitude", ""));
			}
			String app_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
			PostParams params = new PostParams().addParam("app_id", app_id).addParam("username", qrAuthInfo.getUsername()).addParam("token", qrAuthInfo.getToken())
					.addParam("device_id", AppUtil.getIMEI(context)).addParam("qrdata", qrAuthInfo.getQrdata()).addParam("longitude", qrAuthInfo.getLongitude()).addParam("latitude", qrAuthInfo.getLatitude());
			// The language is added after the other fields: "cn" when AppUtil.isZh(context) is
			// true, otherwise "en".
			if (AppUtil.isZh(context)) {
				params.addParam("language", "cn");
			} else {
				params.addParam("language", "en");
			}
			JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context, this.appKey, ServerInterface.QR_AUTH.getUrl(),
					new QRAuthResponseListener(this, requestListener), new QRAuthErrorListener(this, requestListener), params);
			jsonObjectPostRequest.setNeedDecodeAndRSA(true, true);
			VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 扫描二维码确认接口
	 */
	public void qrConfirm(final RequestListener requestListener) {
		// Confirmation needs username, agree and event id; if any one is empty, it fails with
		// 40001.
		if (null == qrAuthInfo || StringUtils.isNullOrEmpty(qrAuthInfo.getUsername())|| StringUtils.isNullOrEmpty(qrAuthInfo.getAgree()) || StringUtils.isNullOrEmpty(qrAuthInfo.getEvent_id())) {
			if (null != requestListener) {
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
		} else if (StringUtils.isNullOrEmpty(qrAuthInfo.getToken())) {
			// Unlike in qrAuth, a missing token here both shows a toast and reports 40001 to the
			// listener.
			ToastUtils.showToast(context, "token is null");
			if (null != requestListener) {
				requestListener.onFailed(new ErrorInfo("40001", (String) ResultTools.getRegist_status(context).get("40001")));
			}
		} else {
			try {
				String app_id = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", "");
				Map<String, String> params = new HashMap<String, String>();
				params.put("token", qrAuthInfo.getToken());
				params.put("device_id", AppUtil.getIMEI(context));
				params.put("app_id", app_id);
				// Coordinates are neither checked nor filled here; whatever qrAuthInfo holds,
				// possibly null or empty, is sent.
				params.put("longitude", qrAuthInfo.getLongitude());
				params.put("latitude", qrAuthInfo.getLatitude());
				params.put("username", qrAuthInfo.getUsername());
				params.put("agree", qrAuthInfo.getAgree());
				params.put("event_id", qrAuthInfo.getEvent_id());
				if (AppUtil.isZh(context)) {
					params.put("language", "cn");
				} else {
					params.put("language", "en");
				}
				JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(context, this.appKey, ServerInterface.QR_CONFIRM.getUrl(),
						new QRAuthBaseResponseListener(this, requestListener), new QRAuthFailureErrorListener(this, requestListener), params);
				jsonObjectPostRequest.setNeedDecodeAndRSA(true, true);
				VolleyTool.getInstace(context).getRequestQueue().add(jsonObjectPostRequest);
			} catch (Exception e) {
				// In either method, exceptions are only printed; the listener is not called.
				e.printStackTrace();
			}
		}
	}
}
