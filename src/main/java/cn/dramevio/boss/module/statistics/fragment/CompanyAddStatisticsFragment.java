/*
 * Shows company add statistics for a chosen time period. The presenter supplies the period list
 * through setParams, the fragment fills a spinner from it, and each selection sends the period id
 * back to the presenter. Results arrive in setData, which fills the total label and the list
 * adapter, while setError stops the refresh indicator and hands the error to the multi-state view.
 * The selected period id is kept in timeId so that setData can pass it on with the list.
 */
package cn.dramevio.boss.module.statistics.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.statistics.adapter.CompanyAddStatisticsAdapter;
import cn.dramevio.boss.module.statistics.presenter.CompanyAddStatisticsPresenter;
import cn.dramevio.boss.module.statistics.views.CompanyAddStatisticsView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.entity.statistics.CompanyAddStatistics;
import cn.dramevio.domain.entity.statistics.Param;
import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CompanyAddStatisticsPresenter.class)
public class CompanyAddStatisticsFragment extends BaseFragment<CompanyAddStatisticsPresenter> implements CompanyAddStatisticsView {

    /**
     * MODULE values passed in the arguments; onCreate maps them to the presenter module.
     */
    public static final String MODULE_MOUTH = "mouth";
    public static final String MODULE_YEAR = "year";
    public static final String MODULE = "module";


    /**
     * Set by refresh and read by setData; empty while the hint entry is selected.
     */
    String timeId;

    String[] timeNames;
    @Bind(R.id.time_spinner)
    MaterialSpinner timeSpinner;

    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.recyclerview)
    XExtendedRecyclerView recyclerview;
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments or no module key, module stays empty and falls to the default case, so
        // the presenter gets the month module. Only the year value selects year; any other string
        // also falls to month.
        String module = "";
        Bundle args = getArguments();
        if (args != null && args.containsKey(MODULE)) {
            module = getArguments().getString(MODULE, MODULE_YEAR);
        }

        switch (module) {
            case MODULE_YEAR:
                getPresenter().setModule(MODULE_YEAR);
                break;
            case MODULE_MOUTH:
                getPresenter().setModule(MODULE_MOUTH);
                break;
            default:
                getPresenter().setModule(MODULE_MOUTH);
                break;
        }
        // make sure the presenter is created
        getPresenter();
    }


    CompanyAddStatisticsAdapter adapter = new CompanyAddStatisticsAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_company_add_statistical, container, false);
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

        // Each selection change runs refresh.
        timeSpinner.setOnItemSelectedListener(onItemSelectedListener);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerDecoration(getContext()));
        recyclerview.setAdapter(adapter);

        // Retry shows the content state again before asking the presenter to reload, so the error
        // view is replaced while the request runs.
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.CONTENT);
            getPresenter().refresh();
        });
    }

    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
            refresh();

        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {

        }
    };

    // position 0 of the spinner is the hint, so items are shifted by one
    void refresh() {
        // Example: choosing spinner position 3 reads timeList index 2. Position 0 clears timeId
        // and only shows a prompt, sending nothing to the presenter.
        int timePosition = timeSpinner.getSelectedItemPosition() - 1;

        if (timePosition == -1) {
            timeId = "";
            Snackbar.make(tvCount, "请选择时间", Snackbar.LENGTH_SHORT).show();
        } else {
            timeId = timeList.get(timePosition).getId();
            // The swipe indicator stays on until setData or setError turns it off.
            recyclerview.getSwipeToRefresh().setRefreshing(true);
            getPresenter().setParam(timeId);
        }
    }

    List<Param> timeList;

    @Override
    public void setData(final CompanyAddStatistics result) {
        tvCount.setText("共" + result.getCount() + "人次");
        // The period id goes to the adapter before the list, so the adapter already holds the
        // current period when the new rows are given.
        adapter.setDate(timeId);
        adapter.changeData(result.getList());
        recyclerview.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void setError(final Throwable e) {
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }

    @Override
    public void setParams(final List<Param> param) {
        timeList = param;
        // A null list yields an empty spinner and no selection.
        timeNames = new String[timeList == null ? 0 : timeList.size()];

        for (int i = 0; i < timeNames.length; i++) {
            // Display names shorter than five characters get a suffix appended; longer names are
            // shown unchanged.
            timeNames[i] = timeList.get(i).getDispalyName().length() < 5 ? timeList.get(i).getDispalyName() + "年" : timeList.get(i).getDispalyName();
        }

        ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, timeNames);
        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        timeSpinner.setAdapter(timeAdapter);

        // Position 1 is the first period, since position 0 is the hint.
        if (timeAdapter.getCount() > 0) {
            timeSpinner.setSelection(1);
        }
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
    }
}
