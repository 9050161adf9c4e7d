/*
 * Handles the reply to a voice-delete request. The JSON is parsed into SubBaseResponse and checked
 * against Constants.STATUS_OK. Success clears the local voice state before the listener's
 * onSuccess, and any other code builds an ErrorInfo for onFailed. Unlike in the sibling listeners,
 * a null listener skips only the callbacks, not the cleanup.
 */
package com.telbevo.sdk.net.api;

import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.SubBaseResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.StringUtils;
import com.android.volley.Response;

import org.json.JSONObject;

final class VoiceDeleteResponseListener implements Response.Listener {
	private final RequestListener listener;
	final VoiceAPI voiceApi;
	VoiceDeleteResponseListener(VoiceAPI voiceApi, RequestListener listener){
		this.voiceApi=voiceApi;
		this.listener=listener;
	}
	@Override
	public final void onResponse(Object response) {
		JSONObject jsonResponse = (JSONObject) response;
		SubBaseResponse ret = GsonTools.getPerson(jsonResponse.toString(), SubBaseResponse.class);
		// A parse failure skips the local cleanup as well as the callback.
		if (ret == null)
			return;
		if(Constants.STATUS_OK.equals(ret.code))
		{
			// The ID stored under "authID" must be read before the step below blanks it; reversing
			// the order would pass an empty string to deleteVoice.
			String registID=TelbevoPrefrence.getInstance(voiceApi.context).getTelbevoString("authID","");
			TelbevoSDK.deleteVoice(voiceApi.context,registID);
			TelbevoPrefrence.getInstance(voiceApi.context).putTelbevoString("voice_id", "");
			TelbevoPrefrence.getInstance(voiceApi.context).putTelbevoString("authID", "");
			Bundle bundle = new Bundle();
			if (listener != null)
				listener.onSuccess(bundle);
		}else{
			ErrorInfo errorInfo = new ErrorInfo();
			errorInfo.status =ret.code;
			// The message mapped for the code wins over the server's message.
			if(StringUtils.isNotNull(ResultTools.getRegist_status(voiceApi.context).get(ret.code))){
				errorInfo.errorMsg =ResultTools.getRegist_status(voiceApi.context).get(ret.code);
			}else{
				errorInfo.errorMsg =ret.message;
			}
			if (listener != null)
				listener.onFailed(errorInfo);
		}
		
	}
}
