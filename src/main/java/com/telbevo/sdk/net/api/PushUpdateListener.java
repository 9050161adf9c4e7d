/*
 * Handles the reply to a push id update. An OK code yields an empty Bundle to onSuccess, and any
 * other code yields an ErrorInfo with a message to onFailed.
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

final class PushUpdateListener implements Response.Listener {

    final PushAPI pushAPI;
    private final RequestListener listener;

    PushUpdateListener(PushAPI pushAPI, RequestListener listener) {
        this.pushAPI = pushAPI;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        // The reply is parsed as a SubBaseResponse, though only code and message are read.
        SubBaseResponse baseResponse = (SubBaseResponse) GsonTools.getPerson(json.toString(), SubBaseResponse.class);
        // A null parse or no listener ends handling without a callback.
        if (baseResponse != null && listener != null) {
            if (Constants.STATUS_OK.equals(baseResponse.code)) {
                Bundle bundle = new Bundle();
                listener.onSuccess(bundle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.status = baseResponse.code;
                // Status-table text takes precedence; for example, a code missing from the table
                // falls back to the server message.
                if (StringUtils.isNotNull((String) ResultTools.getRegist_status(pushAPI.context).get(baseResponse.code))) {
                    errorInfo.errorMsg = (String) ResultTools.getRegist_status(pushAPI.context).get(baseResponse.code);
                } else {
                    errorInfo.errorMsg = baseResponse.message;
                }
                listener.onFailed(errorInfo);
            }
        }
    }
}
