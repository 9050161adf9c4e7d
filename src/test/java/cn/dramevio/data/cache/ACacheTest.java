/*
 * Checks ACache's lifetimes on the application's cache. A value put with a time of 1 can be read
 * at once and is gone after a 1.1-second sleep, so the time counts in seconds. A value put without
 * a time stays until remove drops it.
 */
package cn.dramevio.data.cache;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ACacheTest {

    @Test
    public void valueLastsItsTimeAndUntimedValueStays() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("timed", new JSONObject().put("n", 1), 1);
        cache.put("kept", new JSONObject().put("n", 2));

        assertEquals(1, cache.getAsJSONObject("timed").getInt("n"));
        Thread.sleep(1100);
        assertNull(cache.getAsJSONObject("timed"));
        assertEquals(2, cache.getAsJSONObject("kept").getInt("n"));
        cache.remove("kept");
        assertNull(cache.getAsJSONObject("kept"));
    }
}
