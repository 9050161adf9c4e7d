/*
 * Handles the logout reply. On the OK code the SDK preferences are cleaned, the listener gets an
 * empty Bundle, and the PushService is stopped. Any other code is reported through onFailed with a
 * message from the status table or the server.
 */
package com.telbevo.sdk.net.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.SubBaseResponse;
import com.telbevo.sdk.socket.PushService;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.StringUtils;
import com.android.volley.Response;

import org.json.JSONObject;

final class LogoutListener implements Response.Listener {

    final LogoutAPI logoutAPI;
    private final RequestListener listener;

    LogoutListener(LogoutAPI logoutAPI, RequestListener listener) {
        this.logoutAPI = logoutAPI;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        SubBaseResponse subBaseResponse = (SubBaseResponse) GsonTools.getPerson(json.toString(), SubBaseResponse.class);
        // Without a listener the whole branch is skipped, so the preferences remain and the push
        // service keeps running.
        if (subBaseResponse != null && listener != null) {
            if (Constants.STATUS_OK.equals(subBaseResponse.code)) {
                // Cleaning happens before onSuccess, so whatever store state the listener reads
                // already reflects the clean.
                TelbevoPrefrence.getInstance(logoutAPI.context).clean();
                Bundle bundle = new Bundle();
                listener.onSuccess(bundle);
                // The service is stopped only after the callback returns, so an exception thrown
                // from onSuccess leaves it running.
                Context context = logoutAPI.context;
                Intent service = new Intent(logoutAPI.context, PushService.class);
                context.stopService(service);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.status = subBaseResponse.code;
                // Status-table text is preferred, with the server message as the fallback.
                if (StringUtils.isNotNull((String) ResultTools.getRegist_status(logoutAPI.context).get(subBaseResponse.code))) {
                    errorInfo.errorMsg = (String) ResultTools.getRegist_status(logoutAPI.context).get(subBaseResponse.code);
                } else {
                    errorInfo.errorMsg = subBaseResponse.message;
                }
                listener.onFailed(errorInfo);
            }
        }
    }
}
