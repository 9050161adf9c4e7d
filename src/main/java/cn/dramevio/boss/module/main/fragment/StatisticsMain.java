package cn.dramevio.boss.module.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.main.presenter.StatisticsPresenter;
import cn.dramevio.boss.module.main.views.StatisticsView;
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
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
        if (savedInstanceState == null) {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        }
    }

    static String price(Double value) {
        return NumberFormat.getNumberInstance(Locale.CHINA).format(value == null ? 0 : value);
    }

    @Override
    public void setDate(StatisticsOverview data) {
        swipeRefreshLayout.setRefreshing(false);
        orderPrice.setText(price(data.getOrderPrice()));
        piPrice.setText(price(data.getPiPrice()));
        quotationCount.setText(String.valueOf(data.getQuotationCount()));
        edmCount.setText(String.valueOf(data.getEdmCount()));
        customerCount.setText(String.valueOf(data.getCustomerCount()));
        StatisticsOverview.Champion champion = data.getChampionUser();
        if (champion != null) {
            championName.setText(champion.getName());
            championPrice.setText(price(champion.getOrderPrice()));
            Glide.with(this).load(champion.getAvatar()).placeholder(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default).transform(new RoundTransformation(getContext())).into(championAvatar);
        }
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
    }

    @Override
    public void setError(Throwable e) {
        swipeRefreshLayout.setRefreshing(false);
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }
}
