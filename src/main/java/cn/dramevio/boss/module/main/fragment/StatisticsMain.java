/*
 * Loads a StatisticsOverview through StatisticsPresenter, fills the figures and the champion from
 * it in setDate, and hands failures to setError. The first load starts in onViewCreated only when
 * there is no saved state; later loads come from pull-to-refresh or the retry tap. Each entry row
 * opens its statistics screen directly. The three chart rows read their URLs from the overview
 * stored by the last setDate.
 */
package cn.dramevio.boss.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.boss.module.main.presenter.StatisticsPresenter;
import cn.dramevio.boss.module.main.views.StatisticsView;
import cn.dramevio.boss.module.statistics.activity.EdmCompanyStatisticsActivity;
import cn.dramevio.boss.module.statistics.activity.OrderCompanyStatisticsActivity;
import cn.dramevio.boss.module.statistics.activity.PiCompanyStatisticsActivity;
import cn.dramevio.boss.module.statistics.activity.ProductionRankingActivity;
import cn.dramevio.boss.module.statistics.activity.QuotationCompanyStatisticsActivity;
import cn.dramevio.boss.module.statistics.activity.SubordinateRankingActivity;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.entity.statistics.StatisticsOverview;
import cn.dramevio.library.widget.RoundTransformation;
import cn.dramevio.library.widget.SwipeRefreshLayout;
import cn.dramevio.library.widget.XMultiStateView;

import com.bumptech.glide.Glide;
import com.evlarel.library.android.widget.MultiStateView;

import java.text.NumberFormat;
import java.util.Locale;

import nucleus.factory.RequiresPresenter;

/**
 * The first tab: the current month's figures and order champion, with the entries into the
 * statistics screens.
 */
@RequiresPresenter(StatisticsPresenter.class)
public class StatisticsMain extends BaseFragment<StatisticsPresenter> implements StatisticsView {
    SwipeRefreshLayout swipeRefreshLayout;
    XMultiStateView multiStateView;
    ImageView championAvatar;
    TextView championName;
    TextView championPrice;
    TextView orderPrice;
    TextView piPrice;
    TextView quotationCount;
    TextView edmCount;
    TextView customerCount;
    /**
     * Null until the first setDate; the chart click handlers read it.
     */
    StatisticsOverview overview;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_main, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        multiStateView = (XMultiStateView) view.findViewById(R.id.multiStateView);
        championAvatar = (ImageView) view.findViewById(R.id.championAvatar);
        championName = (TextView) view.findViewById(R.id.championName);
        championPrice = (TextView) view.findViewById(R.id.chamqionPrice);
        orderPrice = (TextView) view.findViewById(R.id.orderPrice);
        piPrice = (TextView) view.findViewById(R.id.piPrice);
        quotationCount = (TextView) view.findViewById(R.id.quotationCount);
        edmCount = (TextView) view.findViewById(R.id.edmCount);
        customerCount = (TextView) view.findViewById(R.id.customerCount);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull calls refresh with the spinner already showing; setDate and setError stop it.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());
        multiStateView.setOnTapToRetryClickListener(v -> {
            // Shows the loading state before the request, replacing the error view at once.
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
        // Each of these rows opens its screen with no extras.
        open(view, R.id.orderPriceLine, OrderCompanyStatisticsActivity.class);
        open(view, R.id.piPriceLine, PiCompanyStatisticsActivity.class);
        open(view, R.id.quotationTimeLine, QuotationCompanyStatisticsActivity.class);
        open(view, R.id.edmCountLine, EdmCompanyStatisticsActivity.class);
        open(view, R.id.rankingLine, SubordinateRankingActivity.class);
        open(view, R.id.productionHot, ProductionRankingActivity.class);
        // The overview is read when the row is tapped, not when the listener is set, so a tap uses
        // the latest URLs.
        view.findViewById(R.id.orderBroken).setOnClickListener(v ->
                openChart(overview == null ? null : overview.getOrder_website(), R.string.statistics_chart_order));
        view.findViewById(R.id.quotationDistribution).setOnClickListener(v ->
                openChart(overview == null ? null : overview.getQuotation_website(), R.string.statistics_chart_quotation));
        view.findViewById(R.id.edmEffect).setOnClickListener(v ->
                openChart(overview == null ? null : overview.getEdm_website(), R.string.statistics_chart_edm));
        // With saved state, no load is started here.
        if (savedInstanceState == null) {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        }
    }

    void open(View view, int lineId, Class<?> screen) {
        view.findViewById(lineId).setOnClickListener(v -> startActivity(new Intent(getContext(), screen)));
    }

    /** Opens one of the overview's web charts; nothing opens before the overview has loaded. */
    void openChart(String url, int titleId) {
        // A null or empty URL is ignored.
        if (url != null && url.length() > 0) {
            startActivity(new Intent(getContext(), WebViewActivity.class)
                    .putExtra(WebViewActivity.URL, url).putExtra(WebViewActivity.TITLE, getString(titleId)));
        }
    }

    static String price(Double value) {
        // Null counts as 0. Locale.CHINA groups thousands with commas and keeps up to three
        // decimals, e.g. 1234567.5 gives "1,234,567.5" and null gives "0".
        return NumberFormat.getNumberInstance(Locale.CHINA).format(value == null ? 0 : value);
    }

    @Override
    public void setDate(StatisticsOverview data) {
        swipeRefreshLayout.setRefreshing(false);
        // Stored before any view is filled, so the chart links use this overview.
        overview = data;
        orderPrice.setText(price(data.getOrderPrice()));
        piPrice.setText(price(data.getPiPrice()));
        // Counts go through String.valueOf, so unlike prices they get no grouping.
        quotationCount.setText(String.valueOf(data.getQuotationCount()));
        edmCount.setText(String.valueOf(data.getEdmCount()));
        customerCount.setText(String.valueOf(data.getCustomerCount()));
        StatisticsOverview.Champion champion = data.getChampionUser();
        // Without a champion, the champion views keep whatever they showed before.
        if (champion != null) {
            championName.setText(champion.getName());
            championPrice.setText(price(champion.getOrderPrice()));
            // Glide.with(this) ties the image load to the fragment's lifecycle.
            Glide.with(this).load(champion.getAvatar()).placeholder(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default).transform(new RoundTransformation(getContext())).into(championAvatar);
        }
        // The content state is set last, after every view has been filled.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
    }

    @Override
    public void setError(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
        // The spinner stops, but the figures already shown are left unchanged.
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }
}
