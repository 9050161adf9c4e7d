/*
 * Shows a paged ranking of user names with print totals. Two spinners filter it by type and by
 * time period, and a toggle orders it up or down. onCreate wires the list, retry, pull-to-refresh,
 * spinner, sort and load-more listeners, then asks the presenter for the filter options. setParam
 * fills both spinners and selects an entry in each, which leads through refresh to changeSortState
 * and the presenter's setParams; the presenter answers through setData or setError. typeId, timeId
 * and isSort are the filter state shared by refresh and the sort toggle.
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
import cn.dramevio.boss.module.statistics.adapter.ProductionRankingAdapter;
import cn.dramevio.boss.module.statistics.presenter.ProductionRankingPresenter;
import cn.dramevio.boss.module.statistics.views.ProductionRankingView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.domain.entity.statistics.ProductionRankingEntity;
import cn.dramevio.domain.entity.statistics.RankingListEntity;
import cn.dramevio.domain.entity.statistics.RankingParams;
import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ProductionRankingPresenter.class)
public class ProductionRankingActivity extends BaseActivity<ProductionRankingPresenter>
        implements ProductionRankingView {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.timeSpinner)
    MaterialSpinner timeSpinner;
    @Bind(R.id.typeSpinner)
    MaterialSpinner typeSpinner;

    @Bind(R.id.recyclerview)
    XExtendedRecyclerView recyclerview;

    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;

    @Bind(R.id.sort)
    ImageView sort;
    @Bind(R.id.sort_line)
    LinearLayout sortLine;


    /**
     * typeNames and timeNames hold the labels the spinners show. typeList and timeList keep the
     * matching Param objects, so a spinner position can be turned back into an id.
     */
    String[] typeNames;
    String[] timeNames;
    List<Param> typeList;
    List<Param> timeList;
    ProductionRankingAdapter adapter = new ProductionRankingAdapter();

    /**
     * These are the ids of the current filters, set by refresh and passed to the presenter
     * together with isSort. A spinner left on its hint sets its id to the empty string.
     */
    String typeId;
    String timeId;

    /**
     * true means descending order, shown with the down icon. Each tap on sortLine flips it.
     */
    boolean isSort = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_ranking);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("热销产品榜");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new DividerDecoration(this));
        recyclerview.setAdapter(adapter);

        // Shows the loading state before asking the presenter to refresh again.
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });

        // Pull-to-refresh calls the presenter's refresh directly, without re-reading the spinners
        // or sending the filters again.
        recyclerview.setRefreshListener(() -> {
            getPresenter().refresh();
        });


        // One listener serves both spinners, so changing either one re-reads both through refresh.
        typeSpinner.setOnItemSelectedListener(onItemSelectedListener);

        timeSpinner.setOnItemSelectedListener(onItemSelectedListener);

        // Each tap flips the order and sends the current typeId and timeId with the new flag.
        sortLine.setOnClickListener(v -> {
            isSort = !isSort;
            changeSortState();
        });

        adapter.setOnLoadListener(() -> {
            getPresenter().loadMore();
        });

        // Requests the type and time options, which setParam turns into spinner entries.
        getPresenter().requestParams();

    }


    @Override
    public void setData(ProductionRankingEntity entity) {

        // Stops the refresh indicator started in refresh and shows the list, for the first page
        // and for later ones.
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        multiStateView.setState(MultiStateView.ContentState.CONTENT);


        // Null rows are skipped, so the adapter may get fewer items than the entity's list holds.
        List<ProductionRankingAdapter.Item> items = new ArrayList<>();
        for (int i = 0; i < entity.getList().size(); i++) {
            RankingListEntity rankingListEntity = entity.getList().get(i);
            if (rankingListEntity != null) {
                ProductionRankingAdapter.Item item = new ProductionRankingAdapter.Item();

                item.name = rankingListEntity.getUserName();
                item.value = rankingListEntity.getTotalityPrint();
                item.sort = rankingListEntity.getSortNum();

                items.add(item);
            }

        }
        // The entity's total count is passed to the adapter along with the converted rows.
        adapter.changeData(items, entity.getCount());

        // More pages are offered while fewer rows are shown than the total. For example, 20 shown
        // of 45 enables load-more, and 45 of 45 disables it.
        if (adapter.getContentItemCount() < entity.getCount()) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }

        // Ends the pending load-more state once the flag has been settled.
        adapter.loadComplete();
    }

    @Override
    public void setError(Throwable e) {
        // ThrowableUtils is handed the state view so the failure is shown there.
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }

    @Override
    public void setParam(RankingParams rankingParams) {

        typeList = rankingParams.getType();
        timeList = rankingParams.getTime();

        // A null list gives a zero-length array, so the spinner still gets an adapter, just with
        // no entries.
        typeNames = new String[typeList == null ? 0 : typeList.size()];
        for (int i = 0; i < typeNames.length; i++) {
            typeNames[i] = typeList.get(i).getDispalyName();
        }


        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeNames);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);


        timeNames = new String[timeList == null ? 0 : timeList.size()];
        for (int i = 0; i < timeNames.length; i++) {
            timeNames[i] = timeList.get(i).getDispalyName();
        }


        ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timeNames);
        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinner.setAdapter(timeAdapter);
        // Both spinners hold their lists before either is selected: a selection may be reported
        // at once, and refresh() reads both.
        // Position 0 is the hint, so 1 is the first real entry. This selection fires
        // onItemSelectedListener, which runs refresh().
        if (typeAdapter.getCount() > 0) typeSpinner.setSelection(1);
        if (timeAdapter.getCount() > 0) timeSpinner.setSelection(1);

        // Leaves the loading state as soon as the filters are in place.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
    }

    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            refresh();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Sets the icon to match isSort, then hands the filter state to the presenter. Both the sort
     * toggle and a completed refresh end here.
     */
    private void changeSortState() {
        if (isSort) {
            sort.setImageResource(R.mipmap.icon_sequence_down_radio);
        } else {
            sort.setImageResource(R.mipmap.icon_sequence_up_radio);
        }
        getPresenter().setParams(typeId, timeId, isSort);
    }


    /**
     * Turns both spinner selections into ids and stops at the first spinner still on its hint,
     * showing a Snackbar prompt. For example, the type spinner on position 0 gives -1, so typeId
     * becomes "" and the type prompt shows while timeId is left unchanged. When both spinners have
     * a choice, it starts the refresh indicator and sends the filters through changeSortState.
     */
    final void refresh() {
        // position 0 of each spinner is the hint, so shift by one
        int position = typeSpinner.getSelectedItemPosition() - 1;
        if (position == -1) {
            typeId = "";
            Snackbar.make(toolbar, "请选择类型", Snackbar.LENGTH_SHORT).show();
            return;
        } else {
            // For example, position 2 on the spinner becomes index 1 in typeList.
            typeId = typeList.get(position).getId();
        }

        position = timeSpinner.getSelectedItemPosition() - 1;
        if (position == -1) {
            timeId = "";
            Snackbar.make(toolbar, "请选择时间", Snackbar.LENGTH_SHORT).show();
            return;
        } else {
            timeId = timeList.get(position).getId();
        }

        // setData or setError switches this indicator off again.
        recyclerview.getSwipeToRefresh().setRefreshing(true);
        changeSortState();
    }



}
