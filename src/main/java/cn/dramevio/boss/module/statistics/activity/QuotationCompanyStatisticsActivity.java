/*
 * Fills a company statistics screen with quotation data: a paged list, plus a header showing a
 * running total next to either yesterday's count or an average. It builds on
 * CompanyStatisticsActivity and supplies the title, header icon and list adapter. Its refresh and
 * setParam hooks pass straight through to the presenter, and each result comes back through
 * setDate.
 */
package cn.dramevio.boss.module.statistics.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.statistics.adapter.StatisticsAdapter;
import cn.dramevio.boss.module.statistics.presenter.QuotationCompanyStatisticsPresenter;
import cn.dramevio.boss.module.statistics.views.CompanyStatisticsView;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(QuotationCompanyStatisticsPresenter.class)
public class QuotationCompanyStatisticsActivity extends CompanyStatisticsActivity<QuotationCompanyStatisticsPresenter>
        implements CompanyStatisticsView {

    StatisticsAdapter adapter = new StatisticsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks the presenter for the parameter options as soon as the base screen is set up.
        getPresenter().getParam();

        setTitle("月累计（单）", "昨日：");

        // Scrolling to the end of the list asks the presenter for the next page.
        adapter.setOnLoadListener(()->{getPresenter().loadMore();});
    }

    @Override
    protected void refresh() {
        getPresenter().refresh();
    }

    @Override
    protected void setParam(String id) {
        getPresenter().setParams(id);
    }

    @Override
    public void setDate(StatisticsEntity statisticsEntity) {
        // Ends any pending load-more before the new rows replace the adapter's data.
        adapter.loadComplete();

        adapter.changeData(statisticsEntity.getList());

        // A positive inherited position shows the average count under the default subtitle, and
        // position 0 shows yesterday's count under subTitle. Both put a plus sign before the
        // number.
        if (position > 0) {
            setData("", String.valueOf(statisticsEntity.getStat().getTotalCount()),
                    "+" + statisticsEntity.getStat().getAvgCount());
            subTitle2.setText(defaultSubTitle);
        } else {
            setData("", String.valueOf(statisticsEntity.getStat().getTotalCount()),
                    "+" + statisticsEntity.getStat().getYesterdayCount());
            subTitle2.setText(subTitle);
        }

        // Load-more stays on while the total exceeds the rows held. For example, 30 rows of 50
        // keeps it on, and 50 of 50 turns it off.
        if(statisticsEntity.getCount() > adapter.getContentItemCount()){
            adapter.setCanLoadMore(true);
        }else{
            adapter.setCanLoadMore(false);
        }

    }

    @Override
    protected int getHeaderDrawable() {
        return R.mipmap.icon_biaozhi_baojiadan;
    }


    @Override
    protected String title() {
        return "报价单";
    }

    @Override
    protected RecyclerView.Adapter getAdater() {
        // Sets the list heading each time the adapter is requested, then returns the same
        // instance.
        adapter.setTitleName("下属报价单");
        return adapter;
    }

}
