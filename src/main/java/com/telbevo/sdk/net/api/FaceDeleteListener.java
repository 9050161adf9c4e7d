/*
 * Handles the face deletion reply. On the OK code the stored face id is cleared and the listener
 * gets an empty Bundle; otherwise it receives an ErrorInfo with the code and a message.
 */
package com.telbevo.sdk.net.api;

import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.SubBaseResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.StringUtils;
import com.android.volley.Response;

import org.json.JSONObject;

final class FaceDeleteListener implements Response.Listener {

    final FaceAPI faceAPI;
    private final RequestListener listener;

    FaceDeleteListener(FaceAPI faceAPI, RequestListener listener) {
        this.faceAPI = faceAPI;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        SubBaseResponse subBaseResponse = (SubBaseResponse) GsonTools.getPerson(json.toString(), SubBaseResponse.class);
        // With a null parse or no listener, nothing happens, including the preference update
        // below.
        if (subBaseResponse != null && listener != null) {
            if (Constants.STATUS_OK.equals(subBaseResponse.code)) {
                // Writing an empty string clears telbevo_face_id, which the bind handler sets on
                // success, so the face id from the last bind no longer appears in preferences.
                TelbevoPrefrence.getInstance(faceAPI.context).putTelbevoString("telbevo_face_id", "");
                Bundle bundle = new Bundle();
                listener.onSuccess(bundle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.status = subBaseResponse.code;
                // Non-null table text for the code wins; otherwise the server message is used.
                if (StringUtils.isNotNull((String) ResultTools.getRegist_status(faceAPI.context).get(subBaseResponse.code))) {
                    errorInfo.errorMsg = (String) ResultTools.getRegist_status(faceAPI.context).get(subBaseResponse.code);
                } else {
                    errorInfo.errorMsg = subBaseResponse.message;
                }
                listener.onFailed(errorInfo);
            }
        }
    }
}
