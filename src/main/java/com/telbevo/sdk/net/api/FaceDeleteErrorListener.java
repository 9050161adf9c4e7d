/*
 * Volley error callback for face template deletion. When a listener exists, the VolleyError and
 * the FaceAPI's context go to ErrorUtil.error, which delivers the failure to it.
 */
package com.telbevo.sdk.net.api;

import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ErrorUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FaceDeleteErrorListener implements Response.ErrorListener {

    final FaceAPI faceAPI;
    private final RequestListener listener;

    FaceDeleteErrorListener(FaceAPI faceAPI, RequestListener listener) {
        this.faceAPI = faceAPI;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (listener != null) {
            ErrorUtil.error(this.faceAPI.context, volleyError, this.listener);
        }
    }
}
