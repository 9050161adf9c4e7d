/*
 * Round-trips a parameter map through TelbevoEncrypt. init creates the device key pair, and its
 * public key is then stored as the server key. seckenencrypt encrypts with that key, and
 * seckendecode must give back the same JSON that GsonTools builds from the map.
 */
package com.telbevo.sdk.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.TelbevoSDK;
import com.telbevo.sdk.toolbox.GsonTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TelbevoEncryptTest {

    @Test
    public void requestEncryptionRoundTripsThroughTheDeviceKeyPair() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new TelbevoPrefrence(context);
        TelbevoSDK.init(context, "key", "id");
        TelbevoPrefrence store = TelbevoPrefrence.getInstance(context);
        // the device's own public key stands in for the server's, so its private key can decrypt
        store.putTelbevoString("telbevo_pubkey", store.getTelbevoString("telbevo_mypublic", ""));
        Map<String, String> params = new HashMap<>();
        params.put("username", "经理@example.com");
        // A non-ASCII name and 300 random characters make the JSON longer than one block, so the
        // multi-block path is exercised.
        params.put("secret", StringRandom.getStringRandom(300));

        String encrypted = TelbevoEncrypt.seckenencrypt(params, context);

        String json = GsonTools.mapToJson(params);
        // one 128-byte block for each 117 bytes begun
        assertEquals((json.getBytes().length / 117 + 1) * 128, Base64Utils.decode(encrypted).length);
        assertEquals(json, TelbevoEncrypt.seckendecode(encrypted, context));
    }
}
