/*
 * Shows customers split into groups as a pie chart, a total-count label and a list of legend rows,
 * using one of three groupings chosen through the fragment arguments. onCreate resolves the
 * grouping and hands it to the presenter, and onCreateView binds the views. onViewCreated
 * configures the chart once and wires up retry. Results arrive through the view interface: setDate
 * builds the chart, the total and the rows from one item list, so slices, rows and total stay in
 * the same order, while setError reports failures.
 */
package cn.dramevio.boss.module.statistics.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.statistics.presenter.CustomerDistributePresenter;
import cn.dramevio.boss.module.statistics.views.CustomerDistributeView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.XMultiStateView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.evlarel.library.android.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * 客户分布统计.
 */
@RequiresPresenter(CustomerDistributePresenter.class)
public class CustomerDistributeFragment extends BaseFragment<CustomerDistributePresenter> implements CustomerDistributeView {

    /**
     * This is the argument key under which the grouping name is passed.
     */
    public static final String MODULE = "module";

    /**
     * These are the accepted values for MODULE. onCreate maps any other value to MODULE_STAR.
     */
    public static final String MODULE_STAR = "customer_star";

    public static final String MODULE_STATUS = "customer_status";

    public static final String MODULE_GROUP = "customer_group";

    @Bind(2131689680)
    PieChart mPieChart;

    @Bind(2131689682)
    LinearLayout mPieChartContainer;

    @Bind(2131689631)
    XMultiStateView multiStateView;

    @Bind(2131689681)
    TextView tvCounts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // module starts empty, so missing arguments or a missing key fall through to the default
        // branch.
        String module = "";
        if (getArguments() != null && getArguments().containsKey(MODULE)) {
            // If the key maps to null, the default argument yields MODULE_STAR, which keeps null
            // out of the string switch below. A switch on a null string would throw.
            module = getArguments().getString(MODULE, MODULE_STAR);
        }

        // The presenter only ever receives one of the three constants. An unknown string, for
        // example the initial empty one, becomes MODULE_STAR.
        switch (module) {
            case MODULE_STAR:
                getPresenter().setModule(MODULE_STAR);
                break;
            case MODULE_STATUS:
                getPresenter().setModule(MODULE_STATUS);
                break;
            case MODULE_GROUP:
                getPresenter().setModule(MODULE_GROUP);
                break;
            default:
                getPresenter().setModule(MODULE_STAR);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(container.getContext()).inflate(2130968625, container, false);
        // Binding here is paired with unbind in onDestroyView, because the fragment can outlive
        // its view.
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
        // Slices are sized as shares of the total rather than by raw counts.
        mPieChart.setUsePercentValues(true);
        mPieChart.setDescription("");
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColorTransparent(true);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        // The hole takes 58% of the radius and the translucent circle 61%, leaving a thin
        // translucent ring around the hole.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(true);
        mPieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(10f);
        l.setYOffset(-100f);
        mPieChart.setCenterTextColor(getResources().getColor(2131624304));

        // Retry shows content again before asking the presenter to reload. The new result comes
        // back through setDate or setError.
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.CONTENT);
            getPresenter().refresh();
        });
    }

    @Override
    public void setDate(List<CustomerDistributeView.Item> items) {
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        // For example, item values 3, 5 and 2 sum to 10, and the label reads "10" at double size
        // above "客户总数".
        int totalCount = 0;
        for (Item item : items) {
            totalCount += item.value;
        }

        String total = String.valueOf(totalCount);
        SpannableStringBuilder ssbTile = new SpannableStringBuilder();
        ssbTile.append(total);
        // The span covers only the digits (0 to 2 for "10"). Because it is exclusive at both ends,
        // the text appended afterwards keeps the normal size.
        ssbTile.setSpan(new RelativeSizeSpan((float) 2.0), 0, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssbTile.append("\n");
        ssbTile.append("客户总数");
        tvCounts.setText(ssbTile);

        // The centre text stays empty because the total is shown in tvCounts instead.
        mPieChart.setCenterText("");

        ArrayList<Entry> yVals1 = new ArrayList<>();

        // Entry index i ties each value to the label at position i in xVals and the colour at
        // position i in colors. All three lists follow the order of items.
        for (int i = 0; i < items.size(); i++) {
            yVals1.add(new Entry(items.get(i).value, i));
        }
        ArrayList<String> xVals = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            // Each label is the name, three spaces, then the value.
            xVals.add(items.get(i).name + "   " + items.get(i).value);
        }


        // create a dataset
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // one color per item
        ArrayList<Integer> colors = new ArrayList<>();


        for (Item item : items) {
            colors.add(item.color);
        }
        dataSet.setColors(colors);

        PieData pieData = new PieData(xVals, dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);

        // Replacing the data replaces whatever the previous call of setDate drew.
        mPieChart.setData(pieData);

        // undo all highlights
        mPieChart.highlightValues(null);

        // Slice labels and values are hidden on the chart. Names and counts appear instead in the
        // rows built into mPieChartContainer below.
        mPieChart.setDrawSliceText(false);
        for (DataSet set : mPieChart.getData().getDataSets()) {
            set.setDrawValues(false);
        }

        mPieChart.invalidate();

        // Clearing first makes repeated calls replace the rows instead of adding a second set.
        mPieChartContainer.removeAllViews();
        for (Item item : items) {
            // Inflating with a null parent drops the row's root layout params from XML, so addView
            // gives it default ones.
            View childView = LayoutInflater.from(mPieChartContainer.getContext()).inflate(2130968626, null);

            ImageView ivColor = (ImageView) childView.findViewById(2131689683);
            ivColor.setImageDrawable(new ColorDrawable(item.color));

            TextView tvName = (TextView) childView.findViewById(2131689660);
            tvName.setText(item.name);

            // This local tvCounts shadows the field of the same name. It is the row's count view,
            // not the total label.
            TextView tvCounts = (TextView) childView.findViewById(2131689658);
            tvCounts.setText(String.valueOf(item.value));
            mPieChartContainer.addView(childView);
        }

        mPieChartContainer.invalidate();
    }

    @Override
    public void setError(Throwable error) {
        // Retry from the resulting state goes through the listener set in onViewCreated.
        ThrowableUtils.disposeThrowable(multiStateView, error);
    }


}
