/*
 * Turns the reply to a push pull into callbacks. On the OK code, the eleven message fields of the
 * PullResponse are copied into a Bundle for onSuccess; otherwise the code, with a message from the
 * table or the server, goes to onFailed. Nothing is persisted.
 */
package com.telbevo.sdk.net.api;

import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.PullResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.StringUtils;
import com.android.volley.Response;

import org.json.JSONObject;

final class PushPullListener implements Response.Listener {

    final PushAPI pushAPI;
    private final RequestListener listener;

    PushPullListener(PushAPI pushAPI, RequestListener listener) {
        this.pushAPI = pushAPI;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        PullResponse pullResult = (PullResponse) GsonTools.getPerson(json.toString(), PullResponse.class);
        // A null parse or no listener stops handling with no callback.
        if (pullResult != null && listener != null) {
            if (Constants.STATUS_OK.equals(pullResult.code)) {
                // Bundle keys equal the response field names, so callers read values such as
                // getString("message_id"); any field absent from the reply is stored as null.
                Bundle bundle = new Bundle();
                bundle.putString("type", pullResult.type);
                bundle.putString("auth_type", pullResult.auth_type);
                bundle.putString("action_type", pullResult.action_type);
                bundle.putString("action_details", pullResult.action_details);
                bundle.putString("info_title", pullResult.info_title);
                bundle.putString("info_content", pullResult.info_content);
                bundle.putString("message_id", pullResult.message_id);
                bundle.putString("event_id", pullResult.event_id);
                bundle.putString("app_logo", pullResult.app_logo);
                bundle.putString("app_name", pullResult.app_name);
                bundle.putString("ip", pullResult.ip);
                listener.onSuccess(bundle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.status = pullResult.code;
                // The status table is consulted first; when it has no non-null text for this code,
                // PullResponse.message is used instead.
                if (StringUtils.isNotNull((String) ResultTools.getRegist_status(pushAPI.context).get(pullResult.code))) {
                    errorInfo.errorMsg = (String) ResultTools.getRegist_status(pushAPI.context).get(pullResult.code);
                } else {
                    errorInfo.errorMsg = pullResult.message;
                }
                listener.onFailed(errorInfo);
            }
        }
    }
}
