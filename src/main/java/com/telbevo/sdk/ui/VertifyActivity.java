/*
 * Shows a scanned authorization request and lets the user confirm or refuse it. initView reads the
 * intent extras, fills the text views, hides empty rows and labels the confirm button by
 * auth_type. Confirming type 1, or an unknown type, submits result "1" through
 * TelbevoSDK.qrConfirm; types 3 and 4 start the activity named by className instead; refusing
 * submits "0". Outcome codes go to the shared handler from TelbevoUISDK: 10026 or 10027 from
 * VertifyRequestListener, and 10028 on back press.
 */
package com.telbevo.sdk.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.entity.QRAuthInfo;
import com.telbevo.sdk.ui.image.ImageCacheManager;
import com.telbevo.sdk.ui.weight.RoundCornerImageView;
import com.telbevo.sdk.util.ResourceUtil;
import com.telbevo.sdk.util.StringUtils;

public class VertifyActivity extends BaseActivity {

    private TextView titleView;
    private TextView descriptionView;
    private TextView usernameView;
    private TextView appNameView;
    private TextView ipView;
    private TextView confirmButton;
    private TextView refuseButton;
    private RoundCornerImageView logoView;
    private String event_id;
    private String auth_type;
    private String app_name;
    private String app_logo;
    private String action_type;
    private String action_details;
    private String ip;
    /**
     * Activity class name that continues auth types 3 and 4; without it, confirming those types
     * does nothing.
     */
    private String className;
    private String token;
    private String username;
    private String longitude;
    private String latitude;
    /**
     * Shared handler from TelbevoUISDK that receives the outcome codes; it may be null, so every
     * send checks it first, and VertifyRequestListener reads it directly.
     */
    Handler messageHandler;

    /**
     * Builds the payload from the extras read in initView, with result "1" to approve or "0" to
     * refuse; VertifyRequestListener reports the outcome and, on success, finishes the screen.
     */
    private void submitAuthResult(String result) {
        QRAuthInfo qrAuthInfo = new QRAuthInfo(token, username, longitude,
                latitude, result, event_id);
        TelbevoSDK.qrConfirm(VertifyActivity.this,
                qrAuthInfo, new VertifyRequestListener(
                        VertifyActivity.this, result));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back press is reported with its own code, 10028, after the default handling, apart
        // from the 10026 and 10027 sent after a submission.
        if (null != messageHandler) {
            messageHandler
                    .sendEmptyMessage(10028);
        }
    }

    @Override
    protected int getContentViewID() {
        // Forces portrait as a side effect of supplying the layout id.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Layout, ids, strings and drawables are all found by name through ResourceUtil, so these
        // names must match the resources exactly.
        return ResourceUtil.getLayoutId(getApplicationContext(),
                "telbevo_activity_vertify");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Any exception here is caught and ignored; fields and views set before it keep their
        // values.
        try {
            Intent intent = getIntent();
            event_id = intent
                    .getStringExtra("event_id");
            auth_type = intent
                    .getStringExtra("auth_type");
            app_name = intent.getStringExtra("app_name");
            app_logo = intent.getStringExtra("app_logo");
            action_type = intent
                    .getStringExtra("action_type");
            action_details = intent
                    .getStringExtra("action_details");
            ip = intent.getStringExtra("ip");
            // className is read here but not displayed; onViewClick uses it to start the next
            // activity for types 3 and 4.
            className = intent
                    .getStringExtra("className");
            token = intent.getStringExtra("token");
            username = intent
                    .getStringExtra("username");
            longitude = intent
                    .getStringExtra("longitude");
            latitude = intent
                    .getStringExtra("latitude");

            confirmButton = (TextView) findViewById(ResourceUtil.getId(
                    getApplicationContext(), "tv_vertify"));
            // Both buttons use this activity as their listener; onViewClick tells them apart by
            // id.
            confirmButton.setOnClickListener(VertifyActivity.this);
            refuseButton = (TextView) findViewById(ResourceUtil.getId(
                    getApplicationContext(), "tv_vertify_refuse"));
            refuseButton.setOnClickListener(VertifyActivity.this);
            logoView = (RoundCornerImageView) findViewById(ResourceUtil
                    .getId(getApplicationContext(), "app_logo"));
            titleView = (TextView) findViewById(ResourceUtil.getId(
                    getApplicationContext(), "tv_title"));
            descriptionView = (TextView) findViewById(ResourceUtil.getId(
                    getApplicationContext(), "tv_description"));
            usernameView = (TextView) findViewById(ResourceUtil.getId(
                    getApplicationContext(), "tv_username"));
            appNameView = (TextView) findViewById(ResourceUtil.getId(
                    getApplicationContext(), "tv_appname"));
            ipView = (TextView) findViewById(ResourceUtil.getId(
                    getApplicationContext(), "tv_ip"));

            titleView.setText(action_type);
            descriptionView.setText(action_details);
            appNameView.setText(app_name);
            usernameView.setText(username);
            ipView.setText(ip);
            // Read once here; both the back press and VertifyRequestListener use this field.
            messageHandler = TelbevoUISDK
                    .getHandler();
            // An empty ip or username hides its row instead of showing a blank label.
            if (StringUtils.isNullOrEmpty(ip)) {
                findViewById(
                        ResourceUtil.getId(getApplicationContext(), "ll_ip"))
                        .setVisibility(View.GONE);
            }
            if (StringUtils.isNullOrEmpty(username)) {
                findViewById(
                        ResourceUtil.getId(getApplicationContext(),
                                "ll_username")).setVisibility(View.GONE);
            }
            // With username, ip and action_details all empty, the whole content block is hidden as
            // well, not just its rows.
            if (StringUtils.isNullOrEmpty(username)
                    && StringUtils.isNullOrEmpty(ip)
                    && StringUtils.isNullOrEmpty(action_details)) {
                findViewById(
                        ResourceUtil.getId(getApplicationContext(),
                                "ll_content")).setVisibility(View.GONE);
            }
            // The same placeholder serves while loading and after a failed load, so a broken
            // app_logo URL still shows an image.
            logoView.setDefaultImageResId(ResourceUtil.getDrawableId(
                    getApplicationContext(), "default_app_logo"));
            logoView.setErrorImageResId(ResourceUtil.getDrawableId(
                    getApplicationContext(), "default_app_logo"));
            logoView.setImageUrl(app_logo, ImageCacheManager
                    .getInstance().getImageLoader());
            // The button label follows auth_type with the same cases as onViewClick; any value
            // other than 3 or 4 gets the ok label and is approved directly on click.
            if ("1".equals(auth_type)) {
                confirmButton.setText(ResourceUtil.getString(
                        getApplicationContext(), "ok"));
            } else if ("3".equals(auth_type)) {
                confirmButton.setText(ResourceUtil.getString(
                        getApplicationContext(), "auth_type_face"));
            } else if ("4".equals(auth_type)) {
                confirmButton.setText(ResourceUtil.getString(
                        getApplicationContext(), "auth_type_voice"));
            } else {
                confirmButton.setText(ResourceUtil.getString(
                        getApplicationContext(), "ok"));
            }

        } catch (Exception e) {

        }
    }

    @Override
    protected void onViewClick(View view) {
        // Ids are resolved by name on each click and compared with the clicked view's id.
        if (view.getId() == ResourceUtil.getId(getApplicationContext(),
                "tv_vertify")) {
            if ("1".equals(auth_type)) {
                submitAuthResult("1");
            } else if ("3".equals(auth_type)) {
                // Types 3 and 4 send the same extras, marked from=vertify, to the className
                // activity and finish this screen; nothing is submitted from here for them.
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                bundle.putString("username", username);
                bundle.putString("longitude", longitude);
                bundle.putString("latitude", latitude);
                bundle.putString("event_id", event_id);
                bundle.putString("action_type", action_type);
                bundle.putString("from", "vertify");
                // With no className the click does nothing and this screen stays open.
                if (StringUtils.isNotNull(className)) {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClassName(getApplicationContext(), className);
                    startActivity(intent);
                    finish();
                }
            } else if ("4".equals(auth_type)) {
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                bundle.putString("username", username);
                bundle.putString("longitude", longitude);
                bundle.putString("latitude", latitude);
                bundle.putString("event_id", event_id);
                bundle.putString("action_type", action_type);
                bundle.putString("from", "vertify");
                if (StringUtils.isNotNull(className)) {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClassName(getApplicationContext(), className);
                    startActivity(intent);
                    finish();
                }
            } else {
                // An unknown auth_type is approved exactly like type 1.
                submitAuthResult("1");
            }

        } else if (view.getId() == ResourceUtil.getId(getApplicationContext(),
                "tv_vertify_refuse")) {
            // Refusing always submits "0", whatever the auth type.
            submitAuthResult("0");
        }
    }

}
