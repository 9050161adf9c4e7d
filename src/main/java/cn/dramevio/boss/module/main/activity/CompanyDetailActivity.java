/*
 * Shows one company's detail screen: a header with serial id, name, follow-up owners, star rating
 * and trail status; a contact list; cloud and order figures; and counters for mail, EDM, quotation
 * and PI with the last remark. onCreate builds the views, requires the company id extra, hands it
 * to the presenter and asks it to refresh. The CompanyDetailView callbacks setInfoData and
 * setStatisticsData then parse JSON into the views, and setError passes failures to ThrowableUtils
 * with the multi-state view. Clickable rows open other activities, passing the company id and name
 * as extras.
 */
package cn.dramevio.boss.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.presenter.CompanyDetailPresenter;
import cn.dramevio.boss.module.main.views.CompanyDetailView;
import cn.dramevio.boss.utils.Color;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(CompanyDetailPresenter.class)
public class CompanyDetailActivity extends BaseActivity<CompanyDetailPresenter> implements View.OnClickListener, CompanyDetailView {
    /**
     * This extra key is read in onCreate and passed on to CompanyInfoActivity. Its value is
     * "customer_id".
     */
    public static final String COMPANYID = "customer_id";
    private String companyId;
    /**
     * companyName stays null until setInfoData runs, so a click made before the first info data
     * arrives sends a null name in the extras.
     */
    private String companyName;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.ll_customer_detail)
    LinearLayout mLlCustomerDetail;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_id)
    TextView mTvId;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.ratingbar)
    RatingBar mRatingbar;
    @Bind(R.id.ll_customer_statistics)
    LinearLayoutCompat mLlCustomerStatistics;
    @Bind(R.id.ll_last_remark)
    LinearLayout mLlLastRemark;
    @Bind(R.id.tv_last_remark)
    TextView mTvLastRemark;
    @Bind(R.id.bottom_line)
    LinearLayout mBottomLine;
    @Bind(R.id.customer_line_timeline)
    LinearLayout mCustomerLineTimeline;
    @Bind(R.id.customer_line_remark)
    LinearLayout mCustomerLineRemark;
    @Bind(R.id.customer_container)
    LinearLayout mCustomerContainer;
    /**
     * Within this class, the retry listener sets this view to LOADING and setStatisticsData sets
     * it to CONTENT. Error display is left to ThrowableUtils.
     */
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;
    @Bind(R.id.tv_detail_mail)
    TextView tvDetailMail;
    @Bind(R.id.ll_detail_mail)
    GridLayout llDetailMail;
    @Bind(R.id.tv_detail_edm)
    TextView tvDetailEdm;
    @Bind(R.id.ll_detail_edm)
    GridLayout llDetailEdm;
    @Bind(R.id.tv_detail_quotation)
    TextView tvDetailQuotation;
    @Bind(R.id.ll_detail_quotation)
    GridLayout llDetailQuotation;
    @Bind(R.id.tv_detail_pi)
    TextView tvDetailPi;
    @Bind(R.id.ll_detail_pi)
    GridLayout llDetailPi;
    @Bind(R.id.tv_detail_order)
    TextView tvDetailOrder;
    @Bind(R.id.ll_detail_order)
    GridLayout llDetailOrder;
    @Bind(R.id.tv_cloud_active)
    TextView tvCloudActive;
    @Bind(R.id.tv_cloud_hot)
    TextView tvCloudHot;
    ActionBar actionBar;
    /**
     * Starts as an empty array, so goRemark can serialize it as "[]" before any contacts arrive.
     * setInfoData replaces it only with a non-empty contact list.
     */
    private JSONArray customerInfo = new JSONArray();


    /**
     * The module number is sent as a String extra, so it reads back through getStringExtra rather
     * than getIntExtra.
     */
    private void goTimeLines(int module) {
        Intent intent = new Intent(this, CompanyTimeLineActivity.class);
        intent.putExtra("company_id", companyId);
        intent.putExtra("company_name", companyName);
        intent.putExtra("module", String.valueOf(module));
        startActivity(intent);
    }

    private void setupUI() {
        // setContentView must come before ButterKnife.bind, because the binder finds the views in
        // the inflated layout and throws for any view that is missing.
        setContentView(R.layout.activity_company_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is null-checked before the title and the up arrow are set.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.company_info);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // 设置事件
        mLlCustomerDetail.setOnClickListener(this);
        mCustomerLineTimeline.setOnClickListener(this);
        mCustomerLineRemark.setOnClickListener(this);
        llDetailMail.setOnClickListener(this);
        llDetailPi.setOnClickListener(this);
        llDetailEdm.setOnClickListener(this);
        llDetailQuotation.setOnClickListener(this);
        llDetailOrder.setOnClickListener(this);
        mLlLastRemark.setOnClickListener(this);

        // 空白页面点击重试
        this.multiStateView.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry returns the screen to LOADING before the refresh. It stays on the loading
                // layout until a callback sets content or an error.
                multiStateView.setState(MultiStateView.ContentState.LOADING);
                getPresenter().refresh();
            }
        });
    }

    /**
     * Inflates one contact row with no parent, fills in its name and email, and appends it to
     * mCustomerContainer. The click handler captures customerId, so each row opens
     * CustomerInfoActivity for its own contact. Rows accumulate until clearCustomer is called.
     */
    public void addCustomer(String name, String email, final String customerId) {
        View view = getLayoutInflater().inflate(R.layout.item_customer_container, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyDetailActivity.this.goCustomerInfo(customerId);
            }
        });
        TextView tv1 = (TextView) view.findViewById(R.id.tv_nickname);
        tv1.setText(name);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_email);
        tv2.setText(email);
        mCustomerContainer.addView(view);
    }

    public void clearCustomer() {
        mCustomerContainer.removeAllViews();
    }

    public void goCompanyInfo() {
        // Passes the id under COMPANYID and the name under "customer_name". goRemark sends the
        // same values under the different keys "customerid" and "customername".
        Intent it = new Intent(this, CompanyInfoActivity.class);
        it.putExtra(COMPANYID, companyId);
        it.putExtra("customer_name", companyName);
        startActivity(it);
    }

    public void goCustomerContact(String customer_id, String customer_name) {
        Intent it = new Intent(this, CustomerContactActivity.class);
        it.putExtra("customer_id", customer_id);
        it.putExtra("customer_name", customer_name);
        startActivity(it);
    }

    public void goCustomerInfo(String customer_id) {
        Intent it = new Intent(this, CustomerInfoActivity.class);
        it.putExtra("customer_id", customer_id);
        startActivity(it);
    }

    public void goRemark() {
        Intent i = new Intent(this, PostRemarkActivity.class);
        i.putExtra("customerid", companyId);
        i.putExtra("customername", companyName);
        // The contact list is sent as JSON text: either the most recent non-empty contact_list or
        // "[]".
        i.putExtra("customerInfo", customerInfo.toString());
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        // Each clickable row maps to a destination. The timeline rows pass the fixed module
        // numbers 0, 1, 2, 3, 4, 5 and 8, and an id with no case here does nothing.
        switch (v.getId()) {
            case R.id.ll_customer_detail:
                goCompanyInfo();
                break;
            case R.id.customer_line_timeline:
                goTimeLines(0);
                break;
            case R.id.customer_line_remark:
                goRemark();
                break;
            case R.id.ll_detail_mail:
                goTimeLines(2);
                break;
            case R.id.ll_detail_pi:
                goTimeLines(5);
                break;
            case R.id.ll_detail_edm:
                goTimeLines(3);
                break;
            case R.id.ll_detail_quotation:
                goTimeLines(4);
                break;
            case R.id.ll_detail_order:
                goTimeLines(8);
                break;
            case R.id.ll_last_remark:
                goTimeLines(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUI();
        // 客户ID
        Bundle bundle = getIntent().getExtras();
        // The views are already built by setupUI, but without a COMPANYID extra the activity
        // throws before the presenter gets any parameters.
        if (bundle == null || !bundle.containsKey(COMPANYID)) {
            throw new RuntimeException("CompanyDetailActivity must input bundle with 'COMPANYID'");
        }
        // If the key maps to a null string, String.valueOf turns it into the text "null" rather
        // than a null id.
        companyId = String.valueOf(bundle.getString(CompanyDetailActivity.COMPANYID));
        getPresenter().setParams(companyId);
        getPresenter().refresh();
    }

    @Override
    public void setError(Throwable throwable) {
        ThrowableUtils.disposeThrowable(multiStateView, throwable);
    }

    /**
     * The rating bar is fixed at five stars with a maximum of 5 before starCount is applied, so
     * the scale does not depend on the layout.
     */
    public void setInfo(String id, String nickname, String email, int starCount) {
        mTvId.setText(id);
        mTvNickname.setText(nickname);
        mTvEmail.setText(email);
        mRatingbar.setNumStars(5);
        mRatingbar.setMax(5);
        mRatingbar.setRating(starCount);
    }

    @Override
    public void setInfoData(JSONObject data) {
        companyName = data.optString("name", "");
        JSONArray owner = data.optJSONArray("owner");
        String ownerName;
        // With no owners the text is "公海客户". With one owner named A it is "A在跟进". With three
        // owners, the first named A, it is "A等3人在跟进". Only the first owner's name ever appears.
        if (owner == null || owner.length() <= 0) {
            ownerName = "公海客户";
        } else if (owner.length() == 1) {
            ownerName = owner.optJSONObject(0).optString("name", "") + "在跟进";
        } else {
            ownerName = owner.optJSONObject(0).optString("name", "") + "等" + owner.length() + "人在跟进";
        }

        // The owner text fills the email slot of setInfo, so mTvEmail shows who is following the
        // company. star is read as a string and parsed, so a non-integer value throws
        // NumberFormatException.
        setInfo(data.optString("serial_id", "0"),
                data.optString("name", ""),
                ownerName,
                Integer.parseInt(data.optString("star", "0")));

        JSONObject trailStatus = data.optJSONObject("trail_status");
        if (trailStatus != null) {
            String trailStatusName = trailStatus.optString("status_name", "无");
            // Only the first character of the status name is shown; for example "跟进中" becomes "跟".
            // A missing or empty name shows "无". When trail_status is absent, the badge is left
            // unchanged.
            trailStatusName = TextUtils.isEmpty(trailStatusName) ? "无" : trailStatusName.substring(0, 1);
            int trailStatusColor = Color.parseColor(trailStatus.optString("status_color", "#ff000000"));
            setStatus(trailStatusColor, trailStatusName);
        }

        // 客户联系人
        JSONArray contactList = data.optJSONArray("contact_list");
        // An absent or empty contact_list leaves the existing rows and customerInfo in place. A
        // non-empty list clears the rows first, so repeated refreshes do not duplicate them.
        if (contactList != null && contactList.length() > 0) {
            clearCustomer();
            customerInfo = contactList;
            for (int i = 0, size = contactList.length(); i < size; i++) {
                JSONObject contact = contactList.optJSONObject(i);
                // Entries that are not objects are skipped. A contact without a name shows
                // "(无昵称)", and a missing customer_id becomes an empty string captured by the row's
                // click handler.
                if (contact != null) {
                    String nickname = contact.optString("name", "");
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = "(无昵称)";
                    }
                    addCustomer(nickname, contact.optString("email", ""), contact.optString("customer_id", ""));
                }
            }
        }

        JSONObject cloudStat = data.optJSONObject("cloud_stat");
        if (cloudStat != null) {
            // optString without a default returns an empty string for a missing key, so a partial
            // cloud_stat blanks that view.
            tvCloudActive.setText(cloudStat.optString("active"));
            tvCloudHot.setText(cloudStat.optString("popular"));
        }
        // Formats with the CHINA currency pattern, then strips "￥" or "¥" and spaces so only the grouped
        // amount remains. For example, 1234.5 should show as "1,234.50". A missing order_price
        // shows as zero.
        tvDetailOrder.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(data.optDouble("order_price", 0)).replace("￥", "").replace("¥", "").replace(" ", ""));
    }

    /**
     * The statistics block becomes visible only after all five values are written. The argument
     * order is mail, PI, EDM, quotation, remark.
     */
    public void setStatistics(String emailCount, String piPrice, String edmCount, String quotationCount, String remark) {
        tvDetailMail.setText(emailCount);
        tvDetailPi.setText(piPrice);
        tvDetailEdm.setText(edmCount);
        tvDetailQuotation.setText(quotationCount);
        mTvLastRemark.setText(remark);
        mLlCustomerStatistics.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStatisticsData(JSONObject data) {
        // Content is shown as soon as statistics arrive, whether or not setInfoData has run yet.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        JSONObject mail = data.optJSONObject("mail");
        String mailCount = "0";
        if (mail != null) {
            // 总邮件数量 = 接收邮件 + 发件
            mailCount = String.valueOf(Integer.parseInt(mail.optString("send_count", "0")) + Integer.parseInt(mail.optString("receive_count", "0")));
        }
        mailCount = TextUtils.isEmpty(mailCount) ? "0" : mailCount;

        JSONObject piJson = data.optJSONObject("pi");
        String piPrice = "0";
        String quotationCount = "0";
        if (piJson != null) {
            // PI 金额汇总
            DecimalFormat myformat = new DecimalFormat("###0.00#");
            piPrice = myformat.format(piJson.optDouble("pi_price_sum", 0));
            quotationCount = piJson.optString("quotation_count", "0");
        }
        piPrice = TextUtils.isEmpty(piPrice) ? "0" : piPrice;
        quotationCount = TextUtils.isEmpty(quotationCount) ? "0" : quotationCount;

        JSONObject edmJson = data.optJSONObject("edm");
        String edmCount = "0";
        if (edmJson != null) {
            // The EDM count is taken as text without parsing, so the value is shown exactly as
            // received.
            edmCount = edmJson.optString("send_count", "0");
        }
        edmCount = TextUtils.isEmpty(edmCount) ? "0" : edmCount;

        JSONObject remarkJson = data.optJSONObject("remark");
        String remark = "";
        if (remarkJson != null) {
            // The remark comes from remark.data.plain_content. A missing level or empty text falls
            // back to "暂无".
            remark = remarkJson.optJSONObject("data") != null ? remarkJson.optJSONObject("data").optString("plain_content", "") : "";
        }
        remark = TextUtils.isEmpty(remark) ? "暂无" : remark;
        setStatistics(mailCount, piPrice, edmCount, quotationCount, remark);
    }

    /**
     * Sets the badge's background colour and text. setInfoData uses it for the one-character trail
     * status.
     */
    public void setStatus(int backgroundColor, String text) {
        mTvStatus.setBackgroundColor(backgroundColor);
        mTvStatus.setText(text);
    }
}
