/*
 * Tests TelbevoSDK.init and authorize under Robolectric with no server reachable.
 * useThisTestsPreferences points the store at the current application. init then writes the seed,
 * the key pair, the push id and the app credentials, which the checks and authorize read back.
 * Failures arrive through listener, which adds each ErrorInfo to errors, while onSuccess fails the
 * test. awaitError pumps the main looper until an error has arrived or 30 seconds pass.
 */
package com.telbevo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.telbevo.sdk.entity.AuthInfo;
import com.telbevo.sdk.entity.ErrorInfo;
import com.telbevo.sdk.socket.PushService;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.RSAEncrypt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;

/** TelbevoSDK with the native-library stand-in and no reachable server. */
@RunWith(RobolectricTestRunner.class)
public class TelbevoSDKTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<ErrorInfo> errors = new ArrayList<>();
    private final RequestListener listener = new RequestListener() {
        @Override
        public void onFailed(ErrorInfo errorInfo) {
            errors.add(errorInfo);
        }

        @Override
        public void onSuccess(Bundle bundle) {
            fail("no server answers here");
        }
    };

    @Before
    public void useThisTestsPreferences() {
        // the SDK keeps its preferences in a static field; a new store points it at this application
        new TelbevoPrefrence(context);
    }

    @Test
    public void initStoresSeedKeyPairAndPushIdOnce() throws Exception {
        TelbevoSDK.init(context, "key", "id");
        // The preferences file is also read directly, so that the stored values can be compared
        // with what the store's getter returns.
        SharedPreferences raw = context.getSharedPreferences("telbevo_sdk_share", 0);
        TelbevoPrefrence store = TelbevoPrefrence.getInstance(context);
        String seed = raw.getString("telbevo_seed", "");
        assertEquals(32, seed.length());
        String pushId = store.getTelbevoString("telbevo_pushid", "");
        // The push id must be A followed by 40 letters or digits. It is also the assertion
        // message, so a mismatch prints it.
        assertTrue(pushId, pushId.matches("A[A-Za-z0-9]{40}"));
        // The value stored in the file differs from what the store returns, so the store changes
        // the value between storing and reading it.
        assertNotEquals(pushId, raw.getString("telbevo_pushid", ""));
        RSAPublicKey publicKey = RSAEncrypt.loadPublicKey(RSAEncrypt.getpublic(store.getTelbevoString("telbevo_mypublic", "")));
        RSAPrivateKey privateKey = RSAEncrypt.loadPrivateKey(RSAEncrypt.getprivate(store.getTelbevoString("telbevo_myprivatekey", "")));
        // The public key has a 1024-bit modulus and the private key has the same modulus, so the
        // two form one pair.
        assertEquals(1024, publicKey.getModulus().bitLength());
        assertEquals(publicKey.getModulus(), privateKey.getModulus());
        assertEquals("key", store.getTelbevoString("appKey", ""));
        assertEquals("id", store.getTelbevoString("telbevo_app_id", ""));
        // init broadcasts the new push id and starts PushService. The test checks the first
        // broadcast and the next started service.
        Intent announced = shadowOf(context).getBroadcastIntents().get(0);
        assertEquals("action_synchronous", announced.getAction());
        assertEquals(pushId, announced.getStringExtra("push_id"));
        assertEquals(PushService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());

        // A second init with an empty key and a null id leaves the seed, the push id and the app
        // key as the first call wrote them.
        TelbevoSDK.init(context, "", null);
        assertEquals(seed, raw.getString("telbevo_seed", ""));
        assertEquals(pushId, store.getTelbevoString("telbevo_pushid", ""));
        assertEquals("key", store.getTelbevoString("appKey", ""));
    }

    @Test
    public void authorizeReportsTheMissingServerThroughItsListener() throws Exception {
        TelbevoSDK.init(context, "key", "id");
        TelbevoPrefrence store = TelbevoPrefrence.getInstance(context);

        // no server key yet: the key request fails
        TelbevoSDK.authorize(context, new AuthInfo(context, "boss@example.com"), listener);
        awaitError();
        assertEquals("60001", errors.get(0).status);
        assertNotNull(errors.get(0).errorMsg);

        // with a server key: the encrypted bind request fails the same way
        store.putTelbevoString("telbevo_pubkey", store.getTelbevoString("telbevo_mypublic", ""));
        errors.clear();
        TelbevoSDK.authorize(context, new AuthInfo(context, "boss@example.com"), listener);
        awaitError();
        // The status matches the first case, so the added key changes the request but not the
        // failure that the listener sees.
        assertEquals("60001", errors.get(0).status);

        errors.clear();
        TelbevoSDK.authorize(context, new AuthInfo(context, ""), listener);
        // No awaitError here, because an empty user name is reported before authorize returns.
        assertEquals("40001", errors.get(0).status);
    }

    /** Volley answers on its own threads and delivers on the paused main looper. */
    private void awaitError() throws InterruptedException {
        // The wait is capped at 30 seconds. Each round runs the deliveries queued on the main
        // looper, then sleeps 20 ms so the network threads can advance.
        long end = System.currentTimeMillis() + 30000;
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one error is expected, so a request that reports twice fails the test.
        assertEquals(1, errors.size());
    }
}
