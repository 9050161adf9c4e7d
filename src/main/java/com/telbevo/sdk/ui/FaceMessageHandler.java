/*
 * Handles messages on the looper of the thread that built it: what=1 passes the Bitmap in obj to
 * FaceManager.goFace, and what=7 clears previewing so the next camera frame is accepted again.
 */
package com.telbevo.sdk.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class FaceMessageHandler extends Handler {
    final FaceManager faceManager;

    FaceMessageHandler(final FaceManager manager) {
        super();
        faceManager = manager;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                Bitmap face = (Bitmap) msg.obj;

                faceManager.goFace(face);
                break;
            case 7:
                faceManager.previewing = false;
                break;
            default:
                break;

        }
        super.handleMessage(msg);
    }
}
