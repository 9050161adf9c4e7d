/*
 * Shows one customer's profile as a scrolling list of label and value rows. onCreate builds the
 * UI, then requires a customer id in the intent extras and hands it to the presenter. The
 * presenter answers through the view callbacks: setData with a JSON object, or setError with a
 * failure. setData turns the JSON into adapter items via dealwithData and shows or hides the
 * no-data frame. Pull-to-refresh asks the presenter to reload.
 */
package cn.dramevio.boss.module.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.adapter.CustomerInfoAdapter;
import cn.dramevio.boss.module.adapter.DividerDecoration;
import cn.dramevio.boss.module.presenter.CustomerInfoPresenter;
import cn.dramevio.boss.module.views.CustomerInfoView;
import cn.dramevio.boss.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(CustomerInfoPresenter.class)
public class CustomerInfoActivity extends BaseActivity<CustomerInfoPresenter> implements CustomerInfoView {
    /**
     * Created in setupUI; each setData call replaces all of its rows.
     */
    private CustomerInfoAdapter adapter;
    /**
     * Extras key for the customer id string; onCreate throws when the key is absent.
     */
    public static final String CUSTOMER_ID = "customer_id";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.fl_nodata)
    FrameLayout mFlNodata;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;


    /**
     * Builds rows in a fixed order: a blank header, nickname and email, another blank header, then
     * post, phone, birthday and gender. After those come one row per named entry of
     * external_field_data and, last, the remark. Missing keys become empty text through optString,
     * so the list always has at least nine rows.
     */
    private List<CustomerInfoAdapter.Item> dealwithData(JSONObject jsonObject) {

        List<CustomerInfoAdapter.Item> data_items = new ArrayList<>();


        CustomerInfoAdapter.Item item;
        // Header item with an empty title; two of these split the rows into sections.
        item = new CustomerInfoAdapter.Item();
        item.setIsTitle(true);
        item.setTitle("");
        data_items.add(item);

        item = new CustomerInfoAdapter.Item();
        item.setTitle("昵称");
        String nickname = "";
        // An absent or empty name shows a placeholder instead of a blank value.
        if (TextUtils.isEmpty(jsonObject.optString("name", ""))) {
            nickname = "(无昵称)";

        } else {
            nickname = jsonObject.optString("name", "");
        }
        item.setContext(nickname);
        data_items.add(item);

        item = new CustomerInfoAdapter.Item();
        item.setTitle("邮箱");
        item.setContext(jsonObject.optString("email", ""));
        data_items.add(item);


        item = new CustomerInfoAdapter.Item();
        item.setIsTitle(true);
        item.setTitle("");
        data_items.add(item);

        item = new CustomerInfoAdapter.Item();
        item.setTitle("职位");
        item.setContext(jsonObject.optString("post", ""));
        data_items.add(item);

        item = new CustomerInfoAdapter.Item();
        item.setTitle("联系方式");
        item.setContext(jsonObject.optString("tel", ""));
        data_items.add(item);

        item = new CustomerInfoAdapter.Item();
        item.setTitle("生日");
        item.setContext(jsonObject.optString("birth", ""));
        data_items.add(item);

        item = new CustomerInfoAdapter.Item();
        item.setTitle("性别");
        // Code "1" maps to the male label, "2" to the female label, and anything else to unknown.
        // A missing key defaults to "1", so an absent gender shows as male.
        String gender = jsonObject.optString("gender", "1");
        if (TextUtils.equals("1", gender)) {
            gender = "男";
        } else if (TextUtils.equals("2", gender)) {
            gender = "女";
        } else {
            gender = "未知";
        }
        item.setContext(gender);
        data_items.add(item);


        // optJSONArray gives null when the key is absent or not an array, and then no custom rows
        // are added.
        JSONArray jsonArray = jsonObject.optJSONArray("external_field_data");

        if (jsonArray != null) {

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject custom = jsonArray.optJSONObject(i);

                // Entries whose name is empty or missing are skipped, so only named custom fields
                // get a row, in array order.
                if (TextUtils.isEmpty(custom.optString("name"))) {
                    continue;
                }


                item = new CustomerInfoAdapter.Item();
                item.setTitle(custom.optString("name"));
                item.setContext(custom.optString("value"));
                data_items.add(item);


            }


        }


        item = new CustomerInfoAdapter.Item();
        // The remark row is flagged separately from headers and always comes last; an empty remark
        // gets a placeholder.
        item.setIsRemark(true);
        item.setTitle("备注");
        String remark = jsonObject.optString("remark", "");

        if (TextUtils.isEmpty(remark)) {
            remark = "(暂无备注)";
        }
        item.setContext(remark);
        data_items.add(item);

        return data_items;
    }

    private void setupUI() {
        setContentView(R.layout.activity_company_info);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.customer_information);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Pulling down asks the presenter to reload; setData switches the spinner off again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);

        mRecyclerview.addItemDecoration(new DividerDecoration(this));

        adapter = new CustomerInfoAdapter();

        mRecyclerview.setAdapter(adapter);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupUI();

        Bundle extras = getIntent().getExtras();

        // Only CUSTOMER_ID is checked; a launch without extras or without that key throws at once.
        if (extras == null || !extras.containsKey(CUSTOMER_ID)) {
            throw new RuntimeException("CompanyInfoActivity must input bundle with 'COMPANY_ID' && 'NAME'");
        }

        String id = extras.getString(CUSTOMER_ID);

        // setupUI has already run, so the adapter and bound views exist before the presenter gets
        // the id.
        getPresenter().setParams(id);


    }

    /**
     * Stops the spinner and swaps in the converted rows. The no-data frame is shown only when the
     * adapter reports zero items, and hidden otherwise.
     */
    @Override
    public void setData(JSONObject jsonObject) {
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.setDate(dealwithData(jsonObject));

        if (adapter.getItemCount() == 0) {
            mFlNodata.setVisibility(View.VISIBLE);
        } else {
            mFlNodata.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setError(Throwable e) {
        // Error display is delegated, with the refresh layout as its anchor view.
        ThrowableUtils.disposeThrowable(mSwipeRefreshLayout,e);
    }
}
