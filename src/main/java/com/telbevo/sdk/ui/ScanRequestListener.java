/*
 * Takes the reply to a scanned-code request for ScanningActivity, dismissing the progress dialog
 * first in both cases. A failure with an error shows its message and, unless the activity is
 * destroyed, posts 1001 to retryHandler after one second so ScanMessageHandler resumes the
 * preview. A success with auth_type 1, 3 or 4 copies the response fields, together with the token,
 * username and location given at construction, into extras for VertifyActivity. Every non-null
 * success reply finishes the scan screen.
 */
package com.telbevo.sdk.ui;

import android.os.Bundle;

import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.ResourceUtil;
import com.telbevo.sdk.util.StringUtils;
import com.telbevo.sdk.util.ToastUtils;

final class ScanRequestListener implements RequestListener {
    final ScanningActivity scanningActivity;
    /**
     * Request context from the scan screen; onSuccess copies these into the extras because they
     * are not read from the response.
     */
    private final String token;
    private final String username;
    private final String longitude;
    private final String latitude;

    ScanRequestListener(final ScanningActivity activity, final String token,
                        final String username, final String longitude, final String latitude) {
        scanningActivity = activity;
        this.token = token;
        this.username = username;
        this.longitude = longitude;
        this.latitude = latitude;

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
        scanningActivity.dismissProgressDialog();
        // A null error gives no toast, and no retry is scheduled.
        if (null != error) {
            ToastUtils.showToast(scanningActivity.getApplicationContext(),
                    error.errorMsg);
            // These checks keep a delayed 1001 from being queued for an activity that is already
            // destroyed.
            if (null != scanningActivity.retryHandler
                    && !scanningActivity.activityDestroyed) {
                scanningActivity.retryHandler.sendEmptyMessageDelayed(1001,
                        1000L);
            }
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
        scanningActivity.dismissProgressDialog();
        if (null != values) {
            String event_id = values.getString("event_id");
            String auth_type = values.getString("auth_type");
            String app_name = values.getString("app_name");
            String app_logo = values.getString("app_logo");
            String action_type = values.getString("action_type");
            String action_details = values.getString("action_details");
            String ip = values.getString("ip");

            // Null, empty or any other value ends the flow, e.g. "2" shows the auth_type_error
            // text and finishes without opening VertifyActivity.
            if (StringUtils.isNullOrEmpty(auth_type)
                    || !("1".equals(auth_type) || "3".equals(auth_type)
                    || "4".equals(auth_type))) {
                ToastUtils.showToast(
                        scanningActivity,
                        ResourceUtil.getString(
                                scanningActivity.getApplicationContext(),
                                "auth_type_error"));
                scanningActivity.finish();
            } else {
                // Keys match the extras VertifyActivity.initView reads, so renaming one on either
                // side silently loses that value.
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                bundle.putString("username", username);
                bundle.putString("longitude", longitude);
                bundle.putString("latitude", latitude);
                bundle.putString("event_id", event_id);
                bundle.putString("auth_type", auth_type);
                bundle.putString("app_name", app_name);
                bundle.putString("app_logo", app_logo);
                bundle.putString("action_type", action_type);
                bundle.putString("action_details", action_details);
                bundle.putString("event_id", event_id);
                bundle.putString("ip", ip);
                scanningActivity.openActivity(VertifyActivity.class, bundle);
                scanningActivity.finish();
            }
        }
    }

}
