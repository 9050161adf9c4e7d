/*
 * Shows a company's timeline list that can be filtered by user, customer, module and time.
 * onCreate checks the intent extras, sets up the list and the module spinner, attaches one shared
 * listener to all four spinners and calls refresh. refresh turns spinner positions into filter
 * values and passes them to the presenter's setParams. The presenter calls back setUser,
 * setCustomer and setTime to fill the spinners, and setData or setError to show the results. The
 * shared flag isChangeAdapter lets one selection event pass without a refresh after a spinner's
 * adapter is replaced.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.adapter.CustomerTimeLineAdapter;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.main.presenter.CompanyTimeLinePresenter;
import cn.dramevio.boss.module.main.views.TimeLineView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import icepick.State;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;

@RequiresPresenter(CompanyTimeLinePresenter.class)
public class CompanyTimeLineActivity extends BaseActivity<CompanyTimeLinePresenter> implements TimeLineView {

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
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;
    @Bind(R.id.xd_recyclerview)
    XExtendedRecyclerView recyclerview;
    private CustomerTimeLineAdapter adapter;
    private String CustomerName;//客户名
    public static final String MODULE = "module";
    public static final String COMPANY_NAME = "company_name";
    public static final String COMPANYID = "company_id";
    /**
     * Both arrays are read from resources in onCreate. refresh maps module spinner position p to
     * moduleIDs[p - 1], and onCreate selects position i + 1 for moduleIDs[i].
     */
    private String[] moduleIDs;
    private String[] moduleNames;
    /**
     * These hold the raw lists from the presenter so refresh can turn a spinner position back into
     * an ID or a date range. setTime stores null when no times are given.
     */
    JSONArray customers;
    JSONArray users;
    JSONArray times;
    /**
     * Set before a spinner adapter is replaced and cleared by the next selection event, which then
     * does not call refresh.
     */
    boolean isChangeAdapter = false;
    /**
     * These are the current filters sent to setParams, and they are kept across recreation through
     * the saved-state bundle. An empty user or customer ID means no filter of that kind, and a
     * module ID of "0" means no module filter.
     */
    @State
    String curCompanyId = null;
    @State
    String curUserId = null;
    @State
    String curCustomerId = null;
    @State
    String curModuleID = null;
    @State
    String curBeginTime;
    @State
    String curEndTime;

    /**
     * Reads all four spinners each time, not only the one that changed, so the presenter always
     * receives the full set of six filter values.
     */
    final void refresh() {
        // Position 0 gives -1, the unfiltered case. Position 2 reads user_id from users[1].
        int pos = mSpCandidate.getSelectedItemPosition() - 1;
        if (pos == -1) {
            curUserId = "";
        } else {
            curUserId = users.optJSONObject(pos).optString("user_id");
        }
        int i = spCustomer.getSelectedItemPosition() - 1;
        if (i == -1) {
            curCustomerId = "";
        } else {
            // optInt returns 0 when customer_id is missing, so such a row sends "0" as the
            // customer ID.
            curCustomerId = String.valueOf(customers.optJSONObject(i).optInt("customer_id"));
        }
        int i1 = mSpModule.getSelectedItemPosition() - 1;
        if (i1 == -1) {
            curModuleID = "0";
        } else {
            curModuleID = moduleIDs[i1];
        }
        int i2 = mSpTime.getSelectedItemPosition() - 1;
        // times is null when setTime received null, and in that case both bounds are sent as null.
        if (i2 == -1 || times == null) {
            curBeginTime = null;
            curEndTime = null;
        } else {
            curBeginTime = times.optJSONObject(i2).optString("begin");
            curEndTime = times.optJSONObject(i2).optString("end");
        }

        // The refresh indicator is shown before the request. setData and setError both turn it
        // off.
        recyclerview.getSwipeToRefresh().setRefreshing(true);
        getPresenter().setParams(curCompanyId, curUserId, curCustomerId, curModuleID, curBeginTime, curEndTime);

    }

    // Skips the one selection event caused by replacing a spinner adapter
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // When the flag is set, the event is consumed and the flag flips back to false, so the
            // next selection calls refresh again.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_time_line);
        ButterKnife.bind(this);

        // Both COMPANYID and COMPANY_NAME must be present. If either key is missing, or no extras
        // were passed at all, the activity throws before any view is set up.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(COMPANYID) && extras.containsKey(COMPANY_NAME)) {
            } else {
                throw new RuntimeException("CompanyTimeLineActivity must input bundle with ('COMPANYID'||'USERID') && 'COMPANY_NAME'");
            }
        } else {
            throw new RuntimeException("CompanyTimeLineActivity must input bundle with ('COMPANYID'||'USERID') && 'COMPANY_NAME'");
        }
        if (extras.containsKey(COMPANYID)) {
            curCompanyId = extras.getString(COMPANYID);
        }

        CustomerName = extras.getString(COMPANY_NAME);
        // MODULE is optional. When it is given, the loop below preselects the matching module in
        // the spinner.
        if (extras.containsKey(MODULE)) {
            curModuleID = extras.getString(MODULE);
        }

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(CustomerName);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerDecoration(this));
        adapter = new CustomerTimeLineAdapter();
        // Scrolling to the end of the list asks the presenter for the next page.
        adapter.setOnLoadListener(() -> getPresenter().loadMore());
        recyclerview.setAdapter(adapter);
        // Pull-to-refresh and tap-to-retry call the presenter's refresh directly, without reading
        // the spinners again. The last parameters sent by setParams stay in effect.
        recyclerview.setRefreshListener(() -> getPresenter().refresh());
        adapter.setName(CustomerName);

        moduleIDs = getResources().getStringArray(R.array.module_id);
        moduleNames = getResources().getStringArray(R.array.module_name_all);
        ArrayAdapter<String> moduleAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, moduleNames);
        moduleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The flag is raised before the adapter swap so that the selection event the swap may
        // cause does not trigger a second refresh.
        if (!isChangeAdapter) {
            isChangeAdapter = isChangeAdapter ? false : true;
        }
        mSpModule.setAdapter(moduleAdapter);
        // If curModuleID equals moduleIDs[2], position 3 is selected. There is no break, so the
        // last matching ID wins.
        for (int i = 0; i < moduleIDs.length; i++) {
            if (TextUtils.equals(curModuleID, moduleIDs[i])) {
                mSpModule.setSelection(i + 1);
            }
        }
        // The listener is attached only after the preselection, and it is shared by all four
        // spinners.
        mSpModule.setOnItemSelectedListener(onItemSelectedListener);
        mSpCandidate.setOnItemSelectedListener(onItemSelectedListener);
        mSpTime.setOnItemSelectedListener(onItemSelectedListener);
        spCustomer.setOnItemSelectedListener(onItemSelectedListener);

        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
        // This is the first load, carrying the company ID from the extras and any preselected
        // module.
        refresh();
    }

    @Override
    public void setError(Throwable e) {
        // The error is handed to ThrowableUtils together with the state view, which decides what
        // to show.
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }

    @Override
    public void setTime(JSONArray times) {
        this.times = times;
        if (times != null) {
            String[] timesName = new String[times.length()];
            for (int i = 0; i < times.length(); i++) {
                // An entry whose date_type is "1" gets the "all" label instead of its date.
                if (TextUtils.equals(times.optJSONObject(i).optString("date_type"), "1")) {
                    timesName[i] = getString(R.string.spinner_all);
                } else {
                    String year = times.optJSONObject(i).optString("date");
                    // A date shorter than four characters gets the 月 suffix, so "12" becomes
                    // "12月". A four-character value is shown unchanged.
                    if (year.length() < 4)
                        year += "月";
                    timesName[i] = year;
                }
            }
            ArrayAdapter<String> timeadapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, timesName);
            timeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            if (!isChangeAdapter) {
                isChangeAdapter = isChangeAdapter ? false : true;
            }
            mSpTime.setAdapter(timeadapter);
            mSpTime.setEnabled(true);
        } else {
            mSpTime.setEnabled(false);
        }
    }

    @Override
    public void setCustomer(JSONArray customers) {
        this.customers = customers;
        if (customers != null) {
            String[] customerName = new String[customers.length()];
            for (int i = 0; i < customers.length(); i++) {
                // When the name is missing or empty, the email is shown instead, and an entry with
                // neither gets an empty label.
                String name = customers.optJSONObject(i).optString("name", "");
                if (TextUtils.isEmpty(name)) {
                    name = customers.optJSONObject(i).optString("email", "");
                }
                customerName[i] = name;
            }
            ArrayAdapter<String> customerAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, customerName);
            customerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            if (!isChangeAdapter) {
                isChangeAdapter = isChangeAdapter ? false : true;
            }
            spCustomer.setAdapter(customerAdapter);
            // A null list hides the customer spinner instead of disabling it.
            spCustomer.setVisibility(View.VISIBLE);
        } else {
            spCustomer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUser(JSONArray jsonArray) {
        this.users = jsonArray;
        if (jsonArray != null) {
            String[] candidateStrings = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                // A missing name gives an empty label, but the row still keeps its place, so
                // positions stay aligned with users.
                candidateStrings[i] = jsonArray.optJSONObject(i).optString("name", "");
            }
            ArrayAdapter<String> userAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, candidateStrings);
            userAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            if (!isChangeAdapter) {
                isChangeAdapter = isChangeAdapter ? false : true;
            }
            mSpCandidate.setAdapter(userAdapter);
            mSpCandidate.setVisibility(View.VISIBLE);
        } else {
            mSpCandidate.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(JSONArray jsonArray, int total) {
        // The rows are passed to the adapter, and then load-more is enabled only while fewer items
        // are shown than total. For example, 20 of 45 enables it and 45 of 45 disables it.
        adapter.loadComplete();
        adapter.changeData(jsonArray);
        if (adapter.getContentItemCount() < total) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        // The content state replaces any loading or error state left by an earlier request.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
    }
}
