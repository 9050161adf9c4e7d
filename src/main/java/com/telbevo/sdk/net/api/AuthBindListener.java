/*
 * Handles a successful HTTP reply to the bind request. The JSON body is parsed into a
 * BindResponse. On the OK status code, the app key and app id captured at construction are written
 * to TelbevoPrefrence, along with the registration id, face id, token and the AuthAPI's username,
 * and the token and voice_id are passed to the listener in a Bundle. Any other code becomes an
 * ErrorInfo sent to onFailed.
 */
package com.telbevo.sdk.net.api;

import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.BindResponse;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.StringUtils;
import com.android.volley.Response;

import org.json.JSONObject;

final class AuthBindListener implements Response.Listener {

    final AuthAPI authAPI;
    private final String appKey;
    private final RequestListener listener;
    private final String appId;

    AuthBindListener(AuthAPI authAPI, RequestListener requestListener, String appKey, String appId) {
        this.authAPI = authAPI;
        this.listener = requestListener;
        this.appKey = appKey;
        this.appId = appId;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        BindResponse bindResponse = (BindResponse) GsonTools.getPerson(json.toString(), BindResponse.class);
        // If parsing yields null, no callback of any kind fires and the caller never hears back.
        if (bindResponse != null) {
            if (Constants.STATUS_OK.equals(bindResponse.code)) {
                String savedAppKey = appKey;
                String savedAppId = this.appId;
                // Preferences are written whether or not a listener is present; VoiceAPI later
                // reads appKey and telbevo_app_id.
                TelbevoPrefrence.getInstance(authAPI.context).putTelbevoString("appKey", savedAppKey);
                TelbevoPrefrence.getInstance(authAPI.context).putTelbevoString("telbevo_app_id", savedAppId);
                String token = bindResponse.token;
                String voiceId = bindResponse.voice_id;
                String regId = bindResponse.reg_id;
                String faceId = bindResponse.face_id;
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                bundle.putString("voice_id", voiceId);
                // The reg_id is stored under authID, the key that VoiceAPI.hasVoice tests and that
                // voiceTrain sends as region_id.
                TelbevoPrefrence.getInstance(authAPI.context).putTelbevoString("authID", regId);
                TelbevoPrefrence.getInstance(authAPI.context).putTelbevoString("telbevo_face_id", faceId);
                TelbevoPrefrence.getInstance(authAPI.context).putTelbevoString("telbevo_token", token);
                TelbevoPrefrence.getInstance(authAPI.context).putTelbevoString("telbevo_username", authAPI.authInfo.getUsername());
                if (listener != null) {
                    listener.onSuccess(bundle);
                }
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.status = bindResponse.code;
                // The message comes from the status table keyed by code. For example, a code with
                // no entry in the table falls back to the server's own message text.
                if (StringUtils.isNotNull((String) ResultTools.getRegist_status(authAPI.context).get(bindResponse.code))) {
                    errorInfo.errorMsg = (String) ResultTools.getRegist_status(authAPI.context).get(bindResponse.code);
                } else {
                    errorInfo.errorMsg = bindResponse.message;
                }
                if (listener != null) {
                    listener.onFailed(errorInfo);
                }
            }
        }
    }
}
