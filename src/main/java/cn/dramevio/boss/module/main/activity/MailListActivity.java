/*
 * Shows one subordinate's mail in a tabbed pager with one MailListFragment per MailType, and
 * connects the toolbar's search to those pages. onCreate requires the user id and nickname extras
 * and builds the pager. instantiateItem records each live page so onNewIntent can pass a search
 * keyword to the page on screen. onCreateOptionsMenu sets up the SearchView that onNewIntent later
 * updates.
 */
package cn.dramevio.boss.module.main.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.data.SubordinateProvider;
import cn.dramevio.boss.module.main.fragment.MailListFragment;
import cn.dramevio.domain.repository.DataRepository;

/**
 * A subordinate's mailbox: the received and the sent mail in two tabs. A search (ACTION_SEARCH
 * from the toolbar's SearchView or a recent suggestion) narrows the tab on show to mails that
 * match the keyword, and the keyword is kept as a recent suggestion in SubordinateProvider.
 */
public class MailListActivity extends BaseActivity {
    public static final String DATA_USERID = "user_id";
    public static final String DATA_NICKNAME = "nickname";

    /**
     * Indexed by pager position, 0 for received and 1 for sent; an entry stays null until the
     * pager has instantiated that page.
     */
    private final MailListFragment[] fragments = new MailListFragment[2];
    private ViewPager viewPager;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Only the keys' presence is checked; a key mapped to null passes and reaches the
        // fragments and the title as null.
        if (bundle == null || !bundle.containsKey(DATA_USERID) || !bundle.containsKey(DATA_NICKNAME)) {
            throw new RuntimeException("start MailListActivity please input bundle key : DATA_USERID && DATA_NICKNAME");
        }
        String userId = bundle.getString(DATA_USERID);
        String nickname = bundle.getString(DATA_NICKNAME);
        setContentView(R.layout.activity_mail_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(nickname);
        }
        // Its length drives getCount, so the two titles and the two-way branch in getItem must
        // stay in step.
        String[] titles = {getString(R.string.mail_list_receive), getString(R.string.mail_list_send)};
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 lists received mail, and any other position lists sent mail.
                return MailListFragment.newInstance(userId,
                        position == 0 ? DataRepository.MailType.RECEIVE : DataRepository.MailType.SENDER, nickname);
            }

            // Keeps the tab's fragment, also the one the manager restores after recreation.
            @Override
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                fragments[position] = (MailListFragment) super.instantiateItem(container, position);
                return fragments[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options, menu);
        // Kept so onNewIntent can show the query in it; it stays null until the menu has been
        // created.
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Reads the searchable configuration declared for this activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this search rather than the
        // launch intent.
        setIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            new SearchRecentSuggestions(this, SubordinateProvider.AUTHORITY, SubordinateProvider.MODE)
                    .saveRecentQuery(query, null);
            // The menu may not exist yet; then only the suggestion and the keyword filter apply.
            if (searchView != null) {
                searchView.setQuery(query, false);
                searchView.clearFocus();
            }
            // Only the page on screen receives the keyword. The other tab keeps its current list,
            // and a page not yet instantiated gets nothing.
            MailListFragment fragment = fragments[viewPager.getCurrentItem()];
            if (fragment != null) {
                fragment.setKeyWord(query);
            }
        }
    }
}
