/*
 * On a failed voice-delete request, calls TelbevoSDK.deleteVoice with the ID stored under
 * "regist_authID" (an empty string if unset). It then forwards the Volley error to the
 * RequestListener through ErrorUtil.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ErrorUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VoiceDeleteErrorListener implements Response.ErrorListener {

	private final RequestListener listener;
	final VoiceAPI voiceApi;
	
	VoiceDeleteErrorListener(VoiceAPI voiceApi,RequestListener listener) {
		this.voiceApi=voiceApi;
		this.listener = listener;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// This step runs before the listener null check, so it happens even when no one is
		// notified.
		String registID=TelbevoPrefrence.getInstance(voiceApi.context).getTelbevoString("regist_authID","");
		TelbevoSDK.deleteVoice(voiceApi.context,registID);
		if (listener != null) {
			ErrorUtil.error(voiceApi.context, error, listener);
		}
	}
	
}
