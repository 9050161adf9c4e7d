/*
 * Volley error callback for the bind request. When a caller listener was supplied, the VolleyError
 * and the owning AuthAPI's context go to ErrorUtil.error, which reports the failure to that
 * listener.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ErrorUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AuthBindErrorListener implements Response.ErrorListener {

    final AuthAPI authAPI;
    private final RequestListener listener;

    AuthBindErrorListener(AuthAPI authAPI, RequestListener requestListener) {
        this.authAPI = authAPI;
        this.listener = requestListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (listener != null) {
            ErrorUtil.error(this.authAPI.context, volleyError, this.listener);
        }
    }
}
