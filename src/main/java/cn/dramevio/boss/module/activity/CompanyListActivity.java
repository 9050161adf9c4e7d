/*
 * Shows a searchable, paged list of companies backed by CompanyListPresenter, which the
 * RequiresPresenter annotation attaches. User actions go to the presenter: reaching the end of the
 * list calls loadMore, pulling down calls refresh, and a search intent delivered through
 * onNewIntent calls search. Results come back through setData, which fills the adapter, decides
 * whether more pages can load and switches the empty-state frame, or through setError. The search
 * view opens as soon as the menu is built, and closing it finishes the activity.
 */
package cn.dramevio.boss.module.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.adapter.DividerDecoration;
import cn.dramevio.boss.module.presenter.CompanyListPresenter;
import cn.dramevio.boss.module.views.CompanyListView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.SwipeRefreshLayout;

import com.evlarel.library.android.recyclerviewloadmoreadapter.RecyclerViewLoadMoreAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(CompanyListPresenter.class)
public class CompanyListActivity extends BaseActivity<CompanyListPresenter> implements CompanyListView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.flNodata)
    FrameLayout mFlNodata;

    CompanyListActivity$CompanyListAdapter adapter;

    /**
     * Latest search text, kept so that a menu built after the search can put it back into the
     * search view.
     */
    String query;

    SearchView mSearchView;


    /**
     * Gives CompanyListView callers this activity as their context.
     */
    @Override
    public Activity context() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_list);

        ButterKnife.bind(this);


        setSupportActionBar(mToolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("");
            ab.setDisplayHomeAsUpEnabled(true);
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CompanyListActivity$CompanyListAdapter();
        // Load-more and pull-to-refresh only forward to the presenter; their results come back
        // through setData.
        adapter.setOnLoadListener(new RecyclerViewLoadMoreAdapter.OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().loadMore();
            }
        });
        mRecyclerview.setAdapter(adapter);

        // add sticky header
        mRecyclerview.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        // add divider
        mRecyclerview.addItemDecoration(new DividerDecoration(this));

        mFlNodata.setVisibility(View.GONE);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().refresh();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer, menu);
        MenuItem searchItem = menu.findItem(R.id.search);

        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        mSearchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        // disposeSearch can run before the menu exists, while mSearchView is still null, so the
        // stored query is restored here instead, with focus cleared just as disposeSearch does.
        if (!TextUtils.isEmpty(query)) {
            mSearchView.setQuery(query, false);
            mSearchView.clearFocus();
        }

        // open the search view right away; collapsing it closes the screen
        MenuItemCompat.expandActionView(searchItem);

        // Registered after expandActionView, so that first expansion does not pass through it. On
        // collapse it finishes the activity and returns true so the collapse goes ahead.
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this search intent rather than the one that
        // first started the activity.
        setIntent(intent);
        disposeSearch(intent);
    }


    private void disposeSearch(Intent intent) {
        // Any other intent action is ignored, and the list and query stay as they are.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            query = intent.getStringExtra(SearchManager.QUERY);
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                    "cn.dramevio.boss.data.CustomerProvider", 1);
            suggestions.saveRecentQuery(query, null);

            if (mSearchView != null) {
                mSearchView.setQuery(query, false);
                mSearchView.clearFocus();
            }

            getPresenter().search(query);
            // The refresh spinner is turned on here and turned off again in setData once results
            // arrive.
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void setData(List<CompanyListPresenter.Item> list, int count) {
        adapter.loadComplete();
        adapter.changeList(list, count);

        // 加载更多的逻辑
        if (adapter.getContentItemCount() < count) {
            adapter.setCanLoadMore(true);
        } else {
            adapter.setCanLoadMore(false);
        }

        // INVISIBLE hides the list but keeps its space in the layout.
        if (list == null || list.size() == 0) {
            mFlNodata.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.INVISIBLE);
        } else {
            mFlNodata.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
        }

        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void setError(Throwable e) {
        ThrowableUtils.disposeThrowable(mSwipeRefreshLayout, e);
    }
}
