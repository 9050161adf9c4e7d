/*
 * Hosts a two-page pager for one customer's contact history, with a tab strip bound to it. The
 * customer id and name from the launching intent go to both page fragments, and the name, when
 * present, becomes the title.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.main.fragment.CustomerContactEdmFragment;
import cn.dramevio.boss.module.main.fragment.CustomerContactMailFragment;

import nucleus.factory.RequiresPresenter;

/**
 * The mail and EDM exchanges with one contact, in two tabs. It opens on the EDM tab when the
 * select extra is "edm", otherwise on the mail tab.
 */
@RequiresPresenter(BasePresenter.class)
public class CustomerContactActivity extends BaseActivity<BasePresenter> {
    public static final String CUSTOMER_ID = "customer_id";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String SELECT = "select";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_contact);
        // Either extra may be absent; a null id or name is passed on to the fragments unchanged.
        String customerId = getIntent().getStringExtra(CUSTOMER_ID);
        String customerName = getIntent().getStringExtra(CUSTOMER_NAME);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // An empty or missing name leaves the activity's own title in place.
        if (!TextUtils.isEmpty(customerName)) {
            setTitle(customerName);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // FragmentPagerAdapter calls getItem only for a page whose fragment is not already in the
        // manager, so after re-creation the restored fragments keep the arguments they were made
        // with.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? CustomerContactMailFragment.newInstance(customerId, customerName)
                        : CustomerContactEdmFragment.newInstance(customerId, customerName);
            }

            @Override
            public int getCount() {
                // Must match the two branches of getItem and getPageTitle: position 0 is mail, any
                // other position EDM.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.contact_tab_mail : R.string.contact_tab_edm);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        // Only on a first start: after re-creation the pager restores the tab the user was on. A
        // missing extra compares unequal, so the mail tab stays selected.
        if (savedInstanceState == null && TextUtils.equals(getIntent().getStringExtra(SELECT), "edm")) {
            viewPager.setCurrentItem(1);
        }
    }
}
