/*
 * Drives a logged-in session from a contact's profile into the contact-exchange screen and checks
 * what it loads from the test backend. It covers the mail list filtered by the colleague picked in
 * a spinner, the EDM task detail with its counts, the EDM list's paging, and the browser screen's
 * copy-link menu. Every screen after the profile is built by follow() from the intent the app
 * itself sends. The paging test replaces the per-test backend with one serving enlarged data
 * before it logs in.
 */
package cn.dramevio.boss.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.dramevio.boss.AppTestCase;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.CustomerContactActivity;
import cn.dramevio.boss.module.main.activity.CustomerInfoActivity;
import cn.dramevio.boss.module.main.activity.EdmDetailActivity;
import cn.dramevio.boss.module.main.activity.MainActivity;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.boss.module.main.fragment.CustomerContactEdmFragment;
import cn.dramevio.library.widget.MaterialSpinner;

import standin.BackendServer;

import com.evlarel.library.android.widget.ExtendedRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A contact's mail and EDM exchanges (contact 1001, John Carter: mails from 李娜 and 张伟, EDM
 * tasks from 李娜), the EDM task detail, and the in-app browser's copy-link action.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerContactTest extends AppTestCase {

    /** Logs in and opens the contact's profile, then taps its mail or EDM line. */
    private CustomerContactActivity openContact(int line) {
        // logIn already follows into MainActivity; the profile is then launched directly with the
        // contact id extra, so the test does not depend on the customer list.
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoActivity.class).putExtra("customer_id", "1001");
        Activity info = launch(intent);
        // The line view exists only once the profile's rows are bound from the backend's answer,
        // so it is polled for before the click.
        waitFor("the contact's profile", () -> info.findViewById(line) != null);
        info.findViewById(line).performClick();
        // follow passes over other intents started on the way and builds the contact screen from
        // the one this click sent, keeping its extras.
        return follow(CustomerContactActivity.class);
    }

    @Test
    public void theMailTabListsThePickedColleaguesMailsAndAnotherColleagueReloadsIt() {
        CustomerContactActivity contact = openContact(R.id.line_mail);
        // Waiting for a later mail subject means the whole first list is bound, not just its first
        // row; the other colleague's mail must then be absent.
        waitFor("李娜's mails", () -> shownText(contact).contains("交期确认"));
        String shown = shownText(contact);
        assertTrue(shown, shown.contains("秋季新品报价") && shown.contains("Re: 秋季新品报价"));
        assertFalse(shown, shown.contains("样品寄送"));

        MaterialSpinner colleague = (MaterialSpinner) contact.findViewById(R.id.sp_customer_name);
        // Choosing another colleague must reload the list rather than append to it, so the earlier
        // subject has to vanish.
        colleague.setSelection(2);
        waitFor("张伟's mails", () -> shownText(contact).contains("样品寄送"));
        assertFalse(shownText(contact).contains("交期确认"));
    }

    @Test
    public void anEdmRowOpensItsTaskDetailWithTheStandInsCounts() {
        CustomerContactActivity contact = openContact(R.id.line_edm);
        // Opening from the EDM line selects the pager's second page, index 1, before anything is
        // tapped.
        assertEquals(1, ((ViewPager) contact.findViewById(R.id.viewpager)).getCurrentItem());
        clickText(contact, "秋季新品推荐");
        EdmDetailActivity detail = follow(EdmDetailActivity.class);
        waitFor("the task's detail", () -> shownText(detail).contains("发送完成"));
        assertEquals("John Carter", detail.getTitle().toString());
        assertEquals("秋季新品推荐", text(detail, R.id.task_name));
        // three recipients, one not delivered, two of them opened it (three views in all)
        assertEquals("3", text(detail, R.id.item_edm_mail));
        // Delivered is 3 recipients less the 1 not delivered, giving 2; opened counts recipients,
        // so the three views still count as 2.
        assertEquals("2", text(detail, R.id.item_edm_success));
        assertEquals("2", text(detail, R.id.item_edm_open));
    }

    @Test
    public void theEdmListLoadsItsNextPageAtTheEnd() throws java.io.IOException {
        // the stand-in again, with 24 more of the contact's EDM tasks: 26, over one page of 20
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new String(
                java.nio.file.Files.readAllBytes(new java.io.File(BackendServer.DATA_FILE).toPath()), "UTF-8")).getAsJsonObject();
        // The same data file the default backend reads is parsed and extended only in memory; the
        // file on disk stays unchanged.
        com.google.gson.JsonArray tasks = data.getAsJsonArray("edm_tasks");
        for (int i = 0; i < 24; i++) {
            // Each copy is reparsed from the first task's JSON text, so setting its id leaves the
            // original and the other copies untouched.
            com.google.gson.JsonObject copy = new com.google.gson.JsonParser().parse(tasks.get(0).toString()).getAsJsonObject();
            // Distinct ids keep the copies apart: the 2 seeded tasks plus 24 copies give 26.
            copy.addProperty("task_id", "extra" + i);
            tasks.add(copy);
        }
        java.io.File file = java.io.File.createTempFile("backend-data", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        // The new server is stored in the same field so the base class's @After stops it; the
        // base-URL property is set again because the new server may answer at another address.
        backend.stop();
        backend = BackendServer.start(0, file);
        System.setProperty("boss.baseUrl", backend.baseUrl());

        CustomerContactActivity contact = openContact(R.id.line_edm);
        // getItemCount is one above the 20 tasks of the first page; the second wait reads
        // getContentItemCount, which counts tasks only.
        waitFor("the EDM page", () -> edmList(contact) != null && edmList(contact).getAdapter().getItemCount() == 21);
        RecyclerView list = edmList(contact);
        waitFor("the second page", () -> {
            // Scrolling to the last item on each pass keeps the list's end in view so the next
            // page is requested; 20 plus the remaining 6 gives 26.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return ((ExtendedRecyclerView.Adapter<?>) list.getAdapter()).getContentItemCount() == 26;
        });
    }

    /**
     * Returns null until the EDM fragment has a view, which is why the wait above checks for null
     * before reading the adapter.
     */
    private static RecyclerView edmList(CustomerContactActivity contact) {
        for (android.support.v4.app.Fragment fragment : contact.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomerContactEdmFragment && fragment.getView() != null) {
                // The view with id recyclerview wraps the actual list, which carries
                // android.R.id.list.
                return (RecyclerView) fragment.getView().findViewById(R.id.recyclerview).findViewById(android.R.id.list);
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theBrowsersCopyLinkPutsTheUrlOnTheClipboard() {
        // Index 3 is the fourth tab, where the contact-us entry is.
        MainActivity main = logIn();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        clickText(main, main.getString(R.string.more_contact_us));
        WebViewActivity web = follow(WebViewActivity.class);
        // The URL extra must lie under the backend's base URL, so the page comes from the test
        // server.
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(backend.baseUrl()));
        // The WebView's shadow records the last URL loaded; equality shows the screen loaded
        // exactly the extra.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // clickMenuItem gives false when no item with that id is on the options menu, so this also
        // checks that the action exists.
        assertTrue(shadowOf(web).clickMenuItem(R.id.action_clipboard));
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
