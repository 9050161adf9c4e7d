/*
 * Email-marketing statistics screen built on CompanyStatisticsActivity. On creation it asks its
 * presenter for the period list, sets the two sub-titles, and wires the list's load-more to the
 * presenter. setDate receives each StatisticsEntity. It replaces the list rows, fills the header
 * with the task total, the mail total and either the remaining count or the daily average, and
 * turns load-more on or off.
 */
package cn.dramevio.boss.module.statistics.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.statistics.adapter.StatisticsAdapter;
import cn.dramevio.boss.module.statistics.presenter.EdmCompanyStatisticsPresenter;
import cn.dramevio.boss.module.statistics.views.CompanyStatisticsView;
import cn.dramevio.domain.entity.statistics.StatisticsEntity;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(EdmCompanyStatisticsPresenter.class)
public class EdmCompanyStatisticsActivity extends CompanyStatisticsActivity<EdmCompanyStatisticsPresenter>
 implements CompanyStatisticsView {
    /**
     * Created at construction, so it is ready when the base onCreate calls getAdater.
     */
    StatisticsAdapter adapter = new StatisticsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The presenter's period list comes back through setParam(List), which fills the spinner.
        // The selected entry then calls setParam(String) below.
        getPresenter().getParam();
        setTitle("月累计（次）","剩余营销数(封)：");
        adapter.setOnLoadListener(() -> {
            getPresenter().loadMore();
        });
    }

    @Override
    protected String title() {
        return "邮件营销";
    }

    @Override
    protected int getHeaderDrawable() {
        return R.drawable.img_chart_bg_three;
    }

    @Override
    protected RecyclerView.Adapter getAdater() {
        adapter.setTitleName("下属邮件营销");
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
        // A later period (position > 0) shows the average under "日均：". The first period shows the
        // remaining mail count under the label stored by setTitle.
        if (position > 0) {
            setData("共" + list.getStat().getTotalTaskCount() + "次"
                    , list.getStat().getTotalMailCount() + "", list.getStat().getAvgCount() + "");
            subTitle2.setText(defaultSubTitle);
        } else {
            setData("共" + list.getStat().getTotalTaskCount() + "次"
                    , list.getStat().getTotalMailCount() + "", list.getStat().getSurplusMailCount() + "");
            subTitle2.setText(subTitle);

        }
        // More pages are allowed while the server total exceeds the rows shown. For example, a
        // count of 45 with 20 rows gives true, and 20 with 20 gives false.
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
}
