/*
 * Shows one customer's contact records in a paged list, with pull-to-refresh and a spinner of
 * people to filter by. newInstance stores the customer id and name as arguments, and onCreate
 * hands the id to the presenter and builds the list adapter. onViewCreated wires refresh, spinner
 * selection and load-more to the presenter. Results come back through the view callbacks:
 * setUserData fills the spinner and reveals the title row, setData pushes each page and stops the
 * refresh indicator, and setError stops it after a failure.
 */
package cn.dramevio.boss.module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.adapter.CustomerEdmAdapter;
import cn.dramevio.boss.module.adapter.DividerDecoration;
import cn.dramevio.boss.module.presenter.CustomerContactEdmPresenter;
import cn.dramevio.boss.module.views.CustomerContactEdmView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.SwipeRefreshLayout;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;

/**
 * getPresenter(), used in onCreate and in every listener, returns an instance of the presenter
 * class named here.
 */
@RequiresPresenter(CustomerContactEdmPresenter.class)
public class CustomerContactEdmFragment extends BaseFragment<CustomerContactEdmPresenter> implements CustomerContactEdmView {

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    public static final String CUSTOMER_ID = "customer_id";
    public static final String CUSTOMER_NAME = "customer_name";

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.sp_customer_name)
    MaterialSpinner spCustomerName;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.fl_nodata)
    FrameLayout flNodata;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;

    @Bind(R.id.container)
    LinearLayout container;


    /**
     * Created in onCreate, before any view exists, so it is ready for onViewCreated to attach and
     * for setData to fill.
     */
    private CustomerEdmAdapter adapter;

    /**
     * Keeps the values in the arguments bundle, which Android restores when it recreates the
     * fragment, rather than in fields.
     */
    public static CustomerContactEdmFragment newInstance(String customerId, String customerName) {

        Bundle args = new Bundle();
        CustomerContactEdmFragment fragment = new CustomerContactEdmFragment();
        args.putString(CUSTOMER_ID, customerId);
        args.putString(CUSTOMER_NAME, customerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // With no customer id in the arguments, the presenter receives no parameters at all.
        if (bundle != null && bundle.containsKey(CUSTOMER_ID)) {
            getPresenter().setParams(bundle.getString(CUSTOMER_ID));
        }
        adapter = new CustomerEdmAdapter();
        // Scrolling to the end calls the presenter's loadMore only while setData has left the
        // adapter's can-load-more flag on.
        adapter.setOnLoadListener(() -> getPresenter().loadMore());
        adapter.setCustomerName(bundle.getString(CUSTOMER_NAME));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.fragment_customer_contact_edm, container, false);
        // Fills the @Bind fields, which onViewCreated then uses.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the ViewBinder's unbind, which sets all six view fields back to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept hidden until setUserData has a person list to show.
        llTitle.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        // setData and setError turn the refresh indicator off again.
        swipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());
        spCustomerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection goes to the presenter, -1 included, but the refresh indicator
                // only starts for a real index.
                getPresenter().goUserIndex(position);

                if (position != -1) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        recyclerview.addItemDecoration(new DividerDecoration(view.getContext()));
        // Attaches the adapter built in onCreate, which may already hold data.
        recyclerview.setAdapter(adapter);
    }

    /**
     * Replaces only the list's adapter; the adapter field stays as it is, so setData keeps filling
     * the original one.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.recyclerview.setAdapter(adapter);
    }

    @Override
    public void setData(JSONArray data, int totalSize) {
        adapter.setmList(data);
        // More can load while fewer rows are shown than the server total: with 20 of 45 rows
        // loading stays on, and with 45 of 45 it turns off.
        if (adapter.getContentItemCount() < totalSize) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }
        swipeRefreshLayout.setRefreshing(false);

        // An empty page shows the no-data view instead of a blank list.
        if (adapter.getContentItemCount() == 0) {
            flNodata.setVisibility(View.VISIBLE);
        } else {
            flNodata.setVisibility(View.GONE);
        }
        // Called last, after the load-more flag is set for this page.
        adapter.loadComplete();
    }

    @Override
    public void setError(Throwable throwable) {
        // A null throwable shows the no-data view.
        if (throwable == null) {
            flNodata.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setRefreshing(false);
        // The refresh view serves as the anchor for whatever ThrowableUtils displays.
        ThrowableUtils.disposeThrowable(swipeRefreshLayout, throwable);
    }

    public void setRefresh(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    @Override
    public void setUserData(JSONArray data, int position) {
        // Null data only stops the refresh indicator and leaves the spinner and title row
        // unchanged.
        if (data != null) {
            int userPosition = -1;
            String[] items = new String[data.length()];
            // Collects each entry's nickname in order; if several entries have is_self equal to
            // "1", the last one wins.
            for (int i = 0; i < data.length(); i++) {
                items[i] = data.optJSONObject(i).optString("nickname");
                if (TextUtils.equals(data.optJSONObject(i).optString("is_self"), "1")) {

                    userPosition = i;
                }
            }
            // Preselect the entry after the one marked as self, or 1 when none is marked
            userPosition += 1;

            // With is_self at index 1 of three entries the result is 2; with none marked it is 0,
            // and that is raised to 1. An empty list keeps 0.
            if (userPosition == 0 && data.length() > 0) {
                userPosition = 1;
            }
            // Position -1 means the caller gave no choice, so the computed entry is used.
            if (position == -1) {
                position = userPosition;
            }

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, items);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spCustomerName.setAdapter(arrayAdapter);
            spCustomerName.setSelection(position);

            // The spinner now has entries, so the title row is shown and the no-data view hidden.
            llTitle.setVisibility(View.VISIBLE);
            flNodata.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showSelectionNotify() {
        // Shows a fixed prompt to choose a person, with long duration, anchored on the list.
        Snackbar.make(recyclerview, "请选择需要查询的跟进人", Snackbar.LENGTH_LONG).show();
    }
}
