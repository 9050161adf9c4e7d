/*
 * Handles the Volley error callback for a QR-auth request by handing the error and the QRAuthAPI's
 * context to ErrorUtil for the caller's RequestListener; a null listener means the error is
 * ignored.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ErrorUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class QRAuthFailureErrorListener implements Response.ErrorListener {
	private final RequestListener listener;
	final QRAuthAPI qrAuthApi;
	
	QRAuthFailureErrorListener(QRAuthAPI qrAuthApi,RequestListener listener) {
		this.qrAuthApi = qrAuthApi;
		this.listener = listener;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (listener != null) {
			ErrorUtil.error(qrAuthApi.context, error, listener);
		}
	}
	
}
