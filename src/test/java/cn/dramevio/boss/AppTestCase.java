package cn.dramevio.boss;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.dramevio.boss.module.main.activity.IntroActviity;
import cn.dramevio.boss.module.main.activity.LoginActivity;
import cn.dramevio.boss.module.main.activity.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import standin.BackendServer;

/**
 * Runs the program as it joins itself: a fresh backend stand-in on a loopback port for each test,
 * the base-URL setting pointed at it, activities started from the intents that the program sends.
 * Subclasses run with {@code @RunWith(RobolectricTestRunner.class)}.
 */
public abstract class AppTestCase {
    /** Seeded accounts of stubs/backend/standin/backend-data.json. */
    protected static final String MANAGER = "manager@boss.example";
    protected static final String MANAGER_PASSWORD = "manager123";
    protected static final String FACE_USER = "face@boss.example";
    protected static final String FACE_PASSWORD = "face123";

    private static final long TIMEOUT_MS = 15000;

    protected BackendServer backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        // the SDK keeps its store in a static that would carry the last test's device state
        org.robolectric.util.ReflectionHelpers.setStaticField(com.telbevo.sdk.TelbevoPrefrence.class, "instance", null);
        backend = BackendServer.start();
        System.setProperty("boss.baseUrl", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the program
            }
        }
        backend.stop();
        System.clearProperty("boss.baseUrl");
    }

    /** Runs the main looper until the condition holds; the app's requests run on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Waits until the program starts an activity of the given class, then launches it from that
     * intent. Intents for other activities started on the way are passed over.
     */
    protected <T extends Activity> T follow(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor("an intent for " + cls.getSimpleName(), () -> {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            Intent next;
            while ((next = app.getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return launch(found[0]);
    }

    /** The program's start: the splash, the guide of a first run, the home screen, the log-in. */
    protected LoginActivity startProgram() {
        IntroActviity intro = launch(IntroActviity.class);
        View splash = intro.findViewById(R.id.text);
        waitFor("the splash to finish", () -> {
            if (splash.getAnimation() != null) {
                splash.getAnimation().getTransformation(Long.MAX_VALUE, new android.view.animation.Transformation());
            }
            return intro.isFinishing();
        });
        Activity guide = follow(cn.dramevio.boss.module.main.activity.GuideActivity.class);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        clickText(guide, guide.getString(R.string.guide_start));
        follow(MainActivity.class);
        return follow(LoginActivity.class);
    }

    /** Types the account into the log-in screen and taps the button. */
    protected static void submitLogin(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.user_login_et_email)).setText(email);
        ((EditText) login.findViewById(R.id.user_login_et_password)).setText(password);
        login.findViewById(R.id.user_login_bt_login).performClick();
    }

    /** Starts the program and logs in with a password-only account; returns the home screen. */
    protected MainActivity logIn(String email, String password) {
        submitLogin(startProgram(), email, password);
        return follow(MainActivity.class);
    }

    protected MainActivity logIn() {
        return logIn(MANAGER, MANAGER_PASSWORD);
    }

    /**
     * What the stand-in answers a user for a GET of path: the "data" of its envelope, read over a
     * connection of the test's own, so screens can be checked against the server's figures.
     */
    protected com.google.gson.JsonObject backendData(String email, String password, String path) throws IOException {
        java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl()
                + "v2/userRead/login?email=" + java.net.URLEncoder.encode(email, "UTF-8") + "&password="
                + cn.dramevio.library.utils.StringEncrypt.Encrypt(password, null)).openConnection();
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        login.getInputStream().close();
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + path).openConnection();
        get.setRequestProperty("Cookie", cookie);
        try (java.io.Reader in = new java.io.InputStreamReader(get.getInputStream(), "UTF-8")) {
            return new com.google.gson.JsonParser().parse(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Fails if one of the list's first count rows is the blank row that a timeline gives a node it has no row for. */
    protected static void assertNoBlankRow(android.support.v7.widget.RecyclerView list, int count) {
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("a blank row at " + i, list.findViewHolderForAdapterPosition(i)
                    instanceof cn.dramevio.boss.module.main.adapter.viewholder.EmptyHolder);
        }
    }

    /** The texts that the view's shown TextViews hold, in layout order, one per line. */
    protected static String shownText(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    protected static String shownText(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    /** The shown TextView that holds exactly this text, or null. */
    protected static TextView findText(View view, String wanted) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && wanted.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest clickable view that holds the text, as a finger on that text would. */
    protected static void clickText(Activity activity, String wanted) {
        waitFor("\"" + wanted + "\" on screen", () -> findText(activity.getWindow().getDecorView(), wanted) != null);
        View view = findText(activity.getWindow().getDecorView(), wanted);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("nothing clickable holds \"" + wanted + "\"", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
