/*
 * Shows a company's timeline as a paged list filtered by four spinners: staff, customer, module
 * and time range. The presenter feeds choice lists in through setUser, setCustomer and setTime and
 * list rows through setData. The activity hands the filter back through refresh, which reads each
 * spinner's position, maps it to an id from the matching JSON or resource array, and passes all
 * six values to the presenter's setParams. Position 0 of each spinner counts as no choice, so list
 * index i sits at position i + 1, and the isChangeAdapter flag keeps an adapter swap from starting
 * a refresh.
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
import cn.dramevio.boss.module.adapter.CustomerTimeLineAdapter;
import cn.dramevio.boss.module.adapter.DividerDecoration;
import cn.dramevio.boss.module.presenter.CompanyTimeLinePresenter;
import cn.dramevio.boss.module.views.TimeLineView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.SwipeRefreshLayout;

import com.evlarel.library.utils.EmailUtils;

import icepick.State;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 客户时间线
 */
@RequiresPresenter(CompanyTimeLinePresenter.class)
public class CompanyTimeLineActivity extends BaseActivity<CompanyTimeLinePresenter> implements TimeLineView {

    /**
     * Intent extra keys; onCreate requires both COMPANYID and COMPANY_NAME and reads MODULE only
     * when present.
     */
    public static final String COMPANYID = "company_id";
    public static final String COMPANY_NAME = "company_name";
    public static final String MODULE = "module";

    /**
     * Set true just before a spinner adapter is installed; the shared listener then skips the next
     * selection event and resets it to false, so installing choices does not trigger refresh.
     */
    boolean isChangeAdapter = false;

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
    @Bind(R.id.fl_nodata)
    FrameLayout mFlNodata;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;

    // 当前组织ID
    @State
    String curCompanyId = null;
    // 当前用户Id
    @State
    String curUserId = null;
    // 当前客户Id
    @State
    String curCustomerId = null;
    // 当前模块ID
    @State
    String curModuleID = null;
    // 当前开始时间
    @State
    String curBeginTime;
    // 当前结束时间
    @State
    String curEndTime;

    // 职员数据
    JSONArray users;
    // 客户数据
    JSONArray customers;
    // 模块ID
    private String[] moduleIDs;
    // 时间选择数据
    JSONArray times;
    // 模块名称数据
    private String[] moduleNames;

    // 客户名称
    private String CustomerName;

    /**
     * List adapter whose load listener asks the presenter for the next page.
     */
    private CustomerTimeLineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_time_line);
        ButterKnife.bind(this);

        // 判断是否有参数传入
        Bundle bundle = getIntent().getExtras();
        // Both keys must be present; otherwise the activity fails at once with a RuntimeException
        // instead of running without a company.
        if (bundle == null || !(bundle.containsKey(COMPANYID) && bundle.containsKey(COMPANY_NAME)))
            throw new RuntimeException("CompanyTimeLineActivity must input bundle with ('COMPANYID'||'USERID') && 'COMPANY_NAME'");

        // 判断传入的参数
        if (bundle.containsKey(COMPANYID))
            curCompanyId = bundle.getString(COMPANYID);
        CustomerName = bundle.getString(COMPANY_NAME);

        // An optional module id preselects the module spinner below; refresh later overwrites
        // curModuleID from the spinner.
        if (bundle.containsKey(MODULE)) {
            curModuleID = bundle.getString(MODULE);
        }
        setSupportActionBar(mToolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle(CustomerName);
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));//设置布局
        mRecyclerview.addItemDecoration(new DividerDecoration(this));//添加分割线
        adapter = new CustomerTimeLineAdapter();
        adapter.setOnLoadListener(() -> getPresenter().loadMore());
        mRecyclerview.setAdapter(adapter);

        // Pull-to-refresh goes straight to the presenter without re-reading the spinners.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());

        // 初始化默认客户名称
        adapter.setName(CustomerName);

        // 获取所有相关模块
        moduleIDs = getResources().getStringArray(R.array.module_id_all_for_time_line);
        // 获取所有模块名称
        moduleNames = getResources().getStringArray(R.array.module_name_all_for_time_line);
        // 设置适配器
        ArrayAdapter<String> moduleAdapter = new ArrayAdapter<>(CompanyTimeLineActivity.this,
                android.R.layout.simple_spinner_item, moduleNames);
        moduleAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);

        // 设置适配器时忽略下一次选择事件
        if (!isChangeAdapter)
            isChangeAdapter = true;
        // The flag was set just above, so the first selection callback after the listeners are
        // attached is ignored; refresh() at the end of onCreate applies the initial filter
        // directly instead.
        mSpModule.setAdapter(moduleAdapter);
        // moduleIDs and moduleNames are parallel arrays, and ID i is shown at spinner position i +
        // 1: curModuleID equal to moduleIDs[2] selects position 3. With no match the selection is
        // left unchanged; with duplicate ids the last match wins.
        for (int i = 0; i < moduleIDs.length; i++) {
            if (TextUtils.equals(curModuleID, moduleIDs[i])) {
                mSpModule.setSelection(i + 1);
            }
        }

        mSpModule.setOnItemSelectedListener
                (onItemSelectedListener);
        mSpCandidate.setOnItemSelectedListener(onItemSelectedListener);
        mSpTime.setOnItemSelectedListener
                (onItemSelectedListener);
        spCustomer.setOnItemSelectedListener
                (onItemSelectedListener);

        refresh();
    }

    /**
     * One listener serves all four spinners: a real selection change re-reads every spinner and
     * refreshes, while an event that follows an adapter swap only clears the flag.
     */
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            if (!isChangeAdapter) {
                refresh();
            } else {
                // Flips true back to false, consuming exactly one event.
                isChangeAdapter = !isChangeAdapter;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void setCustomer(JSONArray customer) {
        // customers is stored even when null so refresh indexes the same array the spinner shows;
        // a null list hides the customer spinner.
        customers = customer;
        if (customer != null) {

            String[] strings = new String[customer.length()];
            for (int i = 0; i < customer.length(); i++) {
                String name = customer.optJSONObject(i).optString("name", "");
                // Entries without a name fall back to a nickname taken from their email by
                // EmailUtils.findNickName, so every spinner row stays aligned with its JSON entry.
                if (TextUtils.isEmpty(name))
                    name = EmailUtils.findNickName(customer.optJSONObject(i)
                            .optString("email", ""));
                strings[i] = name;
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(CompanyTimeLineActivity.this,
                    android.R.layout.simple_spinner_item, strings);
            arrayAdapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            if (!isChangeAdapter)
                isChangeAdapter = true;

            spCustomer.setAdapter(arrayAdapter);
            spCustomer.setVisibility(View.VISIBLE);
        } else {
            spCustomer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(JSONArray jsonArray, int u_total) {
        adapter.loadComplete();
        adapter.changeData(jsonArray);

        //设置是否加载
        if (adapter.getContentItemCount() < u_total) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }

        mSwipeRefreshLayout.setRefreshing(false);
        // INVISIBLE rather than GONE hides the empty-state view while keeping its place in the
        // layout.
        if (adapter.getContentItemCount() == 0)
            mFlNodata.setVisibility(View.VISIBLE);
        else
            mFlNodata.setVisibility(View.INVISIBLE);

    }


    @Override
    public void setError(Throwable e) {
        // Error handling is delegated to ThrowableUtils, given the refresh layout to report
        // against.
        ThrowableUtils.disposeThrowable(mSwipeRefreshLayout, e);
    }

    @Override
    public void setTime(JSONArray time) {
        // 定义时间
        times = time;
        // A null list disables the time spinner rather than hiding it, unlike the staff and
        // customer spinners.
        if (times != null) {
            String[] date = new String[times.length()];
            for (int i = 0; i < times.length(); i++) {
                JSONObject object = times.optJSONObject(i);
                // Entries with date_type "1" show the select-time label instead of a date; others
                // show their date field. Index i still maps to times[i] for refresh.
                String dateOrType = object.optString("date_type");
                if (TextUtils.equals(dateOrType, "1"))
                    date[i] = getString(R.string.select_time);
                else
                    date[i] = times.optJSONObject(i).optString("date");
            }
            // 设置适配器
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(CompanyTimeLineActivity.this,
                    android.R.layout.simple_spinner_item, date);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            if (!isChangeAdapter)
                isChangeAdapter = true;
            mSpTime.setAdapter(arrayAdapter);
            mSpTime.setEnabled(true);
        } else
            mSpTime.setEnabled(false);
    }

    @Override
    public void setUser(JSONArray user) {
        // 设置职员
        users = user;
        if (users != null) {
            String[] strings = new String[users.length()];
            for (int i = 0; i < users.length(); i++) {
                JSONObject object = users.optJSONObject(i);
                // Missing names become empty strings so each user keeps its slot and position i +
                // 1 still maps to users[i].
                strings[i] = object.optString("name", ""); // 名字
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(CompanyTimeLineActivity.this,
                    android.R.layout.simple_spinner_item, strings);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            if (!isChangeAdapter)
                isChangeAdapter = true;
            mSpCandidate.setAdapter(arrayAdapter);
            mSpCandidate.setVisibility(View.VISIBLE);
        } else {
            mSpCandidate.setVisibility(View.GONE);
        }
    }

    /**
     * 根据选择的条件刷新
     */
    final void refresh() {
        // Subtracting one undoes the leading no-choice slot: position 0 gives -1 and clears the
        // filter, position 3 reads users[2].
        int user_pos = mSpCandidate.getSelectedItemPosition() - 1;
        if (user_pos == -1) {
            curUserId = "";
        } else {
            JSONObject jsonObject = users.optJSONObject(user_pos);
            curUserId = jsonObject.optString("user_id");
        }

        int customers_pos = spCustomer.getSelectedItemPosition() - 1;
        if (customers_pos == -1) {
            curCustomerId = "";
        } else {
            JSONObject jsonObject = customers.optJSONObject(customers_pos);
            // optInt yields 0 when customer_id is absent, so such an entry sends "0"; the id is
            // sent as text either way.
            curCustomerId = String.valueOf(jsonObject.optInt("customer_id"));
        }

        int module_pos = mSpModule.getSelectedItemPosition() - 1;
        if (module_pos == -1) {
            // No module choice sends "0", unlike the empty strings used for staff and customer.
            curModuleID = "0";
        } else {
            curModuleID = moduleIDs[module_pos];
        }

        int time_pos = mSpTime.getSelectedItemPosition() - 1;
        if (time_pos == -1) {
            // No time choice sends null for both bounds; a chosen entry supplies its begin and end
            // strings.
            this.curBeginTime = null;
            this.curEndTime = null;
        } else {
            this.curBeginTime = times.optJSONObject(time_pos).optString("begin");
            this.curEndTime = times.optJSONObject(time_pos).optString("end");
        }

        // All six filters go to the presenter in one call after every cur field has been
        // recomputed; the refresh indicator is then shown, and setData turns it off.
        getPresenter().setParams(curCompanyId, curUserId, curCustomerId, curModuleID, curBeginTime, curEndTime);

        // 刷新
        mSwipeRefreshLayout.setRefreshing(true);
    }


}
