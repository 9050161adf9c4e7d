/*
 * Volley error callback for logout. Given a listener, it forwards the VolleyError and the
 * LogoutAPI's context to ErrorUtil.error so the listener learns of the failure; with no listener
 * it does nothing.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ErrorUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LogoutErrorListener implements Response.ErrorListener {

    final LogoutAPI logoutAPI;
    private final RequestListener listener;

    LogoutErrorListener(LogoutAPI logoutAPI, RequestListener listener) {
        this.logoutAPI = logoutAPI;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (listener != null) {
            ErrorUtil.error(this.logoutAPI.context, volleyError, this.listener);
        }
    }
}
