/*
 * Handles the reply to the public key request. The body is parsed once for the status fields and
 * once for the key, and a returned key is cached in preferences and passed to the listener.
 */
package com.telbevo.sdk.net.api;

import android.os.Bundle;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.BaseResponse;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.SubBaseResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.android.volley.Response;

import org.json.JSONObject;

final class AuthPubkeyListener implements Response.Listener {

    final AuthAPI authAPI;
    private final RequestListener listener;

    AuthPubkeyListener(AuthAPI api, RequestListener listener) {
        authAPI = api;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // A null BaseResponse ends handling silently, with no callback.
        BaseResponse baseResponse = (BaseResponse) GsonTools.getPerson(json.toString(), BaseResponse.class);
        if (baseResponse != null) {
            // The response code is not checked; only a body that carries a public key is treated as
            // success, and any other is reported as a failure.
            SubBaseResponse subBaseResponse = (SubBaseResponse) GsonTools.getPerson(json.toString(), SubBaseResponse.class);
            // Because the listener check is part of this condition, a key that arrives with no
            // listener is neither cached under telbevo_pubkey nor delivered.
            if (subBaseResponse != null && subBaseResponse.pubkey != null && listener != null) {
                Bundle bundle = new Bundle();
                bundle.putString("pubkey", subBaseResponse.pubkey);
                TelbevoPrefrence.getInstance(authAPI.context).putTelbevoString("telbevo_pubkey", subBaseResponse.pubkey);
                listener.onSuccess(bundle);
            } else if (listener != null) {
                // The failure carries the server's raw code and message, without the status-table
                // lookup that the other listeners use.
                listener.onFailed(new ErrorInfo(baseResponse.code, baseResponse.message));
            }
        }
    }
}
