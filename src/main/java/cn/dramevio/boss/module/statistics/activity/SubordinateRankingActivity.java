/*
 * Shows a ranked list of names with values, filtered by a type and a time chosen in two spinners,
 * and ordered up or down by a tap on the sort row. onCreate wires the views and asks the presenter
 * for the filter options. setParam fills both spinners from those options and selects an entry,
 * and each selection runs refresh, which turns the spinner positions into ids and passes them to
 * the presenter. The presenter answers through setData or setError. The sort toggle only reorders
 * the rows already held by the adapter and sends no new request.
 */
package cn.dramevio.boss.module.statistics.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.statistics.adapter.SubordinateRankingAdapter;
import cn.dramevio.boss.module.statistics.presenter.SubordinateRankingPresenter;
import cn.dramevio.boss.module.statistics.views.SubordinateRankingView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.domain.entity.statistics.RankingListEntity;
import cn.dramevio.domain.entity.statistics.RankingParams;
import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * The annotation names the presenter class returned by getPresenter(), which answers through
 * setParam, setData and setError.
 */
@RequiresPresenter(SubordinateRankingPresenter.class)
public class SubordinateRankingActivity extends BaseActivity<SubordinateRankingPresenter> implements SubordinateRankingView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.recyclerview)
    XExtendedRecyclerView recyclerview;

    @Bind(R.id.multi_state_view)
    XMultiStateView multiStateView;

    @Bind(R.id.time_spinner)
    MaterialSpinner timeSpinner;

    @Bind(R.id.type_spinner)
    MaterialSpinner typeSpinner;

    @Bind(R.id.sort_line)
    LinearLayout sortLine;

    @Bind(R.id.sort)
    ImageView sort;

    /**
     * Created with the activity, so changeSortState can call sort on it in onCreate before any
     * data exists.
     */
    SubordinateRankingAdapter adapter = new SubordinateRankingAdapter();

    /**
     * true 升序 false 降序
     */
    Boolean isSort = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinate_ranking);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede every use of the bound fields below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("排行榜");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new DividerDecoration(this));
        recyclerview.setAdapter(adapter);

        // A retry tap shows the loading state before asking the presenter to refresh.
        multiStateView.setOnTapToRetryClickListener(view -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });

        // A pull gesture calls the presenter's refresh directly, not this class's refresh, so the
        // spinner checks are skipped.
        recyclerview.setRefreshListener(() -> getPresenter().refresh());

        typeSpinner.setOnItemSelectedListener(onItemSelectedListener);
        timeSpinner.setOnItemSelectedListener(onItemSelectedListener);

        // Flips the direction and re-sorts the current rows locally.
        sortLine.setOnClickListener(v -> {
            isSort = !isSort;
            changeSortState();
        });

        // The spinners stay empty until the presenter answers through setParam.
        getPresenter().requestParams();
        // Sets the ascending icon that matches the initial isSort value.
        changeSortState();
    }

    /**
     * Shared by both spinners, because any change must re-check both selections in refresh.
     */
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            refresh();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private static final String ORDER_PRICE_TYPE = "order_price";
    private static final String PI_PRICE_TYPE = "pi_price";
    /**
     * typeNames and timeNames hold the display names in the same order as typeList and timeList,
     * so one index serves both.
     */
    String[] typeNames;
    List<Param> typeList;
    /**
     * 选中的type id
     */
    String typeId;
    String[] timeNames;
    List<Param> timeList;
    /**
     * 选中的time id
     */
    String timeId;

    /**
     * Keeps the icon and the adapter order in step with isSort.
     */
    private void changeSortState() {
        if (isSort) {
            sort.setImageResource(R.mipmap.ic_sort);
        } else {
            sort.setImageResource(R.mipmap.ic_reverse_sort);
        }
        adapter.sort(isSort);
    }

    @Override
    public void setData(List<RankingListEntity> rankingListEntities) {
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        List<SubordinateRankingAdapter.Item> items = new ArrayList<>();
        // Null entries are skipped, so the adapter can receive fewer items than the presenter
        // sent.
        for (int i = 0; i < rankingListEntities.size(); i++) {
            RankingListEntity entity = rankingListEntities.get(i);
            if (entity != null) {
                SubordinateRankingAdapter.Item item = new SubordinateRankingAdapter.Item();
                item.name = entity.getUserName();
                item.value = entity.getTotalityPrint();
                item.sort = entity.getSortNum();
                items.add(item);
            }
        }
        adapter.changeData(items);
        // New data replaces the old rows, so the current direction is applied again after
        // changeData.
        adapter.sort(isSort);
    }

    @Override
    public void setError(Throwable throwable) {
        // Stops the pull-to-refresh indicator, then passes the error to ThrowableUtils together
        // with the state view.
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        ThrowableUtils.disposeThrowable(multiStateView, throwable);
    }

    @Override
    public void setParam(RankingParams rankingParams) {
        typeList = rankingParams.getType();
        timeList = rankingParams.getTime();
        // A null type list is treated as empty, which gives an array of length zero and a spinner
        // with no entries.
        typeNames = new String[typeList == null ? 0 : typeList.size()];
        for (int i = 0; i < typeNames.length; i++) {
            typeNames[i] = typeList.get(i).getDispalyName();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
        timeNames = new String[timeList == null ? 0 : timeList.size()];
        for (int i = 0; i < timeNames.length; i++) {
            timeNames[i] = timeList.get(i).getDispalyName();
        }
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, timeNames);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(adapter2);
        // Both spinners hold their lists before either is selected: a selection may be reported
        // at once, and refresh() reads both.
        if (adapter.getCount() > 0) {
            // Position 1 picks the first list entry, because refresh subtracts one: position 1
            // becomes index 0 of typeList.
            typeSpinner.setSelection(1);
        }
        if (adapter2.getCount() > 0) {
            timeSpinner.setSelection(1);
        }
        // The content state is shown once the spinners are filled, before any ranking data
        // arrives.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
    }

    /**
     * Spinner positions are shifted down by one to index the lists, and position 0 counts as no
     * choice. For example, type position 3 reads typeList.get(2). The time spinner is checked only
     * after a valid type, so at most one prompt shows.
     */
    final void refresh() {
        int typePosition = typeSpinner.getSelectedItemPosition() - 1;
        if (typePosition == -1) {
            typeId = "";
            Snackbar.make(toolbar, "请选择类型", Snackbar.LENGTH_SHORT).show();
        } else {
            // typeId is stored before the time check, so a valid type with no time still updates
            // typeId while timeId becomes empty.
            typeId = typeList.get(typePosition).getId();
            int timePosition = timeSpinner.getSelectedItemPosition() - 1;
            if (timePosition == -1) {
                timeId = "";
                Snackbar.make(toolbar, "请选择时间", Snackbar.LENGTH_SHORT).show();
            } else {
                timeId = timeList.get(timePosition).getId();
                // The refresh indicator is turned on only when a request is sent; setData or
                // setError turns it off.
                recyclerview.getSwipeToRefresh().setRefreshing(true);
                getPresenter().setParams(typeId, timeId);
            }
        }
    }
}
