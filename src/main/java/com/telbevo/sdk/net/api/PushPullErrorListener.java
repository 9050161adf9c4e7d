/*
 * Volley error callback for pulling a push message. With a listener present, ErrorUtil.error
 * receives the PushAPI's context and the VolleyError and reports the failure to that listener.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ErrorUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PushPullErrorListener implements Response.ErrorListener {

    final PushAPI pushAPI;
    private final RequestListener listener;

    PushPullErrorListener(PushAPI pushAPI, RequestListener listener) {
        this.pushAPI = pushAPI;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (listener != null) {
            ErrorUtil.error(this.pushAPI.context, volleyError, this.listener);
        }
    }
}
