/*
 * Handles the JSON reply to a voice request, parsed into SubBaseResponse. Constants.STATUS_OK
 * yields onSuccess with an empty Bundle. Any other code reports an ErrorInfo through onFailed,
 * then clears the stored "authID" and calls TelbevoSDK.deleteVoice with the ID under
 * "regist_authID".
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

final class VoiceResponseListener implements Response.Listener  {
	private final RequestListener listener;
	final VoiceAPI voiceApi;
	VoiceResponseListener(VoiceAPI voiceApi, RequestListener listener){
		this.voiceApi=voiceApi;
		this.listener=listener;
	}
	@Override
	public final void onResponse(Object response) {
		JSONObject jsonResponse = (JSONObject) response;
		SubBaseResponse ret = GsonTools.getPerson(jsonResponse.toString(), SubBaseResponse.class);
		// Because this returns when the listener is null, the failure-path cleanup also runs only
		// when a listener is present.
		if (ret == null || listener == null)
			return;
		if(Constants.STATUS_OK.equals(ret.code))
		{
			Bundle bundle = new Bundle();
			listener.onSuccess(bundle);
		}else{
			ErrorInfo errorInfo = new ErrorInfo();
			errorInfo.status =ret.code;
			if(StringUtils.isNotNull(ResultTools.getRegist_status(voiceApi.context).get(ret.code))){
				errorInfo.errorMsg =ResultTools.getRegist_status(voiceApi.context).get(ret.code);
			}else{
				errorInfo.errorMsg =ret.message;
			}
			// The listener hears of the failure before the stored state changes, so code run
			// inside onFailed still sees the old "authID".
			listener.onFailed(errorInfo);
			TelbevoPrefrence.getInstance(voiceApi.context).putTelbevoString("authID", "");
			String registID=TelbevoPrefrence.getInstance(voiceApi.context).getTelbevoString("regist_authID","");
			TelbevoSDK.deleteVoice(voiceApi.context,registID);
		}
	}
}
