/*
 * Forwards a voice request's Volley error, with the VoiceAPI's context, to ErrorUtil for the
 * caller's RequestListener; a null listener means the error is dropped.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ErrorUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VoiceErrorListener implements Response.ErrorListener {

	private final RequestListener listener;
	final VoiceAPI voiceApi;
	VoiceErrorListener(VoiceAPI voiceApi,RequestListener listener) {
		this.voiceApi=voiceApi;
		this.listener = listener;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (listener != null) {
			ErrorUtil.error(voiceApi.context, error, listener);
		}
	}
	
}
