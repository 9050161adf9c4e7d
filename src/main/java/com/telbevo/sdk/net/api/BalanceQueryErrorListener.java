/*
 * Volley error callback for the balance query. If a listener was given, ErrorUtil.error receives
 * the PaymentAPI's context, the VolleyError and that listener, and reports the failure; otherwise
 * the error is dropped.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ErrorUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BalanceQueryErrorListener implements Response.ErrorListener {

    final PaymentAPI paymentAPI;
    private final RequestListener listener;

    BalanceQueryErrorListener(PaymentAPI paymentAPI, RequestListener requestListener) {
        this.paymentAPI = paymentAPI;
        this.listener = requestListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (listener != null) {
            ErrorUtil.error(this.paymentAPI.context, volleyError, this.listener);
        }
    }
}
