/*
 * Shows a ranking of subordinates for one monthly metric, chosen by the launching intent.
 * `onCreate` binds views, sets up the list and pull-to-refresh, maps the intent's module type to a
 * JSON key, title and unit, then asks the presenter to refresh. The presenter answers through
 * `setDate` or, on failure, `setError`. `setDate` reads each row's value under that key, sorts the
 * rows, feeds the adapter and shows their summed total. The key must be chosen before the first
 * response arrives, because every row is read with it.
 */
package cn.dramevio.boss.module.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.adapter.DividerDecoration;
import cn.dramevio.boss.module.adapter.SubordinateRankingAdapter;
import cn.dramevio.boss.module.presenter.SubordinateRankingPresenter;
import cn.dramevio.boss.module.views.SubordinateRankingView;
import cn.dramevio.boss.utils.ThrowableUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(SubordinateRankingPresenter.class)
public class SubordinateRankingActivity extends BaseActivity<SubordinateRankingPresenter> implements SubordinateRankingView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.fl_nodata)
    FrameLayout mFlNodata;
    @Bind(R.id.swipe_refresh_layout)
    cn.dramevio.library.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Bind(R.id.count_text)
    TextView mCountText;
    @Bind(R.id.unit_text)
    TextView mUnitText;
    /**
     * JSON field read from each row in `setDate`. It starts as the mail count and is overwritten
     * in `onCreate`.
     */
    private String key = "send_mail_count";
    private String title = "";
    private String unit = "";

    public static final String TYPE_MODULE = "type_module";//进入方式
    public static final String TYPE_MODULE_MAIL = "type_module_mail";
    public static final String TYPE_MODULE_EDM = "type_module_edm";
    public static final String TYPE_MODULE_QUOTATION = "type_module_quotation";
    public static final String TYPE_MODULE_PI = "type_module_pi";
    public static final String TYPE_MODULE_CUSTOMER = "type_module_customer";
    SubordinateRankingAdapter adapter = new SubordinateRankingAdapter();

    /**
     * 设置完成数据
     */
    private void setText(String countText, String unitText) {
        // `setDate` passes the metric title as the first argument and the formatted total with its
        // unit as the second.
        mCountText.setText(countText);
        mUnitText.setText(unitText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinate_ranking);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
        // Pull-to-refresh reloads through the presenter. The spinner is stopped in `setDate`, or
        // handed to `ThrowableUtils` on error.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            getPresenter().refresh();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.addItemDecoration(new DividerDecoration(this));
        mRecyclerview.setAdapter(adapter);

        /**
         * 解析参数
         */
        String topType = getIntent().getStringExtra(TYPE_MODULE);
        // Needs a non-null `TYPE_MODULE` extra, since a switch on a null String throws
        // `NullPointerException`. Each known type sets the screen title, the JSON key, the header
        // label and the unit.
        switch (topType) {
            case TYPE_MODULE_MAIL:
                setTitle("本月发信");
                key = "send_mail_count";
                title = "本月发信";
                unit = "封";
                break;
            case TYPE_MODULE_EDM:
                setTitle("本月EDM");
                key = "edm_task_count";
                title = "本月EDM";
                unit = "次";
                break;
            case TYPE_MODULE_QUOTATION:
                setTitle("本月报价单");
                key = "quotation_count";
                title = "本月报价单";
                unit = "条";
                break;
            case TYPE_MODULE_PI:
                setTitle("本月PI");
                key = "pi_price";
                title = "本月PI";
                unit = "RMB";
                break;
            case TYPE_MODULE_CUSTOMER:
                setTitle("本月新增客户");
                key = "customer_add_count";
                title = "本月新增客户";
                unit = "位";
                break;
            // Unknown types fall back to the mail metric but leave the screen title as it was,
            // because no `setTitle` call is made here.
            default:
                key = "send_mail_count";
                title = "本月发信";
                unit = "封";
                break;
        }


        // Runs after the switch, so the first response is parsed with the chosen key.
        getPresenter().refresh();
    }

    @Override
    public void setDate(JSONObject jsonObject) {
        List<SubordinateRankingAdapter.Item> subs = new ArrayList<>();
        // `optJSONArray` yields null when "data" is missing or not an array. In that case neither
        // the list nor the no-data view changes, and only the refresh spinner is stopped.
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        double totalCount = 0;
        if (jsonArray != null) {
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject j = jsonArray.optJSONObject(i);
                    if (j != null) {
                        SubordinateRankingAdapter.Item item = new SubordinateRankingAdapter.Item();
                        item.name = j.optString("name");
                        // A missing field falls back to "0". The value must parse as a double,
                        // since `Double.parseDouble` throws on non-numeric text.
                        item.value = j.optString(key, "0");
                        item.sort = Double.parseDouble(item.value);
                        subs.add(item);
                        // Sums every row, e.g. values "3" and "5.5" give a `totalCount` of 8.5.
                        totalCount += Double.parseDouble(item.value);
                    }
                }
                // Rows are ordered by `Item`'s natural ordering before the adapter replaces its
                // contents.
                Collections.sort(subs);
                adapter.changeData(subs);
                //设置总名
                if (TextUtils.equals("pi_price", key)) {
                    DecimalFormat decimalFormat = new DecimalFormat("###0.0#");
                    String count = decimalFormat.format(totalCount);//format 返回的是字符串
                    setText(title, count + unit);
                } else {
                    // The cast truncates toward zero, e.g. a total of 7.9 shows as "7" followed by
                    // the unit.
                    setText(title, (int) totalCount + unit);
                }
                mFlNodata.setVisibility(View.INVISIBLE);
            } else {
                // An empty array only shows the no-data view; the header text and adapter keep
                // their previous contents.
                mFlNodata.setVisibility(View.VISIBLE);
            }

        }
        // Runs for every response, including one without a data array.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void setError(Throwable e) {
        ThrowableUtils.disposeThrowable(mSwipeRefreshLayout, e);
    }
}
