/*
 * Shows one customer's contact records as a paged, pull-to-refresh list, with a spinner above it
 * for choosing whose records to show. onCreate hands the customer id to the presenter and builds
 * the list adapter. onViewCreated then routes refresh, load-more, spinner selection and
 * tap-to-retry back to the presenter. The presenter answers through the view methods: setUserData
 * fills the spinner and picks a selection, whose change leads to goUserIndex. setData or setError
 * ends each load and stops the refresh indicator.
 */
package cn.dramevio.boss.module.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.main.adapter.CustomerEdmAdapter;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.main.presenter.CustomerContactEdmPresenter;
import cn.dramevio.boss.module.main.views.CustomerContactEdmView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.MaterialSpinner;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;

@RequiresPresenter(CustomerContactEdmPresenter.class)
public class CustomerContactEdmFragment extends BaseFragment<CustomerContactEdmPresenter> implements CustomerContactEdmView {


    @Bind(R.id.sp_customer_name)
    MaterialSpinner spCustomerName;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;

    public static final String CUSTOMER_ID = "customer_id";
    public static final String CUSTOMER_NAME = "customer_name";
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;
    @Bind(R.id.recyclerview)
    XExtendedRecyclerView recyclerview;

    private CustomerEdmAdapter adapter;

    /**
     * Both values travel in the arguments bundle, so they survive the fragment being recreated;
     * onCreate reads them back under the same keys.
     */
    public static CustomerContactEdmFragment newInstance(String customerId, String customerName) {
        CustomerContactEdmFragment fragment = new CustomerContactEdmFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOMER_ID, customerId);
        bundle.putString(CUSTOMER_NAME, customerName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // setParams is called only when the arguments carry a customer id; otherwise the presenter
        // gets no id here.
        if (bundle != null && bundle.containsKey(CUSTOMER_ID)) {
            getPresenter().setParams(bundle.getString(CUSTOMER_ID));
        }
        // The adapter is built once per fragment instance, not per view, so the same instance is
        // attached again each time onViewCreated runs.
        adapter = new CustomerEdmAdapter();
        adapter.setOnLoadListener(() -> getPresenter().loadMore());
        adapter.setCustomerName(bundle.getString(CUSTOMER_NAME));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968620, container, false);
        // Binding right after inflation makes the @Bind fields usable from onViewCreated until
        // they are unbound.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerview.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setRefreshListener(() -> getPresenter().refresh());
        spCustomerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real selection shows the refresh indicator at once, while the data for that
                // position is requested.
                if (position != -1) {
                    recyclerview.getSwipeToRefresh().setRefreshing(true);
                }
                // The presenter is asked to switch only when the spinner's adapter reports more
                // than one entry.
                if (parent.getAdapter().getCount() > 1) {
                    getPresenter().goUserIndex(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        recyclerview.addItemDecoration(new DividerDecoration(view.getContext()));
        recyclerview.setAdapter(adapter);
        // Retry puts the state view back to LOADING before refreshing, so the error view is
        // replaced while the request runs.
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
    }

    /**
     * Replaces only the list's adapter; the adapter field is untouched, so setData keeps feeding
     * the one built in onCreate.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void setData(JSONArray jsonArray, int totalCount) {
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        // loadComplete ends any pending load-more before the new rows are set.
        adapter.loadComplete();
        adapter.setmList(jsonArray);
        // Paging stays on while fewer rows are shown than the total. With 20 content items and
        // totalCount 45, load-more is enabled; with 45 of 45 it is switched off.
        if (adapter.getContentItemCount() < totalCount) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }
        recyclerview.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void setError(Throwable e) {
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        // The refresh indicator is stopped first; then the state view and the error go to
        // ThrowableUtils to be shown.
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }

    /**
     * Lets the presenter keep or stop the pull-to-refresh indicator without delivering data.
     */
    public void setRefresh(boolean isKeepRefresh) {
        recyclerview.getSwipeToRefresh().setRefreshing(isKeepRefresh);
    }

    @Override
    public void setUserData(JSONArray jsonArray, int index) {
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        if (jsonArray != null) {
            String[] customer_name = new String[jsonArray.length()];
            // tempIndex ends as the position of the last entry whose is_self is "1", plus one. If
            // nothing matches in a non-empty list it becomes 1. Examples: a match at entry 2 of 4
            // gives 3, no match among 4 gives 1, and an empty array gives 0.
            int tempIndex = -1;
            for (int i = 0; i < jsonArray.length(); i++) {
                customer_name[i] = jsonArray.optJSONObject(i).optString("nickname");
                if (TextUtils.equals(jsonArray.optJSONObject(i).optString("is_self"), "1")) {
                    tempIndex = i;
                }
            }
            tempIndex = tempIndex + 1;
            if (tempIndex == 0 && jsonArray.length() > 0) {
                tempIndex = 1;
            }
            // An index of -1 means the computed default is used; any other index from the
            // presenter is applied as given.
            if (index == -1) {
                index = tempIndex;
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, customer_name);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spCustomerName.setAdapter(arrayAdapter);
            spCustomerName.setSelection(index);
            llTitle.setVisibility(View.VISIBLE);
        } else {
            // A null user list only stops the refresh indicator; the spinner and the title row
            // keep their previous state.
            recyclerview.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void showSelectionNotify() {
        // Shows a long Snackbar anchored on the list, with a fixed message.
        Snackbar.make(recyclerview, "\u8bf7\u9009\u62e9\u9700\u8981\u67e5\u8be2\u7684\u8ddf\u8fdb\u4eba", Snackbar.LENGTH_LONG).show();
    }
}
