/*
 * Shows one customer's details as a vertical list. onCreate builds the toolbar, the list, its
 * adapter and the retry handler, then hands the customer id from the intent extras to the
 * presenter. Results come back through setData, with the raw customer JSON, or through setError.
 * setData switches the multi-state view to content and gives the adapter the rows that
 * dealwithData flattens out of the JSON. A retry tap puts the view back into loading and asks the
 * presenter to refresh.
 */
package cn.dramevio.boss.module.main.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.adapter.CustomerInfoAdapter;
import cn.dramevio.boss.module.main.adapter.CustomerInfoAdapter.Item;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.main.presenter.CustomerInfoPresenter;
import cn.dramevio.boss.module.main.views.CustomerInfoView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(CustomerInfoPresenter.class)
public class CustomerInfoActivity extends BaseActivity<CustomerInfoPresenter> implements CustomerInfoView {

    /**
     * Intent extra key for the customer id; onCreate throws when the extras lack it.
     */
    public static final String CUSTOMER_ID = "customer_id";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;
    private CustomerInfoAdapter adapter;

    /**
     * Builds the rows in a fixed order: a blank title row, an info row, a second blank title row,
     * then post, phone, birthday and gender rows, one row per named extra field, and a remark row
     * last. The info row holds name, email, cloud counts and id. Example: a customer with two
     * named extra fields yields 1+1+1+4+2+1 = 10 rows.
     */
    private List<Item> dealwithData(JSONObject jsonObject) {
        List<Item> items = new ArrayList<>();
        Item head = new Item();
        head.setIsTitle(true);
        head.setTitle("");
        items.add(head);
        Item info = new Item();
        info.setIsInfor(true);
        // An empty or absent name falls back to the placeholder nickname.
        info.setNickName(TextUtils.isEmpty(jsonObject.optString("name", "")) ? "(无昵称)" : jsonObject.optString("name", ""));
        info.setEmail(jsonObject.optString("email", ""));
        JSONObject cloudStat = jsonObject.optJSONObject("cloud_stat");
        // A missing cloud_stat object gives 0 for both counts.
        info.setCloudActive(cloudStat != null ? cloudStat.optInt("active", 0) : 0);
        info.setCloudHot(cloudStat != null ? cloudStat.optInt("popular", 0) : 0);
        // With no default given, org.json optString yields an empty string when customer_id is
        // absent.
        info.setId(jsonObject.optString("customer_id"));
        items.add(info);
        head = new Item();
        head.setIsTitle(true);
        head.setTitle("");
        items.add(head);
        Item item = new Item();
        item.setTitle("职位");
        item.setContext(jsonObject.optString("post", ""));
        items.add(item);
        item = new Item();
        item.setTitle("联系方式");
        item.setContext(jsonObject.optString("tel", ""));
        items.add(item);
        item = new Item();
        item.setTitle("生日");
        item.setContext(jsonObject.optString("birth", ""));
        items.add(item);
        item = new Item();
        item.setTitle("性别");
        // Code 1 maps to male, 2 to female and anything else to unknown. A missing gender defaults
        // to 1, so it shows as male.
        String str = jsonObject.optString("gender", "1");
        item.setContext(TextUtils.equals("1", str) ? "男" : (TextUtils.equals("2", str) ? "女" : "未知"));
        items.add(item);
        JSONArray jsonArray = jsonObject.optJSONArray("external_field_data");
        if (jsonArray != null)
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                // Extra fields with an empty name add no row, so the row count depends on how many
                // are named.
                if (!TextUtils.isEmpty(object.optString("name"))) {
                    item = new Item();
                    item.setTitle(object.optString("name"));
                    item.setContext(object.optString("value"));
                    items.add(item);
                }
            }
        item = new Item();
        item.setIsRemark(true);
        item.setTitle("备注");
        String remark = jsonObject.optString("remark", "");
        // An empty remark shows a placeholder instead of a blank row.
        if (TextUtils.isEmpty(remark)) {
            item.setContext("(暂无备注)");
        } else {
            item.setContext(remark);
        }
        items.add(item);
        return items;
    }

    /**
     * Must run before anything touches the bound fields, since ButterKnife.bind fills them from
     * the layout set just above.
     */
    private void setupUI() {
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_customer_info);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(new DividerDecoration(this));
        adapter = new CustomerInfoAdapter();
        mRecyclerview.setAdapter(adapter);
        // A retry tap shows loading first, then reloads through the presenter with the parameters
        // it already holds.
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUI();
        Bundle bundle = getIntent().getExtras();
        // Without the customer id nothing can be loaded, so the activity fails fast with a
        // RuntimeException instead of showing an empty screen.
        if (bundle != null && bundle.containsKey(CUSTOMER_ID)) {
            getPresenter().setParams(bundle.getString(CUSTOMER_ID));
        } else {
            throw new RuntimeException("CompanyInfoActivity must input bundle with 'COMPANY_ID' && 'NAME'");
        }
    }

    @Override
    public void setData(JSONObject jsonObject) {
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        // Each call rebuilds the whole row list from the JSON before passing it to the adapter.
        adapter.setDate(dealwithData(jsonObject));
    }

    @Override
    public void setError(Throwable error) {
        // What the multi-state view shows for the error is left to ThrowableUtils.
        ThrowableUtils.disposeThrowable(multiStateView, error);
    }
}
