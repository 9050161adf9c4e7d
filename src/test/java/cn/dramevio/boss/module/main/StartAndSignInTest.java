/*
 * Drives the app under Robolectric from a first start through password and second-factor login,
 * the home tabs, refused logins and sign-out. Most tests begin with startProgram or logIn from the
 * shared base class, act on views, then wait for an expected text, dialog or started activity. The
 * IS_LOGIN flag read through ShareHelper is the state each scenario checks. The backend object
 * supplies the expected figures, counts requests and expires sessions.
 */
package cn.dramevio.boss.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.dramevio.boss.AppTestCase;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.LoginActivity;
import cn.dramevio.boss.module.main.activity.LoginVertifyActivity;
import cn.dramevio.boss.module.main.activity.MainActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evlarel.library.android.ShareHelper;

import java.text.NumberFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The program's start, the log-in with and without a second factor, the home screen, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest extends AppTestCase {

    @Test
    public void aFirstStartGoesThroughTheGuideToTheLogin() {
        LoginActivity login = startProgram();
        assertEquals("", ((EditText) login.findViewById(R.id.user_login_et_email)).getText().toString());
        // The default false means an absent flag also passes, so this only proves the first start
        // stored no logged-in state.
        assertFalse(ShareHelper.with(login).loadBoolean("IS_LOGIN", false));
    }

    @Test
    public void aPasswordLoginShowsTheFourTabsAndTheMonthsFigures() throws Exception {
        MainActivity main = logIn();
        android.widget.TabHost tabHost = (android.widget.TabHost) main.findViewById(android.R.id.tabhost);
        for (String tab : new String[]{"统计", "下属", "客户", "更多"}) {
            // The tab label doubles as the tag and as the failure message; getSpecByTag yields
            // null for a tag that no tab carries.
            assertNotNull(tab, shadowOf(tabHost).getSpecByTag(tab));
        }
        assertTrue(ShareHelper.with(main).loadBoolean("IS_LOGIN", false));
        assertEquals(MANAGER, ShareHelper.with(main).load("account", ""));

        // The expected figures are read from the backend itself, so the test follows its data
        // rather than fixed numbers.
        com.google.gson.JsonObject month = backendData(MANAGER, MANAGER_PASSWORD, "v1/statisticsRead/overview")
                .getAsJsonObject("current_month");
        // Formatted with Locale.CHINA grouping and at most three fraction digits, so a total of
        // 4200.0 becomes "4,200".
        String orderPrice = NumberFormat.getNumberInstance(Locale.CHINA).format(month.get("order_price").getAsDouble());
        TextView shown = (TextView) main.findViewById(R.id.orderPrice);
        // Only the order total is waited on; the two counts below are read at once, so all three
        // must be filled by the same update.
        waitFor("the month's order total", () -> orderPrice.contentEquals(shown.getText()));
        assertEquals(month.get("quotation_count").getAsString(), ((TextView) main.findViewById(R.id.quotationCount)).getText().toString());
        assertEquals(month.get("customer_add_count").getAsString(), ((TextView) main.findViewById(R.id.customerCount)).getText().toString());
    }

    @Test
    public void thePasswordGoesInTheRequestBodyNotTheAddress() {
        // A copy-on-write list, because the interceptor may add entries on OkHttp's calling thread
        // while the test thread reads them.
        java.util.List<com.squareup.okhttp.Request> logins = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.squareup.okhttp.Interceptor watch = chain -> {
            if (chain.request().urlString().contains("userRead/login")) logins.add(chain.request());
            // The request is passed on unchanged, so watching it does not alter the login.
            return chain.proceed(chain.request());
        };
        java.util.List<com.squareup.okhttp.Interceptor> interceptors =
                cn.dramevio.data.net.ApiConnection.getOkHttpClient(RuntimeEnvironment.getApplication()).interceptors();
        interceptors.add(watch);
        try {
            logIn();
        } finally {
            // Removed in finally so a failing login does not leave the watcher on the shared
            // client for later tests.
            interceptors.remove(watch);
        }
        // get(0) throws if no login request was seen, which also fails the test.
        assertEquals("POST", logins.get(0).method());
        assertFalse(logins.get(0).urlString(), logins.get(0).urlString().contains("password"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = startProgram();
        submitLogin(login, MANAGER, "wrong-password");
        waitFor("the server's refusal", () -> findText(login.getWindow().getDecorView(), "邮箱或密码错误") != null);
        assertFalse(login.isFinishing());
        // A null from getNextStartedActivity shows that no screen was started after the refusal.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutARequest() {
        LoginActivity login = startProgram();
        // Taken before both empty submissions, so a request from either one would change the
        // count.
        int before = backend.requestCount();
        submitLogin(login, MANAGER, "");
        // Idling the main looper runs anything the submit posted before the field error is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((EditText) login.findViewById(R.id.user_login_et_password)).getError());
        submitLogin(login, "", MANAGER_PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((EditText) login.findViewById(R.id.user_login_et_email)).getError());
        assertEquals(before, backend.requestCount());
        assertFalse(login.isFinishing());
    }

    @Test
    public void faceLoginGoesToTheSecondFactorWhichShowsTheSignInServicesRefusal() {
        submitLogin(startProgram(), FACE_USER, FACE_PASSWORD);
        LoginVertifyActivity vertify = follow(LoginVertifyActivity.class);
        assertEquals(FACE_USER, vertify.getIntent().getStringExtra(LoginVertifyActivity.EMAIL));
        // The sign-in SDK cannot reach its service here, so the second factor ends in its network
        // error and the flag stays false.
        waitFor("the sign-in SDK's refusal", () -> findText(vertify.getWindow().getDecorView(), "网络连接失败，请检查网络") != null);
        assertFalse(ShareHelper.with(vertify).loadBoolean("IS_LOGIN", false));
    }

    @Test
    public void anExpiredSessionOnATabLeadsBackToTheLogin() {
        MainActivity main = logIn();
        backend.expireSessions();
        android.support.v4.app.FragmentTabHost tabHost = (android.support.v4.app.FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // Index 1 is the second tab, and its first request now meets the expired session.
        tabHost.setCurrentTab(1);
        waitFor("the re-login dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // With default true, this passes only if false was actually stored, not merely absent.
        assertFalse(ShareHelper.with(main).loadBoolean("IS_LOGIN", true));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertNotNull(follow(LoginActivity.class));
        assertTrue(main.isFinishing());
    }

    @Test
    public void anAccountWithoutSiteAccessGetsThePermissionDialogAndLogsInAgain() {
        LoginActivity login = startProgram();
        submitLogin(login, "noaccess@boss.example", "noaccess123");
        waitFor("the permission dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "没有权限使用"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertNotNull(follow(LoginActivity.class));
        // Confirming both starts a new login screen and finishes the one that got the refusal.
        assertTrue(login.isFinishing());
        assertFalse(ShareHelper.with(login).loadBoolean("IS_LOGIN", true));
    }

    @Test
    public void signOutAsksFirstThenLeadsToTheLogin() {
        MainActivity main = logIn();
        android.support.v4.app.FragmentTabHost tabHost = (android.support.v4.app.FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tabHost.setCurrentTab(3);
        clickText(main, "退出登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Still logged in while the dialog is open; the flag changes only after the positive
        // button.
        assertTrue(ShareHelper.with(main).loadBoolean("IS_LOGIN", false));
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(ShareHelper.with(main).loadBoolean("IS_LOGIN", true));
        assertNotNull(follow(LoginActivity.class));
        assertTrue(main.isFinishing());
    }
}
