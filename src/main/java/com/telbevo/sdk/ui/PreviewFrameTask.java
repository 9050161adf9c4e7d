/*
 * Converts a captured NV21 frame to a JPEG at quality 100, decodes it back as a bitmap, and passes
 * it with a matrix for the display rotation to FaceManager.getRectPoint before handing
 * faceManager.faceBitmap to detectFace. It shares faceBitmap and faceLock with FaceManager and the
 * preview callback; the callback sets faceLock before starting a run, so runs do not overlap.
 */
package com.telbevo.sdk.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

/**
 * Turns one NV21 preview frame into a rotated bitmap for face handling. Every path that does not
 * reach FaceManager.detectFace must clear faceLock, or no later frame is processed.
 */
final class PreviewFrameTask implements Runnable {
    final FaceManager faceManager;
    private final byte[] previewData;
    private final Camera camera;

    PreviewFrameTask(final FaceManager manager, final Camera c, final byte[] d) {
        faceManager = manager;
        camera = c;
        previewData = d;
    }

    @Override
    public final void run() {
        // Frees the previous frame's bitmap before a new one is built.
        if (null != faceManager.faceBitmap) {
            faceManager.faceBitmap.recycle();
            FaceManager.clearFaceBitmap(faceManager);
        }
        // Width and height come from the current camera parameters and must match the size of
        // previewData.
        final Camera.Size previewSize = camera.getParameters().getPreviewSize();
        final YuvImage image = new YuvImage(previewData, ImageFormat.NV21,
                previewSize.width, previewSize.height, null);
        final ByteArrayOutputStream output_bs = new ByteArrayOutputStream();
        if (!image.compressToJpeg(new Rect(0, 0, previewSize.width,
                previewSize.height), 100, output_bs)) {
            faceManager.faceLock = false;
            return;
        }
        final byte[] image_bs = output_bs.toByteArray();
        BitmapFactory.Options option = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel, half of ARGB_8888; a 640x480 frame needs 614,400 bytes.
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        final Bitmap face = BitmapFactory.decodeByteArray(image_bs, 0, image_bs.length,
                option);
        final int width = face.getWidth();
        final int height = face.getHeight();

        Matrix matrix = new Matrix();
        try {
            // Each negative angle equals the display orientation as a clockwise turn, e.g. 90
            // gives -270, the same as +90; any other value skips getRectPoint.
            switch (faceManager.displayOrientation) {
                case 0:
                    matrix.postRotate(0);
                    faceManager.getRectPoint(face, width, height, matrix);
                    face.recycle();
                    break;
                case 90:
                    matrix.postRotate(-270);
                    faceManager.getRectPoint(face, width, height, matrix);
                    face.recycle();
                    break;
                case 180:
                    matrix.postRotate(-180);
                    faceManager.getRectPoint(face, width, height, matrix);
                    face.recycle();
                    break;
                case 270:
                    matrix.postRotate(-90);
                    faceManager.getRectPoint(face, width, height, matrix);
                    face.recycle();
                    break;
                default:
                    break;
            }
            // Returning skips the faceLock reset below, so from here releasing the lock is left to
            // the face handling.
            FaceManager.detectFace(faceManager, faceManager.faceBitmap);
            return;
        } catch (final Exception e) {
            e.printStackTrace();
        } catch (final OutOfMemoryError e) {
            // Frees the decoded frame on out-of-memory; both failure paths then fall through to
            // release faceLock.
            if (null != face) {
                face.recycle();
            }
        }
        faceManager.faceLock = false;
    }
}
