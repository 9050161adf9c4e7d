/*
 * Runs the front camera into a SurfaceView and turns frames that hold one face into a small JPEG
 * for an OnFaceCallBack. setSurfaceView registers this object on the surface, so surfaceCreated
 * opens and sizes the camera and stretches the view to fill the screen, and surfaceDestroyed
 * releases it through quitSynchronously. Frames go through static helpers that take the manager
 * explicitly: processPreviewFrame starts a worker thread per frame, and detectFace hands a
 * one-face bitmap to the handler as message 1. getRectPoint crops to the mask's centre rectangle,
 * so setMaskView must come first, and goFace shrinks and compresses the result.
 */
package com.telbevo.sdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.telbevo.sdk.ui.util.CameraUtil;
import com.telbevo.sdk.ui.weight.maskview.MaskView;
import com.telbevo.sdk.ui.weight.maskview.util.DisplayUtil;

import java.io.ByteArrayOutputStream;

public class FaceManager implements SurfaceHolder.Callback {
    private Camera camera;
    private Camera.CameraInfo cameraInfo;
    /**
     * Negative margins set in surfaceCreated that push the preview past the screen edges on one
     * axis when the preview and screen aspect ratios differ.
     */
    private int verticalOffset = 0;
    private int horizontalOffset = 0;
    private Camera.Parameters cameraParameters;
    private Context context;
    private OnFaceCallBack faceCallBack;
    Handler handler;
    boolean previewing;
    int displayOrientation;
    /**
     * Screen size shared statically, with the navigation bar subtracted from the height when
     * present; getRectPoint uses it to scale the mask rectangle into bitmap pixels.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    /**
     * The FaceDetector is sized for one face, so findFaces reports at most one.
     */
    int maxFaces = 1;
    private MaskView maskView;
    Bitmap faceBitmap;
    /**
     * Set once surfaceCreated starts opening the camera and cleared by quitSynchronously; it stops
     * a second surfaceCreated from opening the camera again and decides whether a found face is
     * sent on.
     */
    boolean detectEnabled = false;

    boolean faceLock = false;

    private SurfaceView surfaceView;

    /**
     * Reads screen metrics at once and posts message 7 to a new FaceMessageHandler after 500 ms;
     * startPreview posts the same message again.
     */
    public FaceManager(Context context) {
        this.context = context;
        getDensity(context);
        previewing = true;
        if (handler == null) {
            handler = new FaceMessageHandler(this);
            handler.sendEmptyMessageDelayed(7, 500);
        }
    }

    /**
     * Runs face detection on a frame; a frame with exactly one face is
     * handed to the handler, any other frame is recycled.
     */
    static void detectFace(FaceManager manager, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        FaceDetector.Face[] faces = new FaceDetector.Face[manager.maxFaces];
        // findFaces returns how many faces it found, up to maxFaces, and exactly one counts as a
        // hit. On a hit the bitmap goes to the handler and is not recycled here; on a miss it is
        // recycled at once.
        if (new FaceDetector(width, height, manager.maxFaces).findFaces(bitmap, faces) == 1) {
            if (manager.detectEnabled) {
                manager.faceLock = true;
                Message message = Message.obtain();
                message.what = 1;
                message.obj = bitmap;
                manager.handler.sendMessage(message);
            }
        } else {
            bitmap.recycle();
            manager.faceLock = false;
        }
    }

    static void processPreviewFrame(FaceManager manager, byte[] data, Camera camera) {
        if (camera != null && camera.getParameters() != null) {
            // Each frame gets its own thread, so several frames can be processed at once; with no
            // camera or parameters, faceLock is only cleared.
            new Thread(new PreviewFrameTask(manager, camera, data)).start();
        } else {
            manager.faceLock = false;
        }
    }

    static void clearFaceBitmap(FaceManager manager) {
        manager.faceBitmap = null;
    }

    public void getDensity(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        if (DisplayUtil.checkDeviceHasNavigationBar(context)) {
            SCREEN_HEIGHT = dm.heightPixels
                    - DisplayUtil.getNavigationBarHeight(context);
        } else {
            SCREEN_HEIGHT = dm.heightPixels;
        }
    }

    public void getRectPoint(Bitmap b, int x, int y, Matrix matrix) {

        // Applies matrix to the source region from 0 to x and 0 to y; the mask's centre rectangle
        // is then mapped from screen pixels into this bitmap's pixels.
        Bitmap b1 = Bitmap.createBitmap(b, 0, 0, x, y, matrix, true);

        Rect rect = maskView.getCenterRect();

        double _x = rect.width();
        double _y = rect.height();

        float bitmapWidth = b1.getWidth();
        float bitmapHeight = b1.getHeight();

        // Example: a 600 x 800 mask rectangle on a 1080 x 1920 screen over a 540 x 960 bitmap
        // gives new_x 300 and new_y 400, and the origin below becomes (120, 280).
        double new_x = _x / SCREEN_WIDTH * bitmapWidth;
        double new_y = _y / SCREEN_HEIGHT * bitmapHeight;

        // rect_x and rect_y are computed before the swap below, so they use the unswapped sizes.
        double rect_x = b1.getWidth() / 2 - new_x / 2;
        double rect_y = b1.getHeight() / 2 - new_y / 2;

        // After the swap new_x is the larger side and becomes the crop height, with new_y as the
        // width; in the example the crop is 300 wide and 400 tall.
        if (!(new_x > new_y)) {
            double tmp = new_x;
            new_x = new_y;
            new_y = tmp;
        }
        int w = (int) new_y;
        // Odd widths are raised by one, so 301 becomes 302.
        if (w % 2 != 0) {
            w = w + 1;
        }

        faceBitmap = Bitmap.createBitmap(b1, (int) rect_x,
                (int) rect_y, w, (int) new_x);

        // Only the cropped copy survives, in faceBitmap.
        b1.recycle();
    }

    public void goFace(Bitmap bitmap) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int maxLen = 600;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float widthScale = (float) maxLen / width;
        float heightScale = (float) maxLen / height;
        // Example: 1200 x 800 gives scales 0.5 and 0.75, so 0.5 applies and the result is 600 x
        // 400; 400 x 300 gives scale 1, because the min with 1f stops enlargement.
        float scale = Math.min(1f, Math.min(widthScale, heightScale));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, false);
        // The input bitmap is recycled here, so callers must not use it after this call.
        bitmap.recycle();

        int quality = 100;

        newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Starting from quality 100, each pass cuts quality by 10 and recompresses until the JPEG
        // is at most 30 * 1024 = 30720 bytes.
        while (out.toByteArray().length > 30 * 1024) {
            out.reset();
            quality -= 10;
            newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        newBitmap.recycle();

        byte[] data = out.toByteArray();
        // With no registered callback the bytes are dropped.
        if (faceCallBack != null) {
            faceCallBack.onFaceResult(data);
        }
    }

    public void quitSynchronously() {
        // Clearing detectEnabled lets a later surfaceCreated open the camera again. The preview
        // callback is removed before release so no more frames arrive, and camera becomes null so
        // later calls such as stopPreview do nothing.
        detectEnabled = false;
        faceLock = true;
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void setCameraDisplayOrientation(int cameraId, Camera camera) {
        // Fills the shared cameraInfo; displayOrientation keeps the raw sensor orientation, while
        // the value passed to setDisplayOrientation also corrects for the current screen rotation.
        Camera.getCameraInfo(cameraId, cameraInfo);
        int degrees = 0;
        int result = 0;
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        displayOrientation = cameraInfo.orientation;
        // Front cameras are mirrored, so the rotation is added, then reversed. Example: a front
        // sensor at 270 with the display at 90 gives (270 + 90) % 360 = 0, then (360 - 0) % 360 =
        // 0; a back sensor at 90 with the display at 0 gives 90.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);

    }

    public void setFaceLock(boolean faceLock) {
        this.faceLock = faceLock;
    }

    public void setMaskView(MaskView maskView) {
        this.maskView = maskView;
    }

    public void setOnFaceCallBack(OnFaceCallBack faceCallBack) {
        this.faceCallBack = faceCallBack;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        // A null surface view only resets faceLock and registers nothing.
        faceLock = false;
        this.surfaceView = surfaceView;
        if (this.surfaceView != null) {
            this.surfaceView.getHolder().setType(
                    SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            this.surfaceView.getHolder().setKeepScreenOn(true);
            // Registering this object makes the surface lifecycle open and release the camera
            // through surfaceCreated and surfaceDestroyed.
            this.surfaceView.getHolder().addCallback(this);
        }
    }

    public void startPreview() {
        if (handler != null) {
            // Re-posts message 7 and installs a fresh preview callback before starting; with no
            // open camera only the message and the flag change.
            handler.sendEmptyMessageDelayed(7, 500);
        }
        previewing = true;
        if (camera != null) {
            camera.setPreviewCallback(new PreviewFrameCallback(this));
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        // Returns at once if a camera was opened for an earlier surface and not yet released.
        if (detectEnabled) {
            return;
        } else {
            detectEnabled = true;
            cameraInfo = new Camera.CameraInfo();
            int cameraCount = 0;
            cameraCount = Camera.getNumberOfCameras();
            // Every camera is scanned, and each front-facing one goes through the
            // open-and-configure steps; back cameras are skipped.
            for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                Camera.getCameraInfo(camIdx, cameraInfo);
                int cameraFace = cameraInfo.facing;
                try {
                    if (cameraFace == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        camera = Camera.open(camIdx);
                        camera.setPreviewDisplay(arg0);
                        setCameraDisplayOrientation(camIdx, camera);
                        camera.setPreviewCallback(new PreviewFrameCallback(this));
                        if (camera != null) {
                            cameraParameters = camera.getParameters();
                            cameraParameters
                                    .setPictureFormat(ImageFormat.JPEG);
                            int width = SCREEN_WIDTH;
                            int height = SCREEN_HEIGHT;
                            CameraUtil cameraUtil = new CameraUtil(width,
                                    height);
                            Camera.Size s = cameraUtil
                                    .calculateSuitePreviewSize2(cameraParameters);
                            cameraParameters.setPreviewSize(s.width, s.height);
                            cameraParameters.setJpegQuality(100);
                            try {
                                // A rejected parameter set is printed and ignored, and the preview
                                // still starts.
                                camera.setParameters(cameraParameters);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Stretch the preview beyond the screen edges when the aspect ratios differ
                            if ((float) cameraUtil.getSavedHeight()
                                    / cameraUtil.getSavedWidth() != (float) width
                                    / height) {
                                if ((float) cameraUtil.getSavedHeight()
                                        / cameraUtil.getSavedWidth() > (float) width
                                        / height) {

                                    // Example: on a 1080 x 1920 screen with saved width 1280 and
                                    // height 960, 0.75 exceeds 0.5625, so horizontalOffset = -(960
                                    // * 1920 / 1280 - 1080) / 2 = -180, widening the view 180
                                    // pixels past each side.
                                    horizontalOffset = -(cameraUtil.getSavedHeight()
                                            * height
                                            / cameraUtil.getSavedWidth() - width) / 2;

                                } else if ((float) cameraUtil.getSavedHeight()
                                        / cameraUtil.getSavedWidth() < (float) width
                                        / height) {

                                    // Example: with saved width 1920 and height 864 on the same
                                    // screen, 0.45 is below 0.5625, so verticalOffset = -(1920 *
                                    // 1080 / 864 - 1920) / 2 = -240.
                                    verticalOffset = -(cameraUtil.getSavedWidth()
                                            * width
                                            / cameraUtil.getSavedHeight() - height) / 2;

                                }
                            }
                            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT,
                                    ViewGroup.LayoutParams.FILL_PARENT);
                            param.leftMargin = horizontalOffset;
                            param.rightMargin = horizontalOffset;
                            param.topMargin = verticalOffset;
                            param.bottomMargin = verticalOffset;
                            surfaceView.setLayoutParams(param);
                            camera.startPreview();
                        }
                    }
                } catch (Exception e) {
                    // Any failure while opening or configuring prints the trace and releases the
                    // camera through quitSynchronously, which also clears detectEnabled.
                    e.printStackTrace();
                    quitSynchronously();
                }
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        quitSynchronously();
    }
}
