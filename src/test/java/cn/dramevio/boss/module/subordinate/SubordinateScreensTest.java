/*
 * Follows a manager from the subordinates tab into one subordinate's detail screen. From there it
 * checks the counts by period, the timeline, the mailbox, a sent mail with its tracking, and the
 * profile screens. openSubordinate logs in, opens the tab by tag and taps the subordinate's name.
 * Each test then follows the started activity and compares shown texts and list sizes with the
 * backend's fixed data. The helpers read the detail counts as one space-joined string, count
 * timeline nodes without the load-more row, and find a mailbox folder's list through its
 * fragment's mail_type argument.
 */
package cn.dramevio.boss.module.subordinate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.dramevio.boss.AppTestCase;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.EmployeeActivity;
import cn.dramevio.boss.module.main.activity.MailActivity;
import cn.dramevio.boss.module.main.activity.MailListActivity;
import cn.dramevio.boss.module.main.activity.MailTrackInfoActivity;
import cn.dramevio.boss.module.main.activity.MainActivity;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.boss.module.subordinate.activity.SubordinateDetailActivity;
import cn.dramevio.boss.module.subordinate.activity.SubordinateTimeLineActivity;

import com.evlarel.library.android.widget.ExtendedRecyclerView;

import java.time.YearMonth;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A manager's look at one subordinate (李娜 of the stand-in's data), from the subordinates tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SubordinateScreensTest extends AppTestCase {

    /** Robolectric's TabHost lays the tab indicators out without their click handlers. */
    private static void openTab(MainActivity main, String name) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(name);
        // Idling the main looper lets the chosen tab's fragment attach before the caller looks for
        // its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SubordinateDetailActivity openSubordinate() {
        MainActivity main = logIn();
        openTab(main, main.getString(R.string.boss_main_tab_name_subordinate));
        // The subordinate is found by the name shown in the tab's list.
        clickText(main, "李娜");
        return follow(SubordinateDetailActivity.class);
    }

    /** The counts shown: order, mail, PI, EDM, quotation, customer, login. */
    private static String counts(Activity detail) {
        StringBuilder counts = new StringBuilder();
        for (int id : new int[]{R.id.tv_detail_order, R.id.tv_detail_mail, R.id.tv_detail_pi, R.id.tv_detail_edm,
                R.id.tv_detail_quotation, R.id.tv_detail_customer, R.id.tv_detail_login}) {
            // The separator is added only after the first value, giving single spaces such as "3 4
            // 1 2 2 10 1".
            counts.append(counts.length() == 0 ? "" : " ").append(((TextView) detail.findViewById(id)).getText());
        }
        return counts.toString();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(android.R.id.list);
    }

    /** The timeline's nodes loaded so far, without the load-more row. */
    private static int nodes(Activity timeline) {
        // getContentItemCount leaves out the load-more row that getItemCount would include.
        return ((ExtendedRecyclerView.Adapter<?>) list(timeline).getAdapter()).getContentItemCount();
    }

    @Test
    public void aSubordinateShowsItsCountsForAPeriod() {
        SubordinateDetailActivity detail = openSubordinate();
        waitFor("the all-time counts", () -> counts(detail).equals("3 4 1 2 2 10 1"));
        // Taps the previous month's label computed in GMT+8: in March this taps 2月, and in January
        // minusMonths wraps to 12月.
        clickText(detail, YearMonth.now(ZoneId.of("GMT+8")).minusMonths(1).getMonthValue() + "月");
        // Read without waiting, so the period's counts must be shown as soon as the tap is
        // handled.
        assertEquals("1 2 0 1 1 1 0", counts(detail));
    }

    @Test
    public void itsTimelineOfMailsListsOnlyMailsAndOpensOne() {
        SubordinateDetailActivity detail = openSubordinate();
        waitFor("the counts", () -> counts(detail).startsWith("3 4"));
        detail.findViewById(R.id.ll_detail_mail).performClick();
        SubordinateTimeLineActivity timeline = follow(SubordinateTimeLineActivity.class);
        // Four nodes, matching the mail count shown on the detail screen.
        waitFor("the mail nodes", () -> nodes(timeline) == 4);
        for (int i = 0; i < list(timeline).getChildCount(); i++) {
            // Only mail rows carry the attachment view, so its presence marks each laid-out row as
            // a mail.
            assertTrue("a mail row", list(timeline).getChildAt(i).findViewById(R.id.item_mail_attachment) != null);
        }
        String shown = shownText(timeline);
        assertTrue(shown, shown.contains("交期确认") && shown.contains("(收信)"));
        // An order title must not appear, which shows that other modules' nodes are filtered out.
        assertFalse(shown, shown.contains("Northwind 秋季订单"));

        clickText(timeline, "交期确认");
        MailActivity mail = follow(MailActivity.class);
        waitFor("the mail", () -> "交期确认".contentEquals(((TextView) mail.findViewById(R.id.mail_subject)).getText()));
    }

    @Test
    public void itsTimelineNarrowsToAModuleAndOpensAnOrderPage() {
        SubordinateDetailActivity detail = openSubordinate();
        clickText(detail, detail.getString(R.string.subordinate_timeline));
        SubordinateTimeLineActivity timeline = follow(SubordinateTimeLineActivity.class);
        // The whole timeline holds 20 nodes before any module is chosen.
        waitFor("the whole timeline", () -> nodes(timeline) == 20);
        assertNoBlankRow(list(timeline), 20);
        Spinner modules = (Spinner) timeline.findViewById(R.id.sp_module);
        // The offset of one skips the spinner entry that comes before the module names; if the
        // name were missing, indexOf's -1 would select position 0.
        modules.setSelection(1 + java.util.Arrays.asList(timeline.getResources().getStringArray(R.array.subordinate_module_name)).indexOf("订单"));
        waitFor("the orders", () -> nodes(timeline) == 3);

        clickText(timeline, "Northwind 秋季订单");
        Intent page = shadowOf(timeline).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The order's row passes its page address under the literal extra key url, and the address
        // ends in the order's id.
        assertEquals(backend.baseUrl() + "/order/1", page.getStringExtra("url"));
    }

    /** The rows that the mailbox's folder of this mail_type ("1" received, "2" sent) shows. */
    private static RecyclerView folder(MailListActivity mailbox, String type) {
        for (Fragment fragment : mailbox.getSupportFragmentManager().getFragments()) {
            // The folder is matched by the mail_type argument its fragment carries, not by its
            // position.
            if (type.equals(fragment.getArguments().getString("mail_type"))) {
                return (RecyclerView) fragment.getView().findViewById(android.R.id.list);
            }
        }
        // If no fragment matches, the test fails and names the folder's type.
        throw new AssertionError("no folder " + type);
    }

    @Test
    public void itsSentMailWithAKeywordListsOnlyTheMatches() {
        SubordinateDetailActivity detail = openSubordinate();
        clickText(detail, detail.getString(R.string.subordinate_mails));
        MailListActivity mailbox = follow(MailListActivity.class);
        clickText(mailbox, mailbox.getString(R.string.mail_list_send));
        // Two sent mails are shown before the search narrows them.
        waitFor("the sent mail", () -> folder(mailbox, "2").getChildCount() == 2);

        // The search the system hands the single-top mailbox (Robolectric's SearchManager has no
        // searchable configurations for the SearchView to send it by itself).
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "交期");
        // Delivered through onNewIntent, the way a single-top activity receives a repeated search.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(mailbox, search);
        waitFor("the matches", () -> folder(mailbox, "2").getChildCount() == 1);
        assertTrue(shownText(folder(mailbox, "2")).contains("交期确认"));
        // The received folder keeps its two rows, so the query applies only to the folder being
        // shown.
        assertEquals(2, folder(mailbox, "1").getChildCount());
    }

    @Test
    public void aSentMailShowsItsAttachmentsHeaderAndTracking() {
        SubordinateDetailActivity detail = openSubordinate();
        clickText(detail, detail.getString(R.string.subordinate_mails));
        MailListActivity mailbox = follow(MailListActivity.class);
        clickText(mailbox, mailbox.getString(R.string.mail_list_send));
        waitFor("the sent mail", () -> folder(mailbox, "2").getChildCount() == 2);
        // The first sent row is the mail carrying the attachment checked next.
        folder(mailbox, "2").getChildAt(0).performClick();
        MailActivity mail = follow(MailActivity.class);
        waitFor("the mail", () -> shownText(mail).contains("价格表.txt"));
        assertEquals("秋季新品报价", ((TextView) mail.findViewById(R.id.mail_subject)).getText().toString());
        // With no blind-copy recipients, the BCC line is hidden.
        assertEquals(android.view.View.GONE, mail.findViewById(R.id.mail_attribute_bcc).getVisibility());

        clickText(mail, mail.getString(R.string.item_activity_mail_detailed));
        // The detailed header adds a contact's full name.
        assertTrue(shownText(mail).contains("John Carter"));
        clickText(mail, mail.getString(R.string.mail_download));
        // Download hands the attachment's address to another activity as its data URI.
        assertEquals(backend.baseUrl() + "attachment/1",
                shadowOf(mail).getNextStartedActivity().getData().toString());

        mail.findViewById(R.id.mail_line_TrackInfo).performClick();
        Activity tracking = follow(MailTrackInfoActivity.class);
        // The tracking screen shows 2 in its times field, plus a country name.
        assertEquals("2", ((TextView) tracking.findViewById(R.id.times)).getText().toString());
        assertTrue(shownText(tracking).contains("美国"));
    }

    @Test
    public void itsProfileOpensFromItsDetail() {
        SubordinateDetailActivity detail = openSubordinate();
        // The info view of the detail screen opens the subordinate's profile.
        detail.findViewById(R.id.info).performClick();
        EmployeeActivity profile = follow(EmployeeActivity.class);
        waitFor("the profile", () -> shownText(profile).contains("销售经理"));
        String shown = shownText(profile);
        // The profile is titled as a subordinate's and shows the job, the address and the gender.
        assertTrue(shown, shown.contains("下属资料") && shown.contains("lina@boss.example") && shown.contains("女"));
    }

    @Test
    public void theOwnProfileOpensFromTheMoreTab() {
        MainActivity main = logIn();
        openTab(main, main.getString(R.string.boss_main_tab_name_more));
        main.findViewById(R.id.userProfile).performClick();
        EmployeeActivity profile = follow(EmployeeActivity.class);
        waitFor("the profile", () -> shownText(profile).contains("销售总监"));
        String shown = shownText(profile);
        // Reached from the More tab, the same screen is titled as the user's own profile.
        assertTrue(shown, shown.contains("个人资料") && shown.contains("王海") && shown.contains("manager@boss.example") && shown.contains("男"));
    }
}
