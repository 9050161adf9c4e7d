/*
 * Order statistics screen built on CompanyStatisticsActivity. It asks its presenter for the period
 * list, labels the header "月累计（元）" and "昨日：", and forwards the list's load-more to the presenter.
 * setDate fills the list and header from each StatisticsEntity, with money values shortened by
 * dealWithPrice. The first period shows yesterday's amount and later periods show the daily
 * average, each prefixed with "+".
 */
package cn.dramevio.boss.module.statistics.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.statistics.adapter.StatisticsAdapter;
import cn.dramevio.boss.module.statistics.presenter.OrderCompanyStatisticsPresenter;
import cn.dramevio.boss.module.statistics.views.CompanyStatisticsView;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;

import java.text.DecimalFormat;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(OrderCompanyStatisticsPresenter.class)
public class OrderCompanyStatisticsActivity extends CompanyStatisticsActivity<OrderCompanyStatisticsPresenter>
 implements CompanyStatisticsView {

    /**
     * Created at construction, so the base onCreate can attach it through getAdater.
     */
    StatisticsAdapter adapter = new StatisticsAdapter();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().getParam();
        setTitle("月累计（元）","昨日：");
        adapter.setOnLoadListener(() -> {
            getPresenter().loadMore();
        });
    }

    @Override
    protected String title() {
        return "订单";
    }

    @Override
    protected int getHeaderDrawable() {
        return R.drawable.img_chart_bg_two;
    }


    @Override
    protected RecyclerView.Adapter getAdater() {
        adapter.setTitleName("下属订单");
        return adapter;
    }

    @Override
    protected void refresh() {
        getPresenter().refresh();
    }

    @Override
    public void setDate(StatisticsEntity list) {
        adapter.loadComplete();
        adapter.changeData(list.getList());

        // position is set by the base spinner listener. Index 0 shows yesterday's price under the
        // stored sub-title, and any other index shows the average price under "日均：".
        if (position > 0) {
            setData("共" + list.getStat().getTotalCount() + "单"
                    , dealWithPrice(list.getStat().getTotalPrice()), "+" + dealWithPrice(list.getStat().getAvgPrice()));
            subTitle2.setText(defaultSubTitle);
        } else {
            setData("共" + list.getStat().getTotalCount() + "单"
                    , dealWithPrice(list.getStat().getTotalPrice()), "+" + dealWithPrice(list.getStat().getYesterdayPrice()));
            subTitle2.setText(subTitle);

        }
        // Load-more stays on only while the reported total is larger than the rows shown. For
        // example, 45 against 20 gives true.
        if (list.getCount() > adapter.getContentItemCount()) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }
    }

    @Override
    protected void setParam(String id) {
        getPresenter().setParams(id);
    }


    /**
     * 按万、亿、万亿、亿亿为单位格式化金额
     */
    public static String dealWithPrice(Double totalPrice) {
        // The checks run from the largest unit down, and each uses a strict >, so a value exactly
        // on a threshold falls to the next smaller unit. For example, 123456.0 is above 10000,
        // becomes 12.3456, and prints "12.35 万". 10000.0 itself prints "10000.00 ". Negative
        // values always take the last branch. The first comparison unboxes the Double, so a null
        // argument throws NullPointerException.
        if (totalPrice > 10000.0 * 10000 * 10000 * 100) {
           return new DecimalFormat("##0.00 亿亿").format(totalPrice/(10000.0 * 10000 * 10000 * 100));
        } else if (totalPrice > 10000.0 * 10000 * 10000) {
            return new DecimalFormat("##0.00 万亿").format(totalPrice/ (10000.0 * 10000 * 10000));
        } else if (totalPrice > 10000 * 10000) {
            return new DecimalFormat("##0.00 亿").format(totalPrice / (10000 * 10000));
        } else if (totalPrice > 10000) {
            return new DecimalFormat("##0.00 万").format(totalPrice / 10000);
        }else{
           return new DecimalFormat("##0.00 ").format(totalPrice );
        }

    }
}
