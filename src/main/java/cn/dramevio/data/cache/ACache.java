package cn.dramevio.data.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A small file cache in the app's cache folder: one file per key, holding the time it runs out
 * (0 for never) on its first line and the value after it.
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * The cache of this context's app; one instance per folder.
     */
    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Kept until removed.
     */
    public void put(String key, JSONObject value) {
        write(key, 0, value.toString());
    }

    /**
     * Kept for saveTime seconds.
     */
    public void put(String key, JSONObject value, int saveTime) {
        write(key, System.currentTimeMillis() + saveTime * 1000L, value.toString());
    }

    /**
     * The value under key, or null when there is none, it ran out, or it is not a JSON object.
     */
    public JSONObject getAsJSONObject(String key) {
        String text = read(key);
        if (text == null) return null;
        int lineEnd = text.indexOf('\n');
        try {
            long expiry = Long.parseLong(text.substring(0, lineEnd));
            if (expiry != 0 && System.currentTimeMillis() > expiry) {
                remove(key);
                return null;
            }
            return new JSONObject(text.substring(lineEnd + 1));
        } catch (RuntimeException | JSONException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, long expiry, String value) {
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write((expiry + "\n" + value).getBytes(UTF_8));
        } catch (IOException ignored) {
            // a value that can't be stored is fetched again next time
        }
    }

    private synchronized String read(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
