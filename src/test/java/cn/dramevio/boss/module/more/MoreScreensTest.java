package cn.dramevio.boss.module.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TabHost;

import cn.dramevio.boss.AppTestCase;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.LoginActivity;
import cn.dramevio.boss.module.main.activity.MainActivity;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.boss.module.more.activity.CheckNotifyActivity;
import cn.dramevio.boss.module.more.activity.FeelBackActivity;
import cn.dramevio.boss.module.more.activity.SecureCheckActivity;
import cn.dramevio.boss.module.more.activity.SecureFaceCheckActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evlarel.library.android.widget.MultiStateView;
import com.google.gson.JsonObject;
import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.open.FaceTrainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The More tab's screens: feedback, the app's pages and the second login factor. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest extends AppTestCase {

    @Test
    public void feedbackIsSentWithTheAccountAndEmptyFeedbackIsRefused() {
        MainActivity main = openMore();
        clickText(main, main.getString(R.string.more_feedback));
        FeelBackActivity feedback = follow(FeelBackActivity.class);
        assertTrue(shownText(feedback).contains(MANAGER));

        shadowOf(feedback).clickMenuItem(R.id.post);
        waitFor("the refusal", () -> shownText(feedback).contains("请填写反馈意见"));
        assertEquals(0, backend.feedback().size());

        ((EditText) feedback.findViewById(R.id.et_post)).setText("希望能按月导出订单统计");
        shadowOf(feedback).clickMenuItem(R.id.post);
        waitFor("the thanks", () -> shownText(feedback).contains(feedback.getString(R.string.feel_post_success)));
        JsonObject stored = backend.feedback().get(0).getAsJsonObject();
        assertEquals(MANAGER, stored.get("email").getAsString());
        assertEquals("希望能按月导出订单统计", stored.get("content").getAsString());
    }

    @Test
    public void theAboutRowOpensTheServersPage() throws Exception {
        MainActivity main = openMore();
        clickText(main, main.getString(R.string.more_about_us));
        WebViewActivity web = follow(WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "help/about", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<title>关于我们</title>"));
        }
    }

    @Test
    public void turningFaceLoginOffLetsTheNextLoginGoStraightHome() {
        MainActivity main = openMore();
        // this device already holds an enrolled face, so the switch turns face login on directly
        TelbevoPrefrence.getInstance(main).putTelbevoString("telbevo_face_id", "face-1");
        SecureFaceCheckActivity face = openFaceSetting(main);
        CheckBox box = (CheckBox) face.findViewById(R.id.checkbox);
        assertFalse(box.isChecked());
        box.performClick();
        waitFor("face login on", () -> switchSettled(face) && box.isChecked());
        box.performClick();
        waitFor("face login off", () -> switchSettled(face) && !box.isChecked());
        face.finish();

        clickText(main, main.getString(R.string.logout));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        LoginActivity login = follow(LoginActivity.class);
        submitLogin(login, MANAGER, MANAGER_PASSWORD);
        follow(MainActivity.class);
    }

    @Test
    public void faceEnrolmentWithoutASignInTokenEndsInTheSdksRefusal() {
        MainActivity main = openMore();
        // no face enrolled on this device (the SDK's store outlives a test)
        TelbevoPrefrence.getInstance(main).putTelbevoString("telbevo_face_id", "");
        SecureFaceCheckActivity face = openFaceSetting(main);
        face.findViewById(R.id.checkbox).performClick();
        CheckNotifyActivity hint = follow(CheckNotifyActivity.class);
        assertEquals(CheckNotifyActivity.TYPE_FACE_INPUT, hint.getIntent().getStringExtra(CheckNotifyActivity.TYPE));
        hint.findViewById(R.id.button).performClick();
        FaceTrainActivity enrolment = follow(FaceTrainActivity.class);
        // the sign-in service gave no token, so the SDK's stand-in refuses at once
        waitFor("the refusal", () -> enrolment.isFinishing());
        waitFor("the screen's answer", () -> "训练人脸失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("缺少必要的参数"));
    }

    private MainActivity openMore() {
        MainActivity main = logIn();
        // Robolectric's TabHost keeps no tab views to tap, so the tab is chosen as a tap would
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(main.getString(R.string.boss_main_tab_name_more));
        waitFor("the More tab", () -> shownText(main).contains(main.getString(R.string.more_feedback)));
        return main;
    }

    private SecureFaceCheckActivity openFaceSetting(MainActivity main) {
        clickText(main, main.getString(R.string.more_secure));
        SecureCheckActivity list = follow(SecureCheckActivity.class);
        clickText(list, list.getString(R.string.secure_face));
        SecureFaceCheckActivity face = follow(SecureFaceCheckActivity.class);
        waitFor("the face switch", () -> switchSettled(face));
        return face;
    }

    private static boolean switchSettled(SecureFaceCheckActivity face) {
        MultiStateView state = (MultiStateView) face.findViewById(R.id.multiStateView);
        return state.getState() == MultiStateView.ContentState.CONTENT && !face.findViewById(R.id.progress).isShown();
    }
}
