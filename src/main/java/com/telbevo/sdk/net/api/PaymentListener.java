/*
 * Handles the payment reply, parsed into a PayResponse. On the OK code the reg_id is stored and
 * the auth_token is handed to the listener; otherwise an ErrorInfo is sent.
 */
package com.telbevo.sdk.net.api;

import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.PayResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.StringUtils;
import com.android.volley.Response;

import org.json.JSONObject;

final class PaymentListener implements Response.Listener {

    final PaymentAPI paymentAPI;
    private final RequestListener listener;

    PaymentListener(PaymentAPI paymentAPI, RequestListener requestListener) {
        this.paymentAPI = paymentAPI;
        this.listener = requestListener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        PayResponse authToken = (PayResponse) GsonTools.getPerson(json.toString(), PayResponse.class);
        // A null parse or an absent listener ends handling with no callback and no preference
        // write.
        if (authToken != null && listener != null) {
            if (Constants.STATUS_OK.equals(authToken.code)) {
                String reg_id = authToken.reg_id;
                // This overwrites authID, the same key the bind handler fills, so
                // VoiceAPI.hasVoice and voiceTrain see this latest value afterwards.
                TelbevoPrefrence.getInstance(paymentAPI.context).putTelbevoString("authID", reg_id);
                Bundle bundle = new Bundle();
                // Only auth_token goes into the Bundle; the reg_id is kept in preferences and not
                // returned.
                bundle.putString("auth_token", authToken.auth_token);
                listener.onSuccess(bundle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.status = authToken.code;
                // The error text is the status-table entry for the code if it is non-null,
                // otherwise the server message.
                if (StringUtils.isNotNull((String) ResultTools.getRegist_status(paymentAPI.context).get(authToken.code))) {
                    errorInfo.errorMsg = (String) ResultTools.getRegist_status(paymentAPI.context).get(authToken.code);
                } else {
                    errorInfo.errorMsg = authToken.message;
                }
                listener.onFailed(errorInfo);
            }
        }
    }
}
