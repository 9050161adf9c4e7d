/*
 * Hosts a filter bar, a multi-state container and a pull-to-refresh list, and leaves the loading
 * to CompanyPresenter. The fragment forwards user actions to the presenter: refresh, loadMore,
 * setParams and setAttention. It then renders what comes back through setData, setParams and
 * setError. Both outcomes stop the refresh spinner and end the adapter's load-more state, so every
 * request leaves the list idle again. The inner CompanyAdapter keeps the current JSON array, and
 * setData sets its load-more flag from the server total.
 */
package cn.dramevio.boss.module.main.fragment;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseFragment;
import cn.dramevio.boss.module.main.activity.CompanyDetailActivity;
import cn.dramevio.boss.module.main.activity.CompanyListActivity;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.main.adapter.base.BaseAdapter;
import cn.dramevio.boss.module.main.presenter.CompanyPresenter;
import cn.dramevio.boss.module.main.views.CompanyView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.utils.DateUtil;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;
import com.evlarel.library.retrievalview.LineItem;
import com.evlarel.library.retrievalview.RetrievalView;

import java.util.List;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The third tab: the paged customer list, filtered by owner, star, group and status, or narrowed
 * to the companies the user follows. Its search action starts the customer search.
 */
@RequiresPresenter(CompanyPresenter.class)
public class CompanyMain extends BaseFragment<CompanyPresenter> implements CompanyView {
    /**
     * The views are bound in onCreateView and used by the callbacks set up in onViewCreated, so
     * those callbacks need onCreateView to have run first.
     */
    RetrievalView retrievalView;
    XMultiStateView multiStateView;
    XExtendedRecyclerView recyclerview;
    CompanyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_main, container, false);
        retrievalView = (RetrievalView) view.findViewById(R.id.retrievallayout);
        multiStateView = (XMultiStateView) view.findViewById(R.id.multiStateView);
        recyclerview = (XExtendedRecyclerView) view.findViewById(R.id.recyclerview);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompanyAdapter();
        // The adapter's load callback asks the presenter for the next page; setData and setError
        // end that state through loadComplete.
        adapter.setOnLoadListener(() -> getPresenter().loadMore());
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new DividerDecoration(getContext()));
        recyclerview.setRefreshListener(() -> getPresenter().refresh());
        // Filter changes reach the presenter only once the user finishes a choice; intermediate
        // states are ignored.
        retrievalView.setListener((list, isFinish) -> {
            if (isFinish) {
                getPresenter().setParams(list);
            }
        });
        // Retry switches to the loading state first, so the error view goes away before the
        // request starts.
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_main, menu);
        // The search item's action view is a support SearchView, so MenuItemCompat is used to
        // fetch it.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query opens CompanyListActivity as an ACTION_SEARCH intent with the
                // query under SearchManager.QUERY. Returning true tells the SearchView the submit
                // is handled.
                Intent intent = new Intent(getContext(), CompanyListActivity.class);
                intent.setAction(Intent.ACTION_SEARCH);
                intent.putExtra(SearchManager.QUERY, query);
                startActivity(intent);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does nothing here; false leaves the SearchView's default handling
                // in place.
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_attention) {
            // The item works as a checkbox whose state is flipped by hand, and the new state goes
            // to the presenter. The spinner starts now, and setData or setError stops it.
            item.setChecked(!item.isChecked());
            recyclerview.getSwipeToRefresh().setRefreshing(true);
            getPresenter().setAttention(item.isChecked());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setData(JSONArray data, int total) {
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        adapter.loadComplete();
        adapter.changeData(data);
        // changeData runs first, so the count is of the new rows. More can load while fewer rows
        // are shown than the total, e.g. 20 of 45 gives true and 45 of 45 gives false.
        adapter.setCanLoadMore(adapter.getContentItemCount() < total);
    }

    /**
     * Each map holds one filter row under the id of its chosen entry.
     */
    @Override
    public void setParams(List<Map<String, LineItem>> params) {
        // The bar is cleared before it is rebuilt, so repeated calls don't stack rows. Each entry
        // becomes one retrieval, added in list order with its key as the id.
        retrievalView.removeAllViews();
        for (Map<String, LineItem> line : params) {
            for (Map.Entry<String, LineItem> entry : line.entrySet()) {
                retrievalView.addRetrieval(entry.getValue(), entry.getKey());
            }
        }
        retrievalView.show();
    }

    @Override
    public void setError(Throwable e) {
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        adapter.loadComplete();
        // How the error appears is left to ThrowableUtils, which is given the multi-state view.
        ThrowableUtils.disposeThrowable(multiStateView, e);
    }

    /**
     * One row per company: name, address and the time of its last activity.
     */
    static class CompanyAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
        /**
         * Never null: changeData swaps a null array for an empty one, so counting and binding need
         * no null check.
         */
        private JSONArray data = new JSONArray();

        void changeData(JSONArray data) {
            // The array is kept as given, not copied.
            this.data = data == null ? new JSONArray() : data;
            notifyDataSetChanged();
        }

        @Override
        public int getContentItemCount() {
            return data.length();
        }

        @Override
        public int getContentItemType(int position) {
            // Every row uses the same single view type.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
            // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract;
            // views are looked up on each bind instead of being cached.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.customer_list_item, parent, false)) {
            };
        }

        @Override
        public void onBindContentItemView(RecyclerView.ViewHolder holder, int position) {
            // Keys missing from the JSON show as empty strings, because optString returns "" for
            // absent keys.
            JSONObject company = data.optJSONObject(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.name)).setText(company.optString("name"));
            ((TextView) row.findViewById(R.id.tv_address)).setText(company.optString("address"));
            ((TextView) row.findViewById(R.id.date)).setText(DateUtil.formatDateTimeShort(row.getContext(),
                    DateUtil.formatDateTime(company.optString("date"))));
            // The listener sits on the inner ll_item view, not on itemView. The detail screen
            // receives the company_id value under the key customer_id.
            row.findViewById(R.id.ll_item).setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), CompanyDetailActivity.class);
                intent.putExtra("customer_id", company.optString("company_id"));
                v.getContext().startActivity(intent);
            });
        }
    }
}
