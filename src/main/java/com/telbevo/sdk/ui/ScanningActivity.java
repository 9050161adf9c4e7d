/*
 * QR scanning screen. onResume builds a fresh CameraManager and opens the camera at once if the
 * preview surface exists, or else waits for surfaceCreated; initCamera then creates the
 * ScanningHandler that feeds handleDecode. Text with the expected URL prefix is sent through
 * authCode with the token and username from the launching intent. Anything else, or a missing
 * token, shows a toast and posts retry message 1001 after a second. Cancelling sends message 10028
 * to the handler stored in TelbevoUISDK.
 */
package com.telbevo.sdk.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.zxing.Result;
import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.entity.QRAuthInfo;
import com.telbevo.sdk.toolbox.GPSManager;
import com.telbevo.sdk.util.ResourceUtil;
import com.telbevo.sdk.util.StringUtils;
import com.telbevo.sdk.util.ToastUtils;
import com.telbevo.zxing.android.InactivityTimer;
import com.telbevo.zxing.android.ScanningHandler;
import com.telbevo.zxing.camera.CameraManager;
import com.telbevo.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public class ScanningActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Set at the start of onDestroy; handleDecode checks it so no toast or retry message is posted
     * once teardown has begun.
     */
    boolean activityDestroyed;

    private InactivityTimer inactivityTimer;
    /**
     * True between surfaceCreated and surfaceDestroyed; decides whether the camera opens
     * immediately or waits for the callback.
     */
    private boolean hasSurface;
    private String username;
    private ViewfinderView viewfinderView;
    private TextView titleView;
    private CameraManager cameraManager;
    private ScanningHandler scanningHandler;
    private Collection decodeFormats;
    private Map decodeHints;
    private String characterSet;
    private Handler parentHandler;
    /**
     * Static, so shared by every instance; onStop finishes the activity while it is true and then
     * sets it back to true.
     */
    private static boolean finishOnStop = true;
    private String token;
    private String qrdata;
    private String latitude;
    private String longitude;

    Handler retryHandler = new ScanMessageHandler(this);

    private void initCamera(SurfaceHolder surfaceHolder) {
        // A null holder throws; an already open driver is left as it is.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        } else {
            if (!cameraManager.isOpen()) {
                try {
                    cameraManager.openDriver(surfaceHolder);
                    // The decode handler is made once per resume, since onResume and onPause both
                    // reset it to null.
                    if (scanningHandler == null) {
                        scanningHandler = new ScanningHandler(this,
                                decodeFormats, decodeHints, characterSet,
                                cameraManager);
                    }
                } catch (IOException ioe) {
                    // Failures opening the camera, checked or runtime, end the screen.
                    ioe.printStackTrace();
                    finish();
                } catch (RuntimeException ioe) {
                    ioe.printStackTrace();
                    finish();
                }
            }
        }
    }

    public void authcode(String qrdata, String token, String username,
                         String longitude, String latitude) {
        // The progress dialog is shown before the request, and the outcome goes to a
        // ScanRequestListener built with the same token, username and location values.
        showProgressDialog();
        QRAuthInfo qrAuthInfo = new QRAuthInfo(token, username, qrdata,
                longitude, latitude);
        TelbevoSDK.authCode(this, qrAuthInfo, new ScanRequestListener(this,
                token, username, longitude, latitude));
    }

    @Override
    protected void beforeSetLayout() {
        super.beforeSetLayout();
        // Keeps the screen on while scanning; super runs first so the title bar request still
        // comes before setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void continuePriveiw() {
        try {
            SurfaceView surfaceView = (SurfaceView) findViewById(ResourceUtil
                    .getId(getApplicationContext(), "preview_view"));
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // Shows the scan line again, then either reopens the camera on the existing surface or
            // registers for surfaceCreated.
            viewfinderView.hideScanLine(false);
            if (hasSurface) {
                initCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            if (scanningHandler != null) {
                // Restarts preview and decoding and posts message 101 to the scanning handler
                // after 1.5 seconds; any exception in this method is swallowed silently.
                scanningHandler.restartPreviewAndDecode();
                scanningHandler.sendEmptyMessageDelayed(101, 1500L);
            }
        } catch (Exception e) {

        }

    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    protected int getContentViewID() {
        // Called from BaseActivity.onCreate before setContentView, so portrait is requested as a
        // side effect of choosing the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return ResourceUtil.getLayoutId(getApplicationContext(),
                "telbevo_activity_camera");
    }

    public ScanningHandler getHandler() {
        return scanningHandler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public void handleDecode(Result obj, Bitmap barcode, float scaleFactor,
                             String unqrdata) {
        inactivityTimer.onActivity();
        // Only results that carry a barcode bitmap are handled; with a null bitmap the call only
        // resets the inactivity timer.
        boolean fromLiveScan = barcode != null;
        if (fromLiveScan) {
            String qrdata = obj.getText();
            // Empty text gets a toast, and no retry message is posted.
            if (qrdata.equals("")) {
                ToastUtils.showToast(this, "Scan failed!");
            } else {
                this.qrdata = qrdata;
                String result1 = this.qrdata;
                if (result1.startsWith("http://scan.example/")) {
                    // Without a token from the intent, a toast replaces the request and scanning
                    // is retried after 1000 ms.
                    if (StringUtils.isNullOrEmpty(token)) {
                        if (retryHandler != null && !activityDestroyed) {
                            ToastUtils.showToast(this, ResourceUtil
                                    .getString(getApplicationContext(),
                                            "please_bind_telbevo"));
                            retryHandler.sendEmptyMessageDelayed(1001, 1000L);
                        }

                    } else {
                        authcode(result1, token, username, longitude, latitude);
                    }
                } else {
                    // Data without the expected prefix gets a toast and the same delayed retry.
                    if (retryHandler != null && !activityDestroyed) {
                        ToastUtils.showToast(this, ResourceUtil.getString(
                                getApplicationContext(), "qrdata_error"));
                        retryHandler.sendEmptyMessageDelayed(1001, 1000L);
                    }
                }
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // Location lookup starts here and unRegisterListen in onDestroy stops it; any
            // exception in this set-up is swallowed, so later fields may stay null.
            GPSManager.getInstance(this).findLoaction();
            parentHandler = TelbevoUISDK.getHandler();
            inactivityTimer = new InactivityTimer(this);
            hasSurface = false;
            token = getIntent().getStringExtra("token");
            username = getIntent().getStringExtra("username");
            viewfinderView = (ViewfinderView) findViewById(ResourceUtil.getId(
                    getApplicationContext(), "viewfinder_view"));
            titleView = (TextView) findViewById(ResourceUtil.getId(
                    getApplicationContext(), "tv_title"));
            titleView.setText(ResourceUtil.getString(getApplicationContext(),
                    "title_scanning"));
            findViewById(
                    ResourceUtil.getId(getApplicationContext(), "tv_qr_cancel"))
                    .setOnClickListener(this);
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The parent handler gets message 10028, the same one the cancel button sends.
        if (parentHandler != null) {
            parentHandler
                    .sendEmptyMessage(10028);
        }
    }

    @Override
    protected void onDestroy() {
        // Set first so a decode arriving during teardown posts nothing; pending retry messages are
        // removed below.
        activityDestroyed = true;
        GPSManager.getInstance(this).unRegisterListen();
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        dismissProgressDialog();
        if (retryHandler != null) {
            retryHandler.removeMessages(1001);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Decoding is stopped and the timer paused before the camera driver is closed; if no
        // surface ever appeared, the callback added in onResume is removed so it cannot open the
        // camera for a paused screen.
        if (scanningHandler != null) {
            scanningHandler.quitSynchronously();
            scanningHandler = null;
        }
        if (inactivityTimer != null) {
            inactivityTimer.onPause();
        }
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        if (!hasSurface) {
            try {
                SurfaceView surfaceView = (SurfaceView) findViewById(ResourceUtil
                        .getId(getApplicationContext(), "preview_view"));
                SurfaceHolder surfaceHolder = surfaceView.getHolder();
                surfaceHolder.removeCallback(this);
            } catch (Exception e) {
            }
        }
        dismissProgressDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager is built on every resume, since onPause closed the previous driver.
        cameraManager = new CameraManager(getApplication());
        viewfinderView = (ViewfinderView) findViewById(ResourceUtil.getId(
                getApplicationContext(), "viewfinder_view"));
        viewfinderView.setCameraManager(cameraManager);

        scanningHandler = null;
        SurfaceView surfaceView = (SurfaceView) findViewById(ResourceUtil
                .getId(getApplicationContext(), "preview_view"));
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // Type 3 is the value of SURFACE_TYPE_PUSH_BUFFERS, the type set elsewhere in this class.
        surfaceHolder.setType(3);
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }

        inactivityTimer.onResume();
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (finishOnStop)
            finish();
        finishOnStop = true;
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == ResourceUtil.getId(getApplicationContext(),
                "tv_qr_cancel")) {
            if (parentHandler != null) {
                parentHandler
                        .sendEmptyMessage(10028);
            }
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard runs initCamera once per surface; surfaceDestroyed clears it.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
