/*
 * Forwards a failed push request's Volley error to the caller's RequestListener through ErrorUtil,
 * using the owning PushAPI's context; without a listener the error is silently dropped.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ErrorUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PushErrorListener implements Response.ErrorListener {
	private final RequestListener listener;
	final PushAPI pushApi;

	PushErrorListener(PushAPI pushApi, RequestListener listener) {
		this.pushApi = pushApi;
		this.listener = listener;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (listener != null) {
			ErrorUtil.error(pushApi.context, error, listener);
		}
	}
}
