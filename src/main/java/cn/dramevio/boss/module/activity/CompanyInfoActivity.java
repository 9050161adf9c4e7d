/*
 * Shows one customer's profile as a vertical list. onCreate builds the toolbar, pull-to-refresh
 * and RecyclerView, then requires both intent extras and hands the id to the presenter. The
 * presenter answers through setData with a JSON object, which dealwithData flattens into ordered
 * adapter rows: blank headers, a status/name row, an owner-avatar row, label/value rows, custom
 * fields and a remark. setData and setError both stop the refresh spinner and decide whether the
 * empty-state frame shows, and a swipe asks the presenter to refresh again.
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
import cn.dramevio.boss.module.adapter.CompanyInfoAdapter;
import cn.dramevio.boss.module.adapter.DividerDecoration;
import cn.dramevio.boss.module.presenter.CompanyInfoPresenter;
import cn.dramevio.boss.module.views.CompanyInfoView;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(CompanyInfoPresenter.class)
public class CompanyInfoActivity extends BaseActivity<CompanyInfoPresenter> implements CompanyInfoView {

    /**
     * Intent extra keys; onCreate throws unless both are present.
     */
    public static final String COMPANY_ID = "customer_id";
    public static final String CONPANY_NAME = "customer_name";
    /**
     * Saved and restored by the Icepick injector under the key companyName.
     */
    @State String companyName;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.fl_nodata) FrameLayout mFlNodata;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerview) RecyclerView mRecyclerview;
    /**
     * Created in setupUI; setData replaces its whole item list on each response.
     */
    private CompanyInfoAdapter adapter;

    /**
     * Rows are added in display order; most values use optString, so a missing key gives an empty
     * string or the listed default.
     */
    private List<CompanyInfoAdapter.Item> dealwithData(JSONObject jsonObject) {
        List<CompanyInfoAdapter.Item> itemList = new ArrayList<>();
        CompanyInfoAdapter.Item title = new CompanyInfoAdapter.Item();
        title.setIsTitle(true);
        title.setTitle("");
        itemList.add(title);

        // 客户状态

        CompanyInfoAdapter.Item info = new CompanyInfoAdapter.Item();
        info.setIsInfor(true);
        JSONObject trailStatus = jsonObject.optJSONObject("trail_status");
        if (trailStatus != null) {
            String statusName = trailStatus.optString("status_name", "无");
            // A blank status_name also takes the placeholder, so substring always has a first
            // character; for example "Active" shows as "A".
            if (TextUtils.isEmpty(statusName)) {
                statusName = "无";
            }
            info.setStatusName(statusName.substring(0, 1));
            // Colour defaults to opaque black when trail_status lacks status_color; with no
            // trail_status object, neither letter nor colour is set.
            info.setStatusColor(trailStatus.optString("status_color", "#ff000000"));
        }
        String name = jsonObject.optString("name");
        if (TextUtils.isEmpty(name)) {
            name = jsonObject.optString("email", "");
        } else {
            name = jsonObject.optString("name");
        }
        info.setNickName(name);
        info.setId(jsonObject.optString("serial_id", ""));
        info.setRank(jsonObject.optString("star", ""));
        itemList.add(info);

        CompanyInfoAdapter.Item title1 = new CompanyInfoAdapter.Item();
        title1.setIsTitle(true);
        title1.setTitle("");
        itemList.add(title1);

        // 归属人头像
        CompanyInfoAdapter.Item affiliation = new CompanyInfoAdapter.Item();
        affiliation.setIsAffiliation(true);
        affiliation.setTitle(getString(R.string.module_customer_customer_company_info_title_7));
        JSONArray array = jsonObject.optJSONArray("owner");
        // The owner row is added only for a non-empty owner array, with one avatar per entry and
        // "" for a non-object entry; for example [{"avatar":"u1"}, 5] gives ["u1", ""].
        if (array != null && array.length() > 0) {
            String[] avatar = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                JSONObject acount = array.optJSONObject(i);
                if (acount != null) {
                    avatar[i] = acount.optString("avatar", "");
                } else {
                    avatar[i] = "";
                }
            }
            affiliation.setAvater(avatar);
            itemList.add(affiliation);
        }

        // 客户组别
        CompanyInfoAdapter.Item group = new CompanyInfoAdapter.Item();
        group.setTitle(getString(R.string.module_customer_customer_company_info_title_8));
        group.setContext(jsonObject.optString("group_name", ""));
        itemList.add(group);

        // 客户来源
        CompanyInfoAdapter.Item origin = new CompanyInfoAdapter.Item();
        origin.setTitle(getString(R.string.module_customer_customer_company_info_title_9));
        origin.setContext(jsonObject.optString("origin", ""));
        itemList.add(origin);

        // 业务类型
        CompanyInfoAdapter.Item type = new CompanyInfoAdapter.Item();
        type.setTitle(getString(R.string.module_customer_customer_company_info_title_10));
        type.setContext(jsonObject.optString("biz_type", ""));
        itemList.add(type);

        // 电话
        CompanyInfoAdapter.Item phone = new CompanyInfoAdapter.Item();
        phone.setTitle(getString(R.string.module_customer_customer_company_info_title_11));
        phone.setContext(jsonObject.optString("tel", ""));
        itemList.add(phone);

        // 国家
        CompanyInfoAdapter.Item country = new CompanyInfoAdapter.Item();
        country.setTitle(getString(R.string.module_customer_customer_company_info_title_12));
        String cou = jsonObject.optString("country", "");
        if (!TextUtils.isEmpty(cou)) {
            // The country value is looked up as the name of a string resource in this package. If
            // one exists its text is shown; otherwise getIdentifier returns 0 and the raw value is
            // used, so "US" with no matching resource shows "US".
            int res = getResources().getIdentifier(cou, "string", getPackageName());
            if (res == 0) {
                country.setContext(cou);
            } else {
                country.setContext(getString(res));
            }
        } else {
            country.setContext("");
        }
        itemList.add(country);

        // 传真
        CompanyInfoAdapter.Item fax = new CompanyInfoAdapter.Item();
        fax.setTitle(getString(R.string.module_customer_customer_company_info_title_13));
        fax.setContext(jsonObject.optString("fax", ""));
        itemList.add(fax);

        // 地址
        CompanyInfoAdapter.Item address = new CompanyInfoAdapter.Item();
        address.setTitle(getString(R.string.module_customer_customer_company_info_title_14));
        address.setContext(jsonObject.optString("address", ""));
        itemList.add(address);

        // 主页
        CompanyInfoAdapter.Item homepage = new CompanyInfoAdapter.Item();
        homepage.setTitle("主页");
        homepage.setContext(jsonObject.optString("homepage", ""));
        itemList.add(homepage);

        // 扩展字段
        JSONArray gridArray = jsonObject.optJSONArray("external_field_data");
        // Each custom field adds a row titled by its name and showing its value, in array order,
        // between the homepage and remark rows.
        if (gridArray != null && gridArray.length() > 0) {
            for (int i = 0; i < gridArray.length(); i++) {
                JSONObject object = gridArray.optJSONObject(i);
                CompanyInfoAdapter.Item giiitem = new CompanyInfoAdapter.Item();
                giiitem.setTitle(object.optString("name"));
                giiitem.setContext(object.optString("value"));
                itemList.add(giiitem);
            }
        }

        // 备注
        CompanyInfoAdapter.Item remark = new CompanyInfoAdapter.Item();
        remark.setIsRemark(true);
        remark.setTitle("备注");
        // The remark row is always last, and shows the placeholder default only when the remark
        // key is absent.
        remark.setContext(jsonObject.optString("remark", "暂无"));
        itemList.add(remark);
        return itemList;
    }

    /**
     * Runs first in onCreate, so the views that setData and setError touch are bound before the
     * presenter gets its parameters.
     */
    private void setupUI() {
        setContentView(R.layout.activity_company_info);
        // Binding must follow setContentView, since the views are found in the layout it just
        // inflated.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("客户资料");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
              android.R.color.holo_green_light, android.R.color.holo_orange_light,
              android.R.color.holo_red_light);
        // Pull-to-refresh reloads through the presenter, whose answer arrives in setData or
        // setError, which stop the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.addItemDecoration(new DividerDecoration(this));
        adapter = new CompanyInfoAdapter();
        mRecyclerview.setAdapter(adapter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUI();
        Bundle bundle = getIntent().getExtras();
        // Missing extras, or either key absent, crash the screen at launch; the id goes to the
        // presenter while the name is kept in companyName.
        if (bundle == null ||
              (!bundle.containsKey(COMPANY_ID) || !bundle.containsKey(CONPANY_NAME))) {
            throw new RuntimeException("CompanyInfoActivity must input bundle with 'COMPANYID' "
                  + "&& 'COMPANY_NAME'");
        }
        getPresenter().setParams(bundle.getString(COMPANY_ID));
        companyName = bundle.getString(CONPANY_NAME);
    }


    @Override public void setData(JSONObject jsonObject) {
        // The whole list is replaced on every response, so a refresh redraws all rows.
        adapter.setDate(dealwithData(jsonObject));
        if (adapter.getItemCount() == 0) {
            mFlNodata.setVisibility(View.VISIBLE);
        } else {
            mFlNodata.setVisibility(View.GONE);
        }
        // Stopped here and in setError, so the spinner ends whether the load succeeds or fails.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override public void setError(Throwable e) {
        // A null error leaves the empty-state frame as it was but still ends the refresh.
        if (e != null) {
            mFlNodata.setVisibility(View.VISIBLE);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
