/*
 * Volley error callback for payment. Instead of passing the VolleyError on, it reports every
 * network failure to the listener as code 60006, with that code's text from the status table.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.toolbox.ResultTools;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PaymentErrorListener implements Response.ErrorListener {

    final PaymentAPI paymentAPI;
    private final RequestListener listener;

    PaymentErrorListener(PaymentAPI paymentAPI, RequestListener requestListener) {
        this.paymentAPI = paymentAPI;
        this.listener = requestListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Nothing from volleyError reaches the listener.
        if (listener != null) {
            ErrorInfo errorInfo = new ErrorInfo("60006", (String) ResultTools.getRegist_status(paymentAPI.context).get("60006"));
            listener.onFailed(errorInfo);
        }
    }
}
