/*
 * Shows a customer distribution as a ring chart and a list of colored rows, inside a
 * pull-to-refresh layout with a no-data panel. onCreate reads the MODULE argument and hands one of
 * the three mode constants to the presenter. onCreateView and onViewCreated bind the views and
 * configure the chart once. The presenter then calls setDate with the items, or setError on
 * failure. Each swipe asks the presenter to refresh. The bound view fields are usable only between
 * onCreateView and onDestroyView.
 */
package cn.dramevio.boss.module.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.presenter.CustomerDistributePresenter;
import cn.dramevio.boss.module.views.CustomerDistributeView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * <p>
 * 通用客户分布图 可以通过参数 MODULE 设置显示模式 模式分为 MODULE_STAR MODULE_STATUS MODULE_GROUP
 */

@RequiresPresenter(CustomerDistributePresenter.class)
public class CustomerDistributeFragment extends BaseFragment<CustomerDistributePresenter> implements CustomerDistributeView {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fl_nodata)
    FrameLayout mFlNodata;
    @Bind(R.id.chart)
    PieChart mPieChart;
    @Bind(R.id.ll_chart)
    LinearLayout mPieChartContainer;
    /**
     * Key of the fragment argument that picks the mode. Its value is expected to be one of the
     * three MODULE_ constants below.
     */
    public static final String MODULE = "module";
    public static final String MODULE_STAR = "customer_star";
    public static final String MODULE_STATUS = "customer_status";
    public static final String MODULE_GROUP = "customer_group";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type starts empty, so a missing bundle or a missing MODULE key falls through to the
        // default branch, which picks MODULE_STAR.
        String type = "";
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(MODULE)) {
            type = getArguments().getString(MODULE, MODULE_STAR);
        }
        // The case labels are the literal values of the constants. An unknown string such as
        // "customer_x" also ends in MODULE_STAR, so the presenter is always given a mode.
        switch (type) {
            case "customer_star":
                getPresenter().setModule(MODULE_STAR);
                break;
            case "customer_group":
                getPresenter().setModule(MODULE_GROUP);
                break;
            case "customer_status":
                getPresenter().setModule(MODULE_STATUS);
                break;
            default:
                getPresenter().setModule(MODULE_STAR);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates from the container's context without attaching to it. container must be
        // non-null here because its context is read.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_customer_distribute, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is switched on here and switched off again by setDate or setError when the
        // presenter answers.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            getPresenter().refresh();
            mSwipeRefreshLayout.setRefreshing(true);
        });
        // In percent mode each slice value becomes its share of the total.
        mPieChart.setUsePercentValues(true);
        mPieChart.setDescription("");

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColorTransparent(true);

        mPieChart.setTransparentCircleColor(Color.WHITE);

        // Both radii are percentages of the chart radius. The hole takes 58% and the translucent
        // ring around it reaches 61%, which leaves a 3% band.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);

        // spin animation
        mPieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(10f);
        l.setYOffset(-100f);
        mPieChart.setCenterTextColor(getResources().getColor(R.color.color_primary_text));
    }

    /**
     * Rebuilds the chart and the row list from scratch on every call. The center text shows the
     * sum of all values; for example, items with values 3, 5 and 2 show "10" above the label.
     */
    @Override
    public void setDate(List<Item> items) {
        // 数据总数
        int count = 0;
        for (Item item : items) {
            count += item.value;
        }
        mPieChart.setCenterText(count + "\n客户总数");
        //设置数值
        ArrayList<Entry> entryList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // The x-index of each entry is the item's list position, so entry i, label i and color
            // i all describe the same item.
            entryList.add(new Entry(items.get(i).value, i));
        }

        //设置文字
        ArrayList<String> valsCom = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Each label joins name and value with three spaces; for example, name "A" with value
            // 3 gives "A   3".
            valsCom.add(items.get(i).name + "   " + items.get(i).value);
        }

        PieDataSet dataSet = new PieDataSet(entryList, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // one color per item
        ArrayList<Integer> colors = new ArrayList<>();
        for (Item item : items) {
            colors.add(item.color);
        }

        dataSet.setColors(colors);

        PieData data = new PieData(valsCom, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.setDrawSliceText(false);
        // Slice labels and values are switched off after the data is set. The chart therefore
        // draws only colored slices, and the numbers appear in the rows below it.
        for (DataSet ds : mPieChart.getData().getDataSets()) {
            ds.setDrawValues(false);
        }
        mPieChart.invalidate();
        // Old rows are removed first so that repeated calls do not stack rows. One row is then
        // inflated per item, with a color swatch, the name and the value.
        mPieChartContainer.removeAllViews();
        for (Item item : items) {
            View viewItem = LayoutInflater.from(mPieChartContainer.getContext()).inflate(R.layout.item_task_count, null);
            ((ImageView) viewItem.findViewById(R.id.iv_mark)).setImageDrawable(new ColorDrawable(item.color));
            ((TextView) viewItem.findViewById(R.id.name)).setText(item.name);
            ((TextView) viewItem.findViewById(R.id.tv_value)).setText(String.valueOf(item.value));
            mPieChartContainer.addView(viewItem);
        }
        mPieChartContainer.invalidate();
        mSwipeRefreshLayout.setRefreshing(false);
        // An empty list shows the no-data panel and hides the chart. INVISIBLE keeps the chart's
        // layout space.
        if (items != null && items.size() > 0) {
            mFlNodata.setVisibility(View.INVISIBLE);
            mPieChart.setVisibility(View.VISIBLE);
        } else {
            mFlNodata.setVisibility(View.VISIBLE);
            mPieChart.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setError(Throwable throwable) {
        // Only a null throwable turns on the no-data panel. A real error leaves visibility as it
        // was and is passed to ThrowableUtils together with the refresh layout.
        if (throwable == null) {
            mFlNodata.setVisibility(View.VISIBLE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        ThrowableUtils.disposeThrowable(mSwipeRefreshLayout, throwable);
    }
}
