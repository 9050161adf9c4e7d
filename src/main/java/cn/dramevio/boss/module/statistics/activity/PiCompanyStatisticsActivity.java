/*
 * PI statistics screen built on CompanyStatisticsActivity. It follows the same flow as the order
 * screen: it requests the period list, sets the labels "月累计（元）" and "昨日：", forwards load-more to
 * its presenter, and fills the list and header in setDate. It differs only in its presenter,
 * title, header image and section name. It has its own copy of dealWithPrice for shortening money
 * values.
 */
package cn.dramevio.boss.module.statistics.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.statistics.adapter.StatisticsAdapter;
import cn.dramevio.boss.module.statistics.presenter.PiCompanyStatisticsPresenter;
import cn.dramevio.boss.module.statistics.views.CompanyStatisticsView;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;

import java.text.DecimalFormat;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(PiCompanyStatisticsPresenter.class)
public class PiCompanyStatisticsActivity extends CompanyStatisticsActivity<PiCompanyStatisticsPresenter>
 implements CompanyStatisticsView {

    /**
     * Created at construction, so it already exists when the base onCreate calls getAdater.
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
        return "PI";
    }

    @Override
    protected int getHeaderDrawable() {
    return R.drawable.img_chart_bg_four;
    }
    @Override
    protected RecyclerView.Adapter getAdater() {
        adapter.setTitleName("下属PI");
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

        // For index 0 the third figure is yesterday's price with the stored sub-title. For later
        // periods it is the average price with "日均：". Both are prefixed with "+".
        if (position > 0) {
            setData("共" + list.getStat().getTotalCount() + "单"
                    , dealWithPrice(list.getStat().getTotalPrice()), "+" + dealWithPrice(list.getStat().getAvgPrice()));
            subTitle2.setText(defaultSubTitle);
        } else {
            setData("共" + list.getStat().getTotalCount() + "单"
                    , dealWithPrice(list.getStat().getTotalPrice()), "+" + dealWithPrice(list.getStat().getYesterdayPrice()));
            subTitle2.setText(subTitle);
        }
        // For example, a total of 45 with 20 rows loaded keeps load-more on, and 20 with 20 turns
        // it off.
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


        // The thresholds are tested from the largest down with strict >. For example, 250000000.0
        // is above 10000 * 10000 (an int product of 100000000 that fits in int), becomes 2.5, and
        // prints "2.50 亿". Values at or below 10000, including negatives, print with two decimals
        // and a trailing space. A null argument throws NullPointerException when it is unboxed
        // here.
        if (totalPrice > 10000.0 * 10000 * 10000 * 100) {
            return new DecimalFormat("##0.00 亿亿").format(totalPrice/ (10000.0 * 10000 * 10000 * 100));
        } else if (totalPrice > 10000.0 * 10000 * 10000) {
            return new DecimalFormat("##0.00 万亿").format(totalPrice/ (10000.0 * 10000 * 10000));
        } else if (totalPrice > 10000 * 10000) {
            return new DecimalFormat("##0.00 亿").format(totalPrice/(10000 * 10000));
        } else if (totalPrice > 10000) {
            return new DecimalFormat("##0.00 万").format(totalPrice / 10000);
        } else {
            return new DecimalFormat("##0.00 ").format(totalPrice );
        }


    }

}
