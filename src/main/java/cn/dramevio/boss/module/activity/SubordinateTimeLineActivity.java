/*
 * Shows one person's timeline, filtered by a module and a time range chosen in spinners.
 * `onCreate` requires user id and name extras, fills the module spinner from resource arrays,
 * hides two other spinners, wires the selection listener and calls `refresh`. `refresh` turns
 * spinner positions into the current module id and begin/end times and passes them to the
 * presenter. The presenter replies through `setTime`, which fills the time spinner, and `setData`,
 * which loads rows into the adapter; load-more and pull-to-refresh go straight to the presenter.
 * The `isChangeAdapter` flag makes the selection event caused by installing a spinner adapter skip
 * one refresh.
 */
package cn.dramevio.boss.module.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.adapter.DividerDecoration;
import cn.dramevio.boss.module.adapter.SubordinateTimeLineAdapter;
import cn.dramevio.boss.module.presenter.SubordinateTimeLinePresenter;
import cn.dramevio.boss.module.views.TimeLineView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.SwipeRefreshLayout;

import icepick.State;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;

/**
 * 时间轴界面
 */
@RequiresPresenter(SubordinateTimeLinePresenter.class)
public class SubordinateTimeLineActivity extends BaseActivity<SubordinateTimeLinePresenter>
        implements TimeLineView {
    /**
     * Intent extra keys: `USERID` and `NAME` must be present, while `MODULE` is optional and
     * preselects a module.
     */
    public static final String USERID = "user_id";
    public static final String NAME = "name";

    public static final String MODULE = "module";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.sp_candidate)
    MaterialSpinner mSpCandidate;
    @Bind(R.id.sp_customer)
    MaterialSpinner spCustomer;
    @Bind(R.id.sp_module)
    MaterialSpinner mSpModule;
    @Bind(R.id.sp_time)
    MaterialSpinner mSpTime;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private SubordinateTimeLineAdapter adapter;
    @Bind(R.id.fl_nodata)
    FrameLayout mFlNodata;


    /**
     * Name from the `NAME` extra, used as the toolbar title and passed to the adapter.
     */
    private String CustomerName;


    /**
     * 适配器，是否具有联动性
     */
    boolean isChangeAdapter = false;
    /**
     * 选中用户Id，选中模块Id，选中开始时间，选中结束时间
     */
    @State
    String curUserId = null, curModuleID = null, curBeginTime, curEndTime;
    /**
     * Time options set by `setTime`. `refresh` reads the entry at the time spinner's position
     * minus one.
     */
    JSONArray times;
    /**
     * 模块ID与模块名字
     */
    private String[] moduleIDs, moduleNames;


    /**
     * 选择事件
     */
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
            // While `isChangeAdapter` is true, the event is consumed and the flag flips back to
            // false. Otherwise any selection on the module, candidate or time spinner triggers
            // `refresh`.
            if (!isChangeAdapter) {
                refresh();
            } else {
                isChangeAdapter = !isChangeAdapter;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * 刷新事件
     */
    final void refresh() {
        // Spinner position 0 means no specific module: it gives -1 here and module id "0".
        // Position 3 reads `moduleIDs[2]`.
        int modulePos = mSpModule.getSelectedItemPosition() - 1;
        if (modulePos == -1) {
            curModuleID = "0";
        } else {
            curModuleID = moduleIDs[modulePos];
        }

        // Uses the same offset as the module spinner. Position 0, or no selection (-1, giving -2),
        // clears both times. A position of 1 or more needs `times` to have been filled by
        // `setTime`.
        int timePos = mSpTime.getSelectedItemPosition() - 1;
        if (timePos < 0) {
            curBeginTime = null;
            curEndTime = null;
        } else {
            curBeginTime = times.optJSONObject(timePos).optString("begin");
            curEndTime = times.optJSONObject(timePos).optString("end");
        }

        // The spinner stays visible until `setData` stops it or the error handler takes over.
        getPresenter().setParams(curUserId, curModuleID, curBeginTime, curEndTime);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_time_line);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();

        // Missing extras abort the screen with a `RuntimeException`.
        if (null == bundle || !bundle.containsKey(USERID) || !bundle.containsKey(NAME)) {
            throw new RuntimeException("CompanyInfoActivity must input bundle with ('COMPANY_ID'||'USERID') && 'NAME'");
        }
        if (bundle.containsKey(USERID)) {
            curUserId = bundle.getString(USERID);
        }
        // A module id passed in here is matched below to preselect the module spinner.
        if (bundle.containsKey(MODULE)) {
            curModuleID = bundle.getString(MODULE);
        }

        CustomerName = bundle.getString(NAME);
        setSupportActionBar(mToolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(CustomerName);
            bar.setDisplayHomeAsUpEnabled(true);
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.addItemDecoration(new DividerDecoration(this));

        adapter = new SubordinateTimeLineAdapter();
        adapter.setOnLoadListener(() -> getPresenter().loadMore());
        mRecyclerview.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());
        adapter.setName(CustomerName);
        /**
         * 模块的Spinner
         */
        moduleIDs = getResources().getStringArray(R.array.subordinate_times_moduleID);
        moduleNames = getResources().getStringArray(R.array.subordinate_times_module);
        ArrayAdapter<String> moduleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, moduleNames);
        moduleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Leaves the flag true, so the first selection event from the module spinner after its
        // adapter is installed is consumed. The explicit `refresh` at the end of `onCreate`
        // therefore runs without an extra reload.
        isChangeAdapter = !isChangeAdapter ? true : isChangeAdapter;
        mSpModule.setAdapter(moduleAdapter);
        for (int i = 0; i < moduleIDs.length; i++) {
            // Module i sits at spinner position i + 1, matching the minus-one offset in `refresh`.
            // With no match the spinner keeps its default position.
            if (TextUtils.equals(curModuleID, moduleIDs[i])) {
                mSpModule.setSelection(i + 1);
            }
        }
        //隐藏客户
        mSpCandidate.setVisibility(View.GONE);
        //隐藏联系人
        spCustomer.setVisibility(View.GONE);
        mSpModule.setOnItemSelectedListener(onItemSelectedListener);
        mSpCandidate.setOnItemSelectedListener(onItemSelectedListener);
        mSpTime.setOnItemSelectedListener(onItemSelectedListener);
        // First load, using the current spinner state; the time spinner has no entries yet, so
        // both times are null.
        refresh();
    }


    /**
     * Has no effect; the candidate and customer spinners are hidden in `onCreate`.
     */
    @Override
    public void setCustomer(JSONArray jsonArray) {

    }

    @Override
    public void setUser(JSONArray jsonArray) {

    }

    @Override
    public void setData(JSONArray timeLines, int pageCount) {
        // Ends any load-more in progress before the adapter's rows are replaced.
        adapter.loadComplete();
        adapter.changeData(timeLines);
        // Load-more stays enabled while the adapter holds fewer items than `pageCount`. For
        // example, 20 items against 45 enables it, and 45 or more disables it.
        if (adapter.getContentItemCount() < pageCount) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // An empty result shows the no-data view; otherwise it is hidden but keeps its layout
        // space.
        if (adapter.getContentItemCount() == 0) {
            mFlNodata.setVisibility(View.VISIBLE);
        } else {
            mFlNodata.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setError(Throwable e) {
        ThrowableUtils.disposeThrowable(mSwipeRefreshLayout, e);

    }

    @Override
    public void setTime(JSONArray jsonArray) {
        // The array is stored for `refresh`. A null array leaves the time spinner's old entries in
        // place even though `times` becomes null.
        times = jsonArray;
        if (times != null) {
            String[] timesName = new String[times.length()];
            for (int i = 0; i < times.length(); i++) {
                // Entries whose `date_type` is "1" show a fixed localized label instead of their
                // "date" string.
                if (TextUtils.equals(times.optJSONObject(i).optString("date_type"), "1")) {
                    timesName[i] = getString(R.string.baobiao_time_select_other);
                } else {
                    timesName[i] = times.optJSONObject(i).optString("date");
                }
            }

            ArrayAdapter<String> timesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, timesName);
            timesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Same guard as for the module spinner: the selection event from installing the time
            // adapter is consumed once instead of reloading.
            isChangeAdapter = !isChangeAdapter ? true : isChangeAdapter;
            mSpTime.setAdapter(timesAdapter);
        }
    }

}
