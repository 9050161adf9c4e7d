/*
 * Runs the app's main screen. On create it reads a stored login flag. If the flag is not set, it
 * opens the login screen and finishes. Otherwise it inflates the layout, binds the views and
 * builds four fragment tabs from TabItem entries. Each tab's name is also its tab tag, so
 * switching tabs puts that name in the toolbar title. Back press sends the user to the home screen
 * instead of closing the activity, and an update check runs on every create.
 */
package cn.dramevio.boss.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.fragment.CompanyMain;
import cn.dramevio.boss.module.main.fragment.MoreMain;
import cn.dramevio.boss.module.main.fragment.StatisticsMain;
import cn.dramevio.boss.module.main.fragment.SubordinateMain;
import cn.dramevio.boss.module.main.views.MainView;

import com.evlarel.library.android.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener, MainView {


    @Bind(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    View view;
    private List<TabItem> tabItems = new ArrayList<>();

    /**
     * The indicator shows the icon above the label and carries the name as its tag.
     */
    private View getIndicatorView(String name, int icon) {
        View view = getLayoutInflater().inflate(R.layout.indicator_main, null);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        view.setTag(name);
        return view;
    }

    private void initItem() {
        // Clearing first keeps a repeated call from adding the four tabs twice.
        tabItems.clear();
        tabItems.add(new TabItem(getString(R.string.boss_main_tab_name_statistics), R.drawable.ic_menu_chart, StatisticsMain.class));
        tabItems.add(new TabItem(getString(R.string.boss_main_tab_name_subordinate), R.drawable.ic_menu_headset, SubordinateMain.class));
        tabItems.add(new TabItem(getString(R.string.boss_main_tab_name_company), R.drawable.ic_menu_message_card, CompanyMain.class));
        tabItems.add(new TabItem(getString(R.string.boss_main_tab_name_more), R.drawable.ic_menu_more_horizontal, MoreMain.class));
    }

    private void setupUI() {
        view = View.inflate(this, R.layout.activity_main, null);
        setContentView(view);
        ButterKnife.bind(this);
        initItem();
        // setup must run before addTab, and each tab's fragment is shown inside fl_content.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fl_content);
        for (int i = 0; i < tabItems.size(); i++) {
            // The item name becomes the tab tag, which onTabChanged receives as tabId.
            mTabHost.addTab(mTabHost.newTabSpec(tabItems.get(i).getName()).setIndicator(getIndicatorView(tabItems.get(i).getName(), tabItems.get(i).getIcon())), tabItems.get(i).getCls(), null);
        }
        mTabHost.getTabWidget().setDividerDrawable(null);
        mTabHost.setOnTabChangedListener(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // The size check guards get(0), so the first title is the first tab's name, the statistics
        // tab.
        if (actionBar != null && tabItems.size() > 0) {
            actionBar.setTitle(tabItems.get(0).getName());
        }
    }

    @Override
    public void onBackPressed() {
        // Starting the home screen in a new task puts the app in the background without finishing
        // this activity.
        Intent i = new Intent("android.intent.action.MAIN");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no flag has been saved, the default false sends the user to login.
        boolean login = ShareHelper.with(MainActivity.this).loadBoolean("IS_LOGIN", false);
        if(!login){
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }else {
            setupUI();
        }
        // This runs in both branches, including right after finish() in the login case.
        AndroidApplication.getInstance().getUpdateUtils().updateCheck(this);
    }

    @Override
    public void onTabChanged(String tabId) {
        mToolbar.setTitle(tabId);
    }
}
