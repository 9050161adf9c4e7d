/*
 * Shows the results of a company search as a paged, pull-to-refresh list with one sticky header
 * that gives the total. A search intent, whether at launch or through onNewIntent, goes through
 * disposeSearch to the presenter, which answers through setData or setError. setData swaps in the
 * adapter's list and decides whether reaching the end may call the presenter's loadMore. Once
 * every result is loaded, the adapter appends one count row. The query string is shared between
 * disposeSearch and onCreateOptionsMenu, because a search can arrive before the SearchView exists.
 */
package cn.dramevio.boss.module.main.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.main.adapter.base.BaseAdapter;
import cn.dramevio.boss.module.main.presenter.CompanyListPresenter;
import cn.dramevio.boss.module.main.presenter.CompanyListPresenter.Item;
import cn.dramevio.boss.module.main.views.CompanyListView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.utils.DateUtil;
import cn.dramevio.library.widget.XExtendedRecyclerView;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView.ContentState;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CompanyListPresenter.class)
public class CompanyListActivity extends BaseActivity<CompanyListPresenter> implements CompanyListView {

    /**
     * Holds the last search text, so that onCreateOptionsMenu can show it when the search arrived
     * before the menu was built.
     */
    String query;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.recyclerview)
    XExtendedRecyclerView recyclerview;

    @Bind(R.id.multi_state_view)
    XMultiStateView multiStateView;

    CompanyListAdapter adapter;

    /**
     * Binding must come before any use of the bound views, and the title is blanked so the toolbar
     * holds only the search box. Pull-to-refresh, tap-to-retry and reaching the end of the list
     * all route back to the presenter. The first load comes from disposeSearch at the end, and
     * only when the launching intent is a search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        adapter = new CompanyListAdapter();
        adapter.setOnLoadListener(() -> getPresenter().loadMore());

        recyclerview.setAdapter(adapter);

        recyclerview.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        recyclerview.addItemDecoration(new DividerDecoration(this));

        recyclerview.setRefreshListener(() -> getPresenter().refresh());

        multiStateView.setOnTapToRetryClickListener(view -> {
            // Shows the loading state at once; setData or setError replaces it when the presenter
            // answers.
            multiStateView.setState(ContentState.LOADING);
            getPresenter().refresh();
        });
        disposeSearch(getIntent());
    }

    /**
     * Expands the search action as soon as the menu exists, and collapsing it closes the screen,
     * so leaving search means leaving the list.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.options, menu);

        // Associate searchable configuration with the SearchView
        MenuItem searchItem = menu.findItem(R.id.search);
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        // onCreate runs disposeSearch while mSearchView is still null, so the stored query is
        // copied in here instead.
        if (!TextUtils.isEmpty(query)) {
            mSearchView.setQuery(query, false);
            mSearchView.clearFocus();
        }
        // The item is expanded before the listener below is attached, so this first expansion does
        // not pass through onMenuItemActionExpand.
        MenuItemCompat.expandActionView(searchItem);
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {

                finish();
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Null until onCreateOptionsMenu runs, which is why disposeSearch checks it.
     */
    SearchView mSearchView;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the new search instead of
        // the one that launched the activity.
        setIntent(intent);
        disposeSearch(intent);
    }

    /**
     * Acts only on ACTION_SEARCH intents; any other intent leaves the list untouched. The query is
     * saved to recent suggestions, shown in the search view if one exists, and sent to the
     * presenter. The refresh spinner then runs until setData or setError stops it.
     */
    private void disposeSearch(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, "cn.dramevio.boss.data.CustomerProvider", 1);
            suggestions.saveRecentQuery(query, null);

            if (null != mSearchView) {
                mSearchView.setQuery(query, false);
                mSearchView.clearFocus();
            }

            getPresenter().search(query);
            recyclerview.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void setData(List<CompanyListPresenter.Item> list, int totalCount) {
        multiStateView.setState(ContentState.CONTENT);
        adapter.loadComplete();
        // The count checked next includes the extra total row. With 20 of 45 loaded the count is
        // 20, so load-more stays on; with all 45 loaded it is 46, so load-more turns off. An empty
        // list with a positive total keeps load-more on.
        adapter.changeList(list, totalCount);
        if (adapter.getContentItemCount() < totalCount) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }

        recyclerview.getSwipeToRefresh().setRefreshing(false);
    }

    @Override
    public void setError(Throwable throwable) {
        recyclerview.getSwipeToRefresh().setRefreshing(false);
        // Stops the spinner and lets ThrowableUtils pick the state that multiStateView shows for
        // this throwable.
        ThrowableUtils.disposeThrowable(multiStateView, throwable);
    }

    /**
     * Being static, the adapter holds no reference to the activity. Its rows are the loaded items
     * plus, once all of them are loaded, one count row of type 1, and every row shares a single
     * sticky header.
     */
    static class CompanyListAdapter extends BaseAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

        private List<Item> itemList = new ArrayList<>();
        private int totalItem = 0;

        /**
         * Keeps the caller's list instance rather than a copy, and redraws every row.
         */
        public void changeList(List<CompanyListPresenter.Item> list, int totalItem) {
            this.itemList = list;
            this.totalItem = totalItem;
            notifyDataSetChanged();
        }

        // One extra row for the total count once every item is loaded
        @Override
        public int getContentItemCount() {
            // For example, a total of 45 with 20 loaded gives 20 rows, and with 45 loaded it gives
            // 46, row 45 being the count row. A null or empty list gives 0, even when the total is
            // also 0.
            return null == itemList || itemList.size() == 0 ? 0 : itemList.size() == totalItem ? itemList.size() + 1 : itemList.size();
        }

        @Override
        public int getContentItemType(int position) {
            // Only the position just past the last item is type 1, and that row exists only when
            // the whole result is loaded.
            return position == itemList.size() ? 1 : 0;
        }

        @Override
        public long getHeaderId(int position) {
            // Every position gets the same id, so the decoration draws one header for the whole
            // list; the id changes only when the row count changes.
            return getContentItemCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(CountHolder.LAYOUT_ID, parent, false);
                holder = new CountHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(ViewHolder.LAYOUT_ID, parent, false);
                holder = new ViewHolder(v);
            }
            return holder;
        }

        @Override
        public void onBindContentItemView(RecyclerView.ViewHolder h, int position) {
            int type = getContentItemType(position);
            if (type == 0) {
                ViewHolder holder = (ViewHolder) h;

                holder.name.setText(itemList.get(position).getName());

                holder.date.setText(DateUtil.formatDateTimeShort(h.itemView.getContext(), DateUtil.formatDateTime(itemList.get(position).getDate())));

                String address = itemList.get(position).getAddress();
                holder.address.setText(address);
                holder.address.setVisibility(View.VISIBLE);

                holder.mllitem.setOnClickListener(view -> {
                    Intent intent = new Intent(view.getContext(), CompanyDetailActivity.class);
                    // CompanyDetailActivity receives the item id as a string extra under the key
                    // customer_id.
                    intent.putExtra("customer_id", String.valueOf(itemList.get(position).getId()));
                    view.getContext().startActivity(intent);
                });
            } else if (type == 1) {
                CountHolder holder = (CountHolder) h;

                // Shows the total with a fixed suffix appended, not the number of rows loaded so
                // far.
                holder.count.setText(totalItem + "位客户");

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(HeaderHolder.LAYOUT_ID, parent, false);
            return new HeaderHolder(v);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder h, int position) {
            HeaderHolder holder = (HeaderHolder) h;
            // The header shows the overall total, not the loaded count.
            holder.bind(totalItem);
        }

        static class ViewHolder extends RecyclerView.ViewHolder {

            public static int LAYOUT_ID = R.layout.customer_list_item;

            @Bind(R.id.name)
            public TextView name;

            @Bind(R.id.date)
            public TextView date;

            @Bind(R.id.address)
            public TextView address;

            /**
             * The tap target that opens the detail screen.
             */
            @Bind(R.id.mll_item)
            public View mllitem;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        static class HeaderHolder extends RecyclerView.ViewHolder {

            public static int LAYOUT_ID = R.layout.customer_list_header;

            @Bind(R.id.count)
            TextView count;

            public HeaderHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            void bind(int totalItem) {
                // Formats the company_count string resource with the total as its single argument.
                count.setText(String.format(count.getContext().getResources().getString(R.string.company_count), totalItem));
            }
        }

        /**
         * Both the header and count layouts carry an R.id.count view, and each holder binds its
         * own.
         */
        static class CountHolder extends RecyclerView.ViewHolder {

            public static int LAYOUT_ID = R.layout.customer_list_count;

            @Bind(R.id.count)
            TextView count;

            public CountHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }

    /**
     * Gives callers of the CompanyListView interface this activity as its Activity.
     */
    @Override
    public Activity context() {
        return this;
    }
}
