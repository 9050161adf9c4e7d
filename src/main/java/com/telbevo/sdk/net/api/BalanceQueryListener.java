/*
 * Handles the balance query reply and uses the available field to decide whether the listener gets
 * a success or error 60006.
 */
package com.telbevo.sdk.net.api;

import android.os.Bundle;

import com.telbevo.sdk.Constants;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.entity.SubBaseResponse;
import com.telbevo.sdk.toolbox.GsonTools;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.android.volley.Response;

import org.json.JSONObject;

final class BalanceQueryListener implements Response.Listener {

    final PaymentAPI paymentAPI;
    private final RequestListener listener;

    BalanceQueryListener(PaymentAPI paymentAPI, RequestListener requestListener) {
        this.paymentAPI = paymentAPI;
        this.listener = requestListener;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        SubBaseResponse subBaseResponse = (SubBaseResponse) GsonTools.getPerson(json.toString(), SubBaseResponse.class);
        // A null parse, a missing listener or any non-OK code ends here with no callback at all.
        if (subBaseResponse != null && listener != null && Constants.STATUS_OK.equals(subBaseResponse.code)) {
            // Only the exact string "1" counts as available. For example, "0", "true" or a missing
            // field all lead to the 60006 failure, whose message comes from the status table.
            if ("1".equals(subBaseResponse.available)) {
                Bundle bundle = new Bundle();
                listener.onSuccess(bundle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo("60006", (String) ResultTools.getRegist_status(paymentAPI.context).get("60006"));
                listener.onFailed(errorInfo);
            }
        }
    }
}
