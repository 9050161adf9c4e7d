/*
 * Checks the statistics screens opened from the overview tab: PI lists by month, the web chart
 * links, the hot-product ranking with paging and sorting, the subordinate ranking, and what a user
 * without the statistics right sees. overview logs in and waits for the overview's PI label. Each
 * test then taps a label, follows the started activity, and compares header texts and list columns
 * after each spinner change. column reads only rows currently laid out, and started drains the
 * application's queue of started intents until one of the wanted class appears.
 */
package cn.dramevio.boss.module.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import cn.dramevio.boss.AppTestCase;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.MainActivity;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.boss.module.statistics.activity.PiCompanyStatisticsActivity;
import cn.dramevio.boss.module.statistics.activity.ProductionRankingActivity;
import cn.dramevio.boss.module.statistics.activity.SubordinateRankingActivity;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The statistics screens, reached from the overview tab against the backend stand-in. Expected
 * figures come from backend-data.json (months counted back from this one).
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsScreensTest extends AppTestCase {

    private MainActivity overview() {
        MainActivity main = logIn();
        // The label's appearance shows the overview has loaded, so the taps that follow find their
        // targets.
        waitFor("the overview", () -> shownText(main).contains("本月PI金额"));
        return main;
    }

    @Test
    public void piScreenShowsTheMonthsTotalAndRowsAndAnotherMonthReloadsThem() {
        clickText(overview(), "本月PI金额");
        PiCompanyStatisticsActivity pi = follow(PiCompanyStatisticsActivity.class);
        waitFor("this month's PIs", () -> shownText(pi).contains("PI-Northwind-秋季"));
        // this month: 500 x 4.5 (李娜) and 100 x 3.0 (张伟)
        assertEquals("共2单", text(pi, R.id.title_count));
        // 2250 plus 300 gives 2550, shown with two decimals.
        assertEquals("2550.00", text(pi, R.id.sub_title1_content));
        assertEquals(Arrays.asList("PI-Maple Leaf", "PI-Northwind-秋季"), column(pi, R.id.item_subtitle));

        ((Spinner) pi.findViewById(R.id.spinner)).setSelection(1);
        // Position 1 of the month spinner, selected just above, is last month on this screen.
        waitFor("last month's PIs", () -> shownText(pi).contains("PI-Southern Cross"));
        // last month: 80 x 6.0 (陈洁)
        assertEquals("共1单", text(pi, R.id.title_count));
        // 80 x 6.0 = 480, again shown with two decimals.
        assertEquals("480.00", text(pi, R.id.sub_title1_content));
        assertEquals(Arrays.asList("PI-Southern Cross"), column(pi, R.id.item_subtitle));

        clickText(pi, "PI-Southern Cross");
        // The PI's row opens a web page whose path ends in the PI's id.
        assertEquals(backend.baseUrl() + "/pi/3", started(WebViewActivity.class).getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void theOverviewsWebChartsOpenInTheBrowser() {
        MainActivity main = overview();
        String[][] charts = {{"订单走势", "order"}, {"报价单分布", "quotation"}, {"EDM效果", "edm"}};
        for (String[] chart : charts) {
            clickText(main, chart[0]);
            // started consumes the queue, so each pass sees the intent of its own click and not an
            // earlier one.
            Intent intent = started(WebViewActivity.class);
            assertEquals(backend.baseUrl() + "chart/" + chart[1] + "?user_id=1", intent.getStringExtra(WebViewActivity.URL));
            // The chart's label travels along as the page title.
            assertEquals(chart[0], intent.getStringExtra(WebViewActivity.TITLE));
        }
    }

    @Test
    public void hotProductsLoadTheirNextPage() {
        clickText(overview(), "热销产品");
        ProductionRankingActivity hot = follow(ProductionRankingActivity.class);
        waitFor("this month's products", () -> shownText(hot).contains("纯棉T恤"));

        // three months back: one order of 11 products, 10 to a page
        ((Spinner) hot.findViewById(R.id.timeSpinner)).setSelection(4);
        // Position 4, selected just above, is three months back on this screen, where the one
        // order's 11 products overflow a page of 10.
        waitFor("the first page", () -> shownText(hot).contains("双肩包"));
        RecyclerView list = (RecyclerView) hot.findViewById(R.id.recyclerview).findViewById(android.R.id.list);
        // 10 product rows plus the load-more row make 11.
        assertEquals("10 rows and the load-more row", 11, list.getAdapter().getItemCount());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> {
            // Scrolled again inside the condition because each loaded page moves the last
            // position.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return shownText(hot).contains("前11种产品");
        });
        List<String> names = column(hot, R.id.name);
        // The eleventh product, which is only on the second page, ends the list.
        assertEquals("针织手套", names.get(names.size() - 1));
    }

    @Test
    public void hotProductsSortOrderFlips() {
        clickText(overview(), "热销产品");
        ProductionRankingActivity hot = follow(ProductionRankingActivity.class);
        // this month's sales: T-shirts 3600, bags 1800, bottles 600
        List<String> descending = Arrays.asList("纯棉T恤", "帆布包", "运动水壶");
        // Sales of 3600, 1800 and 600 put the items in this descending order.
        waitFor("the best seller first", () -> column(hot, R.id.name).equals(descending));

        // Tapping the sort line reverses the list to ascending order.
        hot.findViewById(R.id.sortLine).performClick();
        waitFor("the order flipped", () -> column(hot, R.id.name).equals(Arrays.asList("运动水壶", "帆布包", "纯棉T恤")));
    }

    @Test
    public void subordinateRankingRanksByTheChosenField() {
        clickText(overview(), "下属排行榜");
        SubordinateRankingActivity ranking = follow(SubordinateRankingActivity.class);
        waitFor("this month's ranking", () -> column(ranking, R.id.name).size() == 4);

        // last month's order amounts: 李娜 4200, 张伟 1500
        ((Spinner) ranking.findViewById(R.id.timeSpinner)).setSelection(2);
        // The time spinner here puts last month at position 2, not 1 as on the PI screen. Amounts
        // show thousands separators and two decimals, so 4200 becomes 4,200.00.
        waitFor("last month by order amount", () -> column(ranking, R.id.value).get(0).equals("4,200.00"));
        assertEquals(Arrays.asList("李娜", "张伟"), column(ranking, R.id.name).subList(0, 2));

        // last month's PI amounts: only 陈洁, 480
        ((Spinner) ranking.findViewById(R.id.typeSpinner)).setSelection(2);
        // Type position 2, selected just above, ranks by PI amount; 480 is below a thousand, so no
        // separator appears.
        waitFor("last month by PI amount", () -> column(ranking, R.id.value).get(0).equals("480.00"));
        assertEquals("陈洁", column(ranking, R.id.name).get(0));
    }

    @Test
    public void aUserWithoutTheStatisticsRightSeesThePermissionState() {
        MainActivity main = logIn("nostats@boss.example", "nostats123");
        XMultiStateView state = (XMultiStateView) main.findViewById(R.id.multiStateView);
        waitFor("the permission state", () -> state.getState() == MultiStateView.ContentState.ERROR_PERMISSION);
        assertFalse(shownText(main).contains("本月PI金额"));
    }

    private static String text(Activity activity, int id) {
        // Trimmed so that padding spaces in the layout text do not break comparisons.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    /** The texts of the views with this id in the shown list rows, top to bottom. */
    private static List<String> column(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(android.R.id.list);
        List<String> texts = new ArrayList<>();
        // getChildCount counts only attached rows, so rows scrolled off screen are missing from
        // the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            // Rows without this id, such as the load-more row, are skipped rather than failing the
            // cast.
            if (cell != null) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    /** The next activity that the program starts of this class. */
    private static Intent started(Class<? extends Activity> cls) {
        // A one-element array lets the lambda hand back its match, since captured locals must stay
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor("an intent for " + cls.getSimpleName(), () -> {
            Intent next;
            // Each getNextStartedActivity call removes the intent, so started activities of other
            // classes are consumed and lost.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
