/*
 * Opens ScanningActivity under Robolectric with the token and username extras, after registering a
 * host Handler through TelbevoUISDK.setHandler that records each message's what in hostMessages.
 * One test clicks cancel and expects the activity to finish and the host to receive VERTIFY_CANCEL
 * and nothing else. The other test passes a QR result to handleDecode directly and waits for the
 * toast with the text that ResultTools maps to "60001". dropHostHandler clears the static handler
 * after each test.
 */
package com.telbevo.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telbevo.sdk.TelbevoCode;
import com.telbevo.sdk.toolbox.ResultTools;
import com.telbevo.sdk.util.ResourceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanningActivityTest {
    private final List<Integer> hostMessages = new ArrayList<>();

    @After
    public void dropHostHandler() {
        TelbevoUISDK.setHandler(null);
    }

    private ScanningActivity open() {
        // The handler is bound to the main looper, so its messages arrive only when that looper is
        // run.
        TelbevoUISDK.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                hostMessages.add(msg.what);
            }
        });
        Intent intent = new Intent().putExtra("token", "token").putExtra("username", "boss@example.com");
        return Robolectric.buildActivity(ScanningActivity.class, intent).setup().get();
    }

    @Test
    public void opensAndCancelTellsTheHost() {
        ScanningActivity activity = open();
        TextView title = activity.findViewById(ResourceUtil.getId(activity, "tv_title"));
        assertEquals("扫一扫", title.getText().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(ResourceUtil.getId(activity, "tv_qr_cancel")).performClick();
        // Runs the posted work, including the message to the host, before finishing and the
        // received messages are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Collections.singletonList(TelbevoCode.VERTIFY_CANCEL), hostMessages);
    }

    @Test
    public void scannedLoginCodeWithoutServerShowsTheErrorAndStaysOpen() throws InterruptedException {
        ScanningActivity activity = open();
        Result scanned = new Result("http://scan.example/event", null, null, BarcodeFormat.QR_CODE);
        // A 1x1 bitmap and a scale of 1 fill the image arguments. The scanned text goes in both
        // inside the Result and as the last argument.
        activity.handleDecode(scanned, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), 1f, scanned.getText());

        String expected = ResultTools.getRegist_status(activity).get("60001");
        long end = System.currentTimeMillis() + 30000;
        // Polls for up to 30 seconds, running the main looper each round, until the latest toast
        // shows the expected text.
        while (!expected.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
