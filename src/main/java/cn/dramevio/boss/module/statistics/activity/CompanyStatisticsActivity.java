/*
 * Base screen for company statistics. It builds a collapsing header showing a total and two
 * sub-figures, a list below the header, and a period spinner in the toolbar menu. Subclasses
 * supply the title, the header image, the list adapter and the way a chosen period id reaches
 * their presenter. A period list arrives through setParam(List) and fills the spinner. Picking an
 * entry stores its index in position and passes its id to setParam(String). Subclasses then write
 * the figures with setData and setTitle, and use position and subTitle to pick the second
 * sub-title label.
 */
package cn.dramevio.boss.module.statistics.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.statistics.views.CompanyStatisticsView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import nucleus.presenter.Presenter;

public abstract class CompanyStatisticsActivity<P extends Presenter> extends BaseActivity<P > implements
        CompanyStatisticsView {

    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title_count)
    TextView titleCount;
    @Bind(R.id.recyclerview)
    XExtendedRecyclerView recyclerview;
    @Bind(R.id.multi_state_view)
    XMultiStateView multiStateView;
    @Bind(R.id.head_title)
    LinearLayout headTitle;

    /**
     * Not bound from the layout. It is taken from the menu's action view in onCreateOptionsMenu,
     * so it stays null until the menu exists.
     */
    Spinner spinner;
    @Bind(R.id.sub_title1)
    TextView subTitle1;
    @Bind(R.id.sub_title1_content)
    TextView subTitle1Content;
    @Bind(R.id.sub_title2)
    TextView subTitle2;
    @Bind(R.id.sub_title2_content)
    TextView subTitle2Content;
    /**
     * Label that subclasses show in the second sub-title when an entry other than the first is
     * selected (position > 0).
     */
    protected String defaultSubTitle = "日均：";

    /**
     * Holds the second label passed to setTitle, so subclasses can put it back when the first
     * entry is selected again.
     */
    protected String subTitle;
    /**
     * Index of the selected spinner entry. Subclasses treat 0 as the default period and any higher
     * index as a period that shows a daily average.
     */
    protected int position=0;
    List<Param> timeList;
    /**
     * Spinner adapter of period names, built in setParam(List) and null until then. Subclasses
     * declare their own field named adapter, which hides this one inside their code.
     */
    ArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_company);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        collapsingToolbar.setTitle(title());
        headTitle.setBackgroundResource(getHeaderDrawable());
        multiStateView.setState(MultiStateView.ContentState.CONTENT);

        // Called while the subclass's super.onCreate is still running. The subclass's field
        // initializers have already run at construction, so the adapter they return is not null
        // here.
        RecyclerView.Adapter adapter = getAdater();

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);

        // Sticky section headers are added only when the adapter supports them. The divider below
        // is added for any adapter.
        if (adapter instanceof StickyRecyclerHeadersAdapter) {
            recyclerview.addItemDecoration(
                    new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter));
        }

        recyclerview.addItemDecoration(new DividerDecoration(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_statistics, menu);

        MenuItem item = menu.findItem(R.id.spinner);
        spinner = (Spinner)
                MenuItemCompat.getActionView(item);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The index also works for timeList because timeNames, and so the adapter, is
                // built from timeList in the same order. position is stored before
                // setParam(timeId), so a subclass that reads it afterwards sees the new index.
                timeId = timeList.get(position).getId();
                CompanyStatisticsActivity.this.position = position;
                setParam(timeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The menu and the period list can arrive in either order. Whichever comes second attaches
        // the adapter and selects the first entry. The same check in setParam(List) covers the
        // other case.
        if (adapter != null) {
            spinner.setAdapter(adapter);
            if (adapter.getCount() > 0) {
                spinner.setSelection(0);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected abstract void setParam(String id);

    String timeNames[];
    /**
     * Id of the most recently selected period, taken from timeList.
     */
    String timeId;

    @Override
    public void setParam(List<Param> list) {

        timeList = list;
        // A null list gives an empty name array, an empty adapter, and no selection.
        timeNames = new String[timeList == null ? 0 : timeList.size()];
        for (int i = 0; i < timeNames.length; i++) {
            timeNames[i] = timeList.get(i).getDispalyName();
        }

        adapter = new ArrayAdapter<>
                (this, R.layout.item_spinner, timeNames);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        if (spinner != null) {
            spinner.setAdapter(adapter);
            if (adapter.getCount() > 0) {
                spinner.setSelection(0);
            }
        }
        // Puts the state view back to content after any earlier error view.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);

    }


    protected abstract String title();

    protected abstract int getHeaderDrawable();


    /**
     * ThrowableUtils decides from the throwable what the multi-state view shows.
     */
    public void setError(Throwable e) {
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }

    protected  abstract void refresh();

    /**
     * s goes in the large count line, and s1 and s2 go in the first and second sub-figure lines.
     */
    protected void setData(String s,String s1,String s2){

        titleCount.setText(s);
        subTitle1Content.setText(s1);
        subTitle2Content.setText(s2);
    }
    /**
     * title2 is also kept in subTitle so setDate in subclasses can restore it after showing
     * defaultSubTitle.
     */
    protected void setTitle(String title1,String title2){

        subTitle1.setText(title1);
        subTitle2.setText(title2);
        subTitle=title2;
    }

    protected abstract RecyclerView.Adapter getAdater();
}
