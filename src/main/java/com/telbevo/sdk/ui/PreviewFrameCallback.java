/*
 * Lets at most one preview frame through every 200 ms: the first frame sets previewing and
 * schedules message 7 to clear it, and faceLock also skips frames while an earlier one is still
 * being processed.
 */
package com.telbevo.sdk.ui;

import android.hardware.Camera;

final class PreviewFrameCallback implements Camera.PreviewCallback {
    final FaceManager faceManager;

    PreviewFrameCallback(final FaceManager manager) {
        faceManager = manager;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.hardware.Camera.PreviewCallback#onPreviewFrame(byte[],
     * android.hardware.Camera)
     */
    @Override
    public final void onPreviewFrame(final byte[] data, final Camera camera) {
        if (faceManager.previewing) {
            return;
        }
        faceManager.previewing = true;
        faceManager.handler.sendEmptyMessageDelayed(7, 200);
        if (!faceManager.faceLock) {
            faceManager.faceLock = true;
            FaceManager.processPreviewFrame(faceManager, data, camera);
        }
    }

}
