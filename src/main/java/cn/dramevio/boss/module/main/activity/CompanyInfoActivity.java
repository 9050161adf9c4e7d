/*
 * Shows one customer's profile as a vertical list whose rows are built from the customer JSON the
 * presenter delivers. onCreate builds the UI, then reads the customer id and name from the intent
 * extras and passes the id to the presenter. When data arrives, setData turns the JSON into an
 * ordered list of adapter items and switches the multi-state view to content. Errors go to
 * ThrowableUtils, and tapping retry sets the loading state and asks the presenter to refresh.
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
import cn.dramevio.boss.module.main.adapter.CompanyInfoAdapter;
import cn.dramevio.boss.module.main.adapter.DividerDecoration;
import cn.dramevio.boss.module.main.presenter.CompanyInfoPresenter;
import cn.dramevio.boss.module.main.views.CompanyInfoView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(CompanyInfoPresenter.class)
public class CompanyInfoActivity extends BaseActivity<CompanyInfoPresenter> implements
    CompanyInfoView {


  @Bind(R.id.toolbar)
  Toolbar mToolbar;
  @Bind(R.id.recyclerview)
  RecyclerView mRecyclerview;
  @Bind(R.id.multi_state_view)
  XMultiStateView multiStateView;
  /**
   * Set from the intent extra in onCreate and carried through state restores by the generated
   * Icepick class.
   */
  @State
  String companyName;


  private CompanyInfoAdapter adapter;

  /**
   * Intent extra keys; onCreate throws unless both are present.
   */
  public static final String CONPANY_NAME = "customer_name";
  public static final String COMPANY_ID = "customer_id";

  /**
   * Rows come out in a fixed order: blank title, info header, owners row (only when there are
   * owners), blank spacer, the fixed fields, one row per external field, and remark last.
   */
  private List<CompanyInfoAdapter.Item> dealwithData(JSONObject json) {
    List<CompanyInfoAdapter.Item> itemList = new ArrayList<>();

    CompanyInfoAdapter.Item title = new CompanyInfoAdapter.Item();
    title.setIsTitle(true);
    title.setTitle("");
    itemList.add(title);

    CompanyInfoAdapter.Item info = new CompanyInfoAdapter.Item();
    info.setIsInfor(true);
    JSONObject trail_status = json.optJSONObject("trail_status");
    if (trail_status != null) {
      String status_name = trail_status.optString("status_name", "无");
      // Missing or empty names become "无"; otherwise only the first character is kept, so "Active"
      // becomes "A".
      status_name = TextUtils.isEmpty(status_name) ? "无" : status_name.substring(0, 1);
      info.setStatusName(status_name);
      info.setStatusColor(trail_status.optString("status_color", "#ff000000"));
    }
    // The email is used when name is missing or empty; if both are missing, the nickname is empty.
    info.setNickName(TextUtils.isEmpty(json.optString("name")) ? json.optString("email", "")
        : json.optString("name"));
    // The serial id gets a "C" prefix, so "1024" becomes "C1024", and a missing serial gives just
    // "C".
    info.setId("C" + json.optString("serial_id", ""));
    info.setRank(json.optString("star", ""));
    JSONObject cloud_stat = json.optJSONObject("cloud_stat");
    if (cloud_stat != null) {
      // optInt yields 0 for absent keys, so a cloud_stat object without these keys shows zero
      // counts.
      info.setCloudActive(cloud_stat.optInt("active"));
      info.setCloudHot(cloud_stat.optInt("popular"));
    }
    itemList.add(info);

    CompanyInfoAdapter.Item lianhe = new CompanyInfoAdapter.Item();
    lianhe.setIsAffiliation(true);
    lianhe.setTitle(getString(R.string.customer_owner_list));
    JSONArray owner = json.optJSONArray("owner");
    // The two arrays are parallel by index. Entries that are not objects get empty strings so that
    // names and avatars stay aligned.
    if (owner != null && owner.length() > 0) {
      String[] ownerName = new String[owner.length()];
      String[] ownerAvatar = new String[owner.length()];
      for (int i = 0; i < owner.length(); i++) {
        JSONObject json_item = owner.optJSONObject(i);
        if (json_item != null) {
          ownerAvatar[i] = json_item.optString("avatar", "");
          ownerName[i] = json_item.optString("name", "");
        } else {
          ownerAvatar[i] = "";
          ownerName[i] = "";
        }
      }
      lianhe.setAvater(ownerAvatar);
      lianhe.setAvaterName(ownerName);
      itemList.add(lianhe);
    }

    CompanyInfoAdapter.Item space = new CompanyInfoAdapter.Item();
    space.setIsTitle(true);
    space.setTitle("");
    itemList.add(space);

    CompanyInfoAdapter.Item group = new CompanyInfoAdapter.Item();
    group.setTitle(getString(R.string.customer_group));
    group.setContext(json.optString("group_name", ""));
    itemList.add(group);

    CompanyInfoAdapter.Item phone = new CompanyInfoAdapter.Item();
    phone.setTitle(getString(R.string.customer_phone));
    phone.setContext(json.optString("tel", ""));
    itemList.add(phone);

    CompanyInfoAdapter.Item source = new CompanyInfoAdapter.Item();
    source.setTitle(getString(R.string.customer_source));
    source.setContext(json.optString("origin_name", ""));
    itemList.add(source);

    CompanyInfoAdapter.Item attr = new CompanyInfoAdapter.Item();
    attr.setTitle(getString(R.string.customer_attr));
    attr.setContext(json.optString("biz_type", ""));
    itemList.add(attr);

    CompanyInfoAdapter.Item country = new CompanyInfoAdapter.Item();
    country.setTitle(getString(R.string.customer_country));
    String country_value = json.optString("country", "");
    if (!TextUtils.isEmpty(country_value)) {
      // country codes resolve to a localized string resource when one exists
      int res_ID = getResources()
          .getIdentifier(country_value, "string", getPackageName());
      // getIdentifier returns 0 when no string resource has this name, and in that case the raw
      // country value is shown.
      if (res_ID == 0) {
        country.setContext(country_value);
      } else {
        country.setContext(getString(res_ID));
      }
    } else {
      country.setContext("");
    }
    itemList.add(country);

    CompanyInfoAdapter.Item address = new CompanyInfoAdapter.Item();
    address.setTitle(getString(R.string.customer_address));
    address.setContext(json.optString("address", ""));
    itemList.add(address);

    CompanyInfoAdapter.Item fax = new CompanyInfoAdapter.Item();
    fax.setTitle(getString(R.string.customer_fax));
    fax.setContext(json.optString("fax", ""));
    itemList.add(fax);

    CompanyInfoAdapter.Item homePage = new CompanyInfoAdapter.Item();
    homePage.setTitle("主页");
    homePage.setContext(json.optString("homepage", ""));
    itemList.add(homePage);

    JSONArray externalFields = json.optJSONArray("external_field_data");

    if (externalFields != null && externalFields.length() > 0) {
      // Each external field is appended in array order after the homepage row, with its name as
      // the title and its value as the content.
      for (int i = 0; i < externalFields.length(); i++) {
        JSONObject field = externalFields.optJSONObject(i);
        CompanyInfoAdapter.Item item = new CompanyInfoAdapter.Item();
        item.setTitle(field.optString("name"));
        item.setContext(field.optString("value"));
        itemList.add(item);
      }
    }

    CompanyInfoAdapter.Item remark = new CompanyInfoAdapter.Item();
    remark.setIsRemark(true);
    remark.setTitle("备注");
    String remark_value = json.optString("remark", "");
    // An empty or missing remark shows a placeholder instead of a blank row.
    if (TextUtils.isEmpty(remark_value)) {
      remark.setContext("(暂无备注)");
    } else {
      remark.setContext(remark_value);
    }
    itemList.add(remark);

    return itemList;
  }

  private void setupUI() {
    setContentView(R.layout.activity_company_info);
    // Binding has to follow setContentView, because the views are looked up in the layout that was
    // just set.
    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("客户资料");
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerview.setLayoutManager(layoutManager);
    mRecyclerview.addItemDecoration(new DividerDecoration(this));
    // The adapter is created here, so setData only works after setupUI has run.
    adapter = new CompanyInfoAdapter();
    mRecyclerview.setAdapter(adapter);

    // Retry puts the view back in the loading state and asks the presenter to fetch again.
    multiStateView.setOnTapToRetryClickListener(v -> {
      multiStateView.setState(MultiStateView.ContentState.LOADING);
      getPresenter().refresh();
    });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setupUI runs before the extras are checked, so the views and adapter exist before the
    // presenter can deliver data.
    setupUI();

    Bundle bundle = getIntent().getExtras();

    // If either key is missing, the activity fails at startup instead of loading without a
    // customer id.
    if (bundle == null || !bundle.containsKey(COMPANY_ID) || !bundle.containsKey(CONPANY_NAME)) {
      throw new RuntimeException(
          "CompanyInfoActivity must input bundle with 'COMPANYID' && 'COMPANY_NAME'");
    }

    // The presenter receives only the id. The name is kept locally in the state-saved field.
    getPresenter().setParams(bundle.getString(COMPANY_ID));
    companyName = bundle.getString(CONPANY_NAME);

  }

  @Override
  public void setData(JSONObject json) {
    // Each call replaces the whole list with rows rebuilt from the new JSON, then shows the
    // content state.
    adapter.setDate(dealwithData(json));
    multiStateView.setState(MultiStateView.ContentState.CONTENT);
  }

  @Override
  public void setError(Throwable e) {
    // The state view is passed along so ThrowableUtils can update it to reflect the failure.
    ThrowableUtils.disposeThrowable(multiStateView, e);
  }
}
