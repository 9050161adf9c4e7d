/*
 * Handles the reply to a confirm or refuse submission from VertifyActivity. On success it posts
 * 10026 to the shared handler when "1" was sent and 10027 otherwise, then finishes the screen; on
 * failure it only shows the error text, leaving the buttons available to try again.
 */
package com.telbevo.sdk.ui;

import android.os.Bundle;

import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ToastUtils;

final class VertifyRequestListener implements RequestListener {
    final VertifyActivity vertifyActivity;
    /**
     * The result that was submitted; onSuccess relies on it because it never reads the response
     * bundle.
     */
    private final String authType;

    VertifyRequestListener(final VertifyActivity activity, final String authType) {
        vertifyActivity = activity;
        this.authType = authType;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.telbevo.sdk.toolbox.RequestListener#onFailed(com.telbevo.sdk.entity
     * .ErrorInfo)
     */
    @Override
    public final void onFailed(final ErrorInfo error) {
        if (null != error) {
            ToastUtils.showToast(vertifyActivity.getApplicationContext(),
                    error.errorMsg);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.telbevo.sdk.toolbox.RequestListener#onSuccess(android.os.Bundle)
     */
    @Override
    public final void onSuccess(final Bundle values) {
        if ("1".equals(authType)) {
            if (null != vertifyActivity.messageHandler) {
                vertifyActivity.messageHandler
                        .sendEmptyMessage(10026);
            }
        } else {
            if (null != vertifyActivity.messageHandler) {
                vertifyActivity.messageHandler
                        .sendEmptyMessage(10027);
            }
        }
        vertifyActivity.finish();
    }

}
