/*
 * Exercises the screens reached from the More tab: the feedback form, the about page, and the face
 * and voice security switches. openMore logs in and selects the tab by tag. Each test then follows
 * the started activity and checks its view against backend records, such as stored feedback and
 * the security settings. One test stops the backend to see the form recover from a failed send.
 */
package cn.dramevio.boss.module.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TabHost;

import cn.dramevio.boss.AppTestCase;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.MainActivity;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.boss.module.more.activity.FeelBackActivity;
import cn.dramevio.boss.module.more.activity.SecureCheckActivity;
import cn.dramevio.boss.module.more.activity.SecureFaceCheckActivity;
import cn.dramevio.boss.module.more.activity.SecureVoiceCheckActivity;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The More tab's screens: feedback, the app's pages and the second login factor. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest extends AppTestCase {

    @Test
    public void feedbackIsSentWithTheAccountAndEmptyFeedbackIsRefused() {
        MainActivity main = openMore();
        clickText(main, main.getString(R.string.more_feedback));
        FeelBackActivity feedback = follow(FeelBackActivity.class);
        // The form shows the logged-in account before anything is typed.
        assertTrue(shownText(feedback).contains(MANAGER));

        shadowOf(feedback).clickMenuItem(R.id.post);
        waitFor("the refusal", () -> shownText(feedback).contains("请填写反馈意见"));
        // Empty text is refused, so nothing reaches the stored feedback list.
        assertEquals(0, backend.feedback().size());

        ((EditText) feedback.findViewById(R.id.et_post)).setText("希望能按月导出订单统计");
        shadowOf(feedback).clickMenuItem(R.id.post);
        waitFor("the thanks", () -> shownText(feedback).contains(feedback.getString(R.string.feel_post_success)));
        // Index 0 is this test's entry because the list was shown to be empty just before.
        JsonObject stored = backend.feedback().get(0).getAsJsonObject();
        assertEquals(MANAGER, stored.get("email").getAsString());
        assertEquals("希望能按月导出订单统计", stored.get("content").getAsString());
    }

    @Test
    public void feedbackThatFailsToSendLeavesTheFormEditable() {
        MainActivity main = openMore();
        clickText(main, main.getString(R.string.more_feedback));
        FeelBackActivity feedback = follow(FeelBackActivity.class);
        EditText text = (EditText) feedback.findViewById(R.id.et_post);
        text.setText("希望能按月导出订单统计");
        // Stopping the backend makes the send fail with the network error checked below.
        backend.stop();
        shadowOf(feedback).clickMenuItem(R.id.post);
        waitFor("the network error", () -> shownText(feedback).contains("网络访问出错"));
        assertTrue(text.isEnabled());
        assertEquals(android.view.View.GONE, feedback.findViewById(R.id.progress).getVisibility());
        // The private field menuItem is read by reflection under that exact name, so renaming it
        // breaks this check. Together with the enabled field and the hidden progress, it shows the
        // user can send again.
        assertTrue(((android.view.MenuItem) org.robolectric.util.ReflectionHelpers.getField(feedback, "menuItem")).isEnabled());
    }

    @Test
    public void theAboutRowOpensTheServersPage() throws Exception {
        MainActivity main = openMore();
        clickText(main, main.getString(R.string.more_about_us));
        WebViewActivity web = follow(WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The about row's page lies under the backend's base address.
        assertEquals(backend.baseUrl() + "help/about", url);
        // Robolectric's WebView only records the URL, so the page is fetched directly to prove it
        // exists and carries the expected title.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // With the \\A delimiter the Scanner returns the whole body as one token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<title>关于我们</title>"));
        }
    }

    @Test
    public void theSecuritySwitchesEndInTheSignInServicesRefusalAndChangeNothing() throws Exception {
        // Read before and compared at the end; Gson compares JsonObject members by value, so any
        // change to a switch fails the test.
        JsonObject before = backendData(MANAGER, MANAGER_PASSWORD, "v2/userSecuritySetting");
        MainActivity main = openMore();
        clickText(main, main.getString(R.string.more_secure));
        SecureCheckActivity list = follow(SecureCheckActivity.class);
        clickText(list, list.getString(R.string.secure_face));
        assertRefused(follow(SecureFaceCheckActivity.class));
        clickText(list, list.getString(R.string.secure_voice));
        assertRefused(follow(SecureVoiceCheckActivity.class));
        assertEquals(before, backendData(MANAGER, MANAGER_PASSWORD, "v2/userSecuritySetting"));
    }

    /** The switch screen shows the sign-in service's refusal (the sign-in SDK's stand-in gives no token) and no switch. */
    private static void assertRefused(Activity check) {
        waitFor("the sign-in SDK's refusal", () -> findText(check.getWindow().getDecorView(), "网络连接失败，请检查网络") != null);
        // isShown is false when the view or any ancestor is hidden, so the switch stays out of
        // reach.
        assertFalse(check.findViewById(R.id.checkbox).isShown());
    }

    private MainActivity openMore() {
        MainActivity main = logIn();
        // Robolectric's TabHost keeps no tab views to tap, so the tab is chosen as a tap would
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(main.getString(R.string.boss_main_tab_name_more));
        // Waiting for the feedback row ensures the tab's content is built before a row is tapped.
        waitFor("the More tab", () -> shownText(main).contains(main.getString(R.string.more_feedback)));
        return main;
    }
}
