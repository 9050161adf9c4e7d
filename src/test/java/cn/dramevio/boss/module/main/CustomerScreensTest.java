/*
 * Exercises the customers tab and the company screens it leads to against the seeded test backend.
 * It covers the star filter, the company figures and profile, a contact's profile and its mail
 * link, the timeline and its module filter, a posted remark with an attachment, keyword search
 * with its store of recent queries, and the state shown to an account without the customers right.
 * The private helpers build on one another: the detail helper filters by stars, which first opens
 * the tab, then taps a row found by scrolling each item into view. Lists are read row by row
 * through row(), since a RecyclerView binds only the rows near its visible area.
 */
package cn.dramevio.boss.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import cn.dramevio.boss.AppTestCase;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.CompanyDetailActivity;
import cn.dramevio.boss.module.main.activity.CompanyInfoActivity;
import cn.dramevio.boss.module.main.activity.CompanyListActivity;
import cn.dramevio.boss.module.main.activity.CompanyTimeLineActivity;
import cn.dramevio.boss.module.main.activity.CustomerContactActivity;
import cn.dramevio.boss.module.main.activity.CustomerInfoActivity;
import cn.dramevio.boss.module.main.activity.MainActivity;
import cn.dramevio.boss.module.main.activity.PostRemarkActivity;
import cn.dramevio.boss.module.main.activity.RemarkActivity;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView.ContentState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The customers tab and the screens it leads to, against the backend stand-in's data: star 4 holds
 * Blue Lake Outdoor, Maple Leaf Trading and Golden Gate Retail; Maple Leaf (contact Olivia Brown)
 * has one remark, one mail, one EDM task, a PI of 300.00 and an order of 1,350.00.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest extends AppTestCase {
    private static final String MAPLE_LEAF = "Maple Leaf Trading";
    /**
     * Seeing this remark is the sign the detail screen has loaded its figures.
     */
    private static final String MAPLE_LEAF_REMARK = "客户对价格满意，准备下单。";

    /** Robolectric's TabHost keeps its indicators out of the TabWidget, so the tab is chosen by its tag. */
    private View openCustomersTab(MainActivity main) {
        // FragmentTabHost adds each tab's fragment under the tab's tag, so this string also finds
        // the fragment below.
        String tab = main.getString(R.string.boss_main_tab_name_company);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tab);
        waitFor("the customers tab", () -> {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab);
            // isAttachedToWindow keeps the wait going until the tab host has put the fragment's
            // view on screen; the view lookups and clicks that follow act only on attached views.
            return fragment != null && fragment.getView() != null && fragment.getView().isAttachedToWindow();
        });
        return main.getSupportFragmentManager().findFragmentByTag(tab).getView();
    }

    /** Filters the customers tab to four stars and waits for the three such companies. */
    private RecyclerView filterFourStars(MainActivity main) {
        openCustomersTab(main);
        // clickText climbs from the matched text to its nearest clickable parent, so the filter
        // option is tapped as a finger would tap it.
        clickText(main, "4星");
        RecyclerView list = list(main);
        // Exactly 3, not at least 3, so the wait ends only once the filtered answer has replaced
        // the unfiltered list.
        waitFor("the four-star companies", () -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    private CompanyDetailActivity openMapleLeaf(MainActivity main) {
        RecyclerView list = filterFourStars(main);
        clickRow(list, MAPLE_LEAF);
        CompanyDetailActivity detail = follow(CompanyDetailActivity.class);
        waitFor("the company's figures", () -> shownText(detail).contains(MAPLE_LEAF_REMARK));
        return detail;
    }

    /** The texts of every row, each scrolled into view and laid out, since the screen holds only a few. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // getItemCount is read again on each pass, and every row is scrolled to and laid out
        // before its text is taken.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(shownText(row(list, i)));
        }
        return texts;
    }

    private static View row(RecyclerView list, int position) {
        // Idling the main looper after scrolling lets the list lay out the row; without it
        // findViewHolderForAdapterPosition gives null for an off-screen row and reading itemView
        // throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the list's row that shows the text. */
    private static void clickRow(RecyclerView list, String text) {
        int position = 0;
        // Each pass rereads all rows; if no row holds the text, get runs past the end and throws
        // IndexOutOfBoundsException, which fails the test.
        while (!rowTexts(list).get(position).contains(text)) {
            position++;
        }
        row(list, position).performClick();
    }

    private CompanyTimeLineActivity openTimeline(CompanyDetailActivity detail) {
        clickText(detail, detail.getString(R.string.customer_timeline));
        CompanyTimeLineActivity timeline = follow(CompanyTimeLineActivity.class);
        // The timeline fills after its own request, so this waits for at least one bound node.
        waitFor("the timeline", () -> list(timeline).getAdapter().getItemCount() > 0);
        return timeline;
    }

    private static RecyclerView list(Activity activity) {
        // Both the company list in MainActivity and the timeline screen give their list
        // android.R.id.list, so this one lookup serves both.
        return (RecyclerView) activity.findViewById(android.R.id.list);
    }

    @Test
    public void aStarFilterListsOnlyThoseCompaniesAndARowOpensItsFigures() {
        RecyclerView list = filterFourStars(logIn());
        String shown = rowTexts(list).toString();
        assertTrue(shown, shown.contains("Golden Gate Retail") && shown.contains("Blue Lake Outdoor") && shown.contains(MAPLE_LEAF));
        // The absent company is outside the four-star group, which shows the list was replaced by
        // the filter rather than added to.
        assertFalse(shown, shown.contains("Northwind Apparel"));

        clickRow(list, MAPLE_LEAF);
        CompanyDetailActivity detail = follow(CompanyDetailActivity.class);
        // the figures and the company's own fields come in two requests
        waitFor("the company's figures", () -> shownText(detail).contains(MAPLE_LEAF_REMARK)
                && ((TextView) detail.findViewById(R.id.tv_id)).length() > 0);
        // ids and figures are parallel arrays compared index by index; for example ids[8], the
        // order figure, must read "1,350.00" with its thousands separator, so the screen's number
        // formatting is checked too.
        int[] ids = {R.id.tv_id, R.id.tv_email, R.id.tv_cloud_active, R.id.tv_cloud_hot, R.id.tv_detail_mail,
                R.id.tv_detail_edm, R.id.tv_detail_quotation, R.id.tv_detail_pi, R.id.tv_detail_order};
        String[] figures = {"0103", "张伟在跟进", "5", "3", "1", "1", "0", "300.00", "1,350.00"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(figures[i], ((TextView) detail.findViewById(ids[i])).getText().toString());
        }
        assertTrue(shownText(detail).contains("Olivia Brown"));
        // A delta of 0 demands exactly four stars, the rating the company was found under.
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.ratingbar)).getRating(), 0f);
    }

    @Test
    public void theCompanyProfileAndAContactProfileShowAndLeadToTheContactsMail() {
        CompanyDetailActivity detail = openMapleLeaf(logIn());
        detail.findViewById(R.id.ll_customer_detail).performClick();
        CompanyInfoActivity info = follow(CompanyInfoActivity.class);
        waitFor("the profile", () -> ((RecyclerView) info.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        String profile = String.join("\n", rowTexts((RecyclerView) info.findViewById(R.id.recyclerview)));
        // Each row's text ends in a newline, and so does the newline put in front, so C0103 has to
        // be a whole line; a longer value that merely contains it fails.
        assertTrue(profile, ("\n" + profile).contains("\nC0103\n"));
        for (String value : new String[]{"重点客户", "+1-416-0103", "老客户介绍", "加拿大", "88 King St, Toronto", "张伟"}) {
            assertTrue(value + " in " + profile, profile.contains(value));
        }

        // The company detail is still alive behind the profile screen, since follow only launched
        // a new activity; tapping the contact's name there opens that contact's profile.
        clickText(detail, "Olivia Brown");
        CustomerInfoActivity contact = follow(CustomerInfoActivity.class);
        RecyclerView rows = (RecyclerView) contact.findViewById(R.id.recyclerview);
        waitFor("the contact's profile", () -> rows.getAdapter().getItemCount() > 0);
        String shown = rowTexts(rows).toString();
        assertTrue(shown, shown.contains("olivia@mapleleaf.example") && shown.contains("采购") && shown.contains("1988-12-11"));
        // Row 1 is scrolled into view and laid out first, because its line_mail view exists only
        // once the row is bound.
        row(rows, 1).findViewById(R.id.line_mail).performClick();
        // The intent is read straight from the shadow and never launched, so only its target and
        // extras are checked; unlike follow, this read does not wait.
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(CustomerContactActivity.class.getName(), mail.getComponent().getClassName());
        // The id is that of the contact tapped, and the select extra names which exchange the line
        // stood for.
        assertEquals("1004", mail.getStringExtra("customer_id"));
        assertEquals("mail", mail.getStringExtra("select"));
    }

    @Test
    public void theWholeTimelineHasNoBlankRowAndFilteredToRemarksShowsOnlyRemarks() {
        CompanyTimeLineActivity timeline = openTimeline(openMapleLeaf(logIn()));
        assertTrue(rowTexts(list(timeline)).toString().contains("合同草稿"));
        // assertNoBlankRow scrolls to each position, so every node is checked, not just the
        // visible ones.
        assertNoBlankRow(list(timeline), list(timeline).getAdapter().getItemCount());

        ((Spinner) timeline.findViewById(R.id.sp_module)).setSelection(1);
        // The wait for exactly one row confirms the reload before the row's text is checked.
        waitFor("the remarks only", () -> list(timeline).getAdapter().getItemCount() == 1);
        assertTrue(shownText(row(list(timeline), 0)).contains(MAPLE_LEAF_REMARK));
    }

    @Test
    public void aPostedRemarkWithAnAttachmentShowsFirstAndAnEmptyOneIsRefused() throws IOException {
        CompanyDetailActivity detail = openMapleLeaf(logIn());
        clickText(detail, detail.getString(R.string.customer_post_remark));
        PostRemarkActivity post = follow(PostRemarkActivity.class);
        ShadowActivity shadow = shadowOf(post);

        // Posting with empty text must be refused on screen with the input-remark prompt.
        assertTrue(shadow.clickMenuItem(R.id.btn_post));
        waitFor("the refusal", () -> findText(post.getWindow().getDecorView(), post.getString(R.string.input_remark)) != null);

        // A real file in the app's cache directory gives the file URI handed back below something
        // readable to upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "packing.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("纸箱 60x40x40".getBytes(StandardCharsets.UTF_8));
        }
        clickText(post, post.getString(R.string.attach_file));
        // The shadow returns the chooser intent that was started for a result; receiveResult then
        // delivers a file URI to the activity as if the user had picked the file.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The file name on screen marks the upload as finished before the remark is posted.
        waitFor("the upload", () -> findText(post.getWindow().getDecorView(), "packing.txt") != null);

        ((EditText) post.findViewById(R.id.et_post)).setText("包装改用五层纸箱");
        assertTrue(shadow.clickMenuItem(R.id.btn_post));
        waitFor("the remark to be posted", () -> findText(post.getWindow().getDecorView(), "Success") != null);

        // The timeline is opened again from the detail screen, so its fresh load has to include
        // the new remark.
        CompanyTimeLineActivity timeline = openTimeline(detail);
        // Row 0 must be the new remark, so the newest entry is expected first.
        View first = row(list(timeline), 0);
        assertTrue(shownText(first).contains("包装改用五层纸箱"));
        first.performClick();
        RemarkActivity remark = follow(RemarkActivity.class);
        waitFor("the remark's attachment", () -> shownText(remark).contains("packing.txt"));
        // The remark must also show the seeded name of the logged-in account.
        assertTrue(shownText(remark).contains("王海"));
    }

    @Test
    public void aKeywordSearchListsTheMatchingCompanies() {
        MainActivity main = logIn();
        openCustomersTab(main);
        // The search item is polled for rather than read at once, because the tab's options can be
        // added to the toolbar after the tab is shown.
        waitFor("the search action", () -> ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search) != null);
        MenuItem search = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Trading", true);

        // Submitting the query starts a separate results screen, which is built from the intent it
        // sends.
        CompanyListActivity results = follow(CompanyListActivity.class);
        waitFor("the results", () -> shownText(results).contains(MAPLE_LEAF));
        String shown = shownText(results);
        assertTrue(shown, shown.contains("Harbor Light Trading"));
        // The count line has to match the two matching companies, while a non-matching name stays
        // out.
        assertTrue(shown, shown.contains("2位客户"));
        assertFalse(shown, shown.contains("Baltic Trade House"));
        waitFor("the query among the recent ones", () -> {
            // The suggestions path of the recent-queries provider is read; its first row must be
            // the query just submitted.
            try (Cursor recent = results.getContentResolver().query(
                    Uri.parse("content://cn.dramevio.boss.data.CustomerProvider/suggestions"), null, null, null, null)) {
                // getColumnIndex gives -1 when there is no query column, and getString then fails
                // instead of returning a value.
                return recent != null && recent.moveToFirst() && "Trading".equals(recent.getString(recent.getColumnIndex("query")));
            }
        });
    }

    @Test
    public void aUserWithoutTheCustomersRightSeesThePermissionState() {
        // This seeded account lacks the customers right; the tab still opens, and its multi-state
        // view must switch to the permission error state instead of content.
        MainActivity main = logIn("nocustomers@boss.example", "nocust123");
        XMultiStateView state = (XMultiStateView) openCustomersTab(main).findViewById(R.id.multiStateView);
        waitFor("the permission state", () -> state.getState() == ContentState.ERROR_PERMISSION);
        assertTrue(shownText(state).contains(main.getString(R.string.error_title_permission)));
    }
}
