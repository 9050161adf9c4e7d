/*
 * Handles messages for ScanningActivity on the looper of the thread that built it: what=1001,
 * which ScanRequestListener posts a second after a failed request, calls continuePriveiw; other
 * codes are ignored.
 */
package com.telbevo.sdk.ui;

import android.os.Handler;
import android.os.Message;

final class ScanMessageHandler extends Handler {
    final ScanningActivity scanningActivity;

    ScanMessageHandler(final ScanningActivity activity) {
        super();
        scanningActivity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1001:
                scanningActivity.continuePriveiw();
                break;
            default:
                break;
        }
    }
}
