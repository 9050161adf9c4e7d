package cn.dramevio.data.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One blocking request to the app's server, built by hand. Every request, these and Retrofit's,
 * goes through the one OkHttpClient of getOkHttpClient, whose cookie store keeps the login
 * session.
 */
public class ApiConnection {

    private static OkHttpClient okHttpClient;

    private final OkHttpClient client;
    private final Request request;

    private ApiConnection(Context context, Request request) {
        this.client = getOkHttpClient(context);
        this.request = request;
    }

    /**
     * A GET of url with params as its query; entries with a null value are left out.
     */
    public static ApiConnection createGET(Context context, String url, Map<String, String> params) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return new ApiConnection(context, new Request.Builder().url(builder.build()).get().build());
    }

    /**
     * A form-encoded POST. Every entry is sent, so an IdentityHashMap may repeat a key; entries
     * with a null value are left out.
     */
    public static ApiConnection createPost(Context context, String url, Map<String, String> params) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) form.add(param.getKey(), param.getValue());
            }
        }
        return new ApiConnection(context, new Request.Builder().url(url).post(form.build()).build());
    }

    /**
     * Runs the request on the calling thread. Returns the body, or null when the HTTP status is
     * not a success.
     */
    public String requestSyncCall() throws IOException {
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            return null;
        }
        return response.body().string();
    }

    /**
     * The client shared by every request of the app. Its cookies are kept in the preferences, so
     * the session outlives the process.
     */
    public static synchronized OkHttpClient getOkHttpClient(Context context) {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
            okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
            okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
            okHttpClient.setCookieHandler(new CookieManager(
                    new PersistentCookieStore(context.getApplicationContext()), CookiePolicy.ACCEPT_ALL));
        }
        return okHttpClient;
    }

    /**
     * The server's address for path, on the same base as the DataConfig of the graph (the
     * "boss.baseUrl" setting).
     */
    public static String getUrl(Context context, String path) {
        return System.getProperty("boss.baseUrl", "https://mobile-api.example/") + path;
    }

    /**
     * A cookie store that matches like the JDK's own and writes each cookie, as a
     * SerializableHttpCookie, into the "cookies" preferences under its URI and name.
     */
    static final class PersistentCookieStore implements CookieStore {
        private final CookieStore memory = new CookieManager().getCookieStore();
        private final SharedPreferences preferences;

        PersistentCookieStore(Context context) {
            preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                HttpCookie cookie = decode(String.valueOf(entry.getValue()));
                String key = entry.getKey();
                if (cookie != null) memory.add(URI.create(key.substring(0, key.lastIndexOf('|'))), cookie);
            }
        }

        @Override
        public void add(URI uri, HttpCookie cookie) {
            memory.add(uri, cookie);
            URI base = URI.create(uri.getScheme() + "://" + uri.getAuthority());
            preferences.edit().putString(base + "|" + cookie.getName(), encode(cookie)).apply();
        }

        @Override
        public List<HttpCookie> get(URI uri) {
            return memory.get(uri);
        }

        @Override
        public List<HttpCookie> getCookies() {
            return memory.getCookies();
        }

        @Override
        public List<URI> getURIs() {
            return memory.getURIs();
        }

        @Override
        public boolean remove(URI uri, HttpCookie cookie) {
            SharedPreferences.Editor editor = preferences.edit();
            String base = uri == null ? null : URI.create(uri.getScheme() + "://" + uri.getAuthority()).toString();
            for (String key : preferences.getAll().keySet()) {
                if (base == null ? key.endsWith("|" + cookie.getName()) : key.equals(base + "|" + cookie.getName())) {
                    editor.remove(key);
                }
            }
            editor.apply();
            return memory.remove(uri, cookie);
        }

        @Override
        public boolean removeAll() {
            preferences.edit().clear().apply();
            return memory.removeAll();
        }

        private static String encode(HttpCookie cookie) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(new SerializableHttpCookie(cookie));
                out.close();
                return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (IOException e) {
                return "";
            }
        }

        private static HttpCookie decode(String text) {
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
                return ((SerializableHttpCookie) in.readObject()).getCookie();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
