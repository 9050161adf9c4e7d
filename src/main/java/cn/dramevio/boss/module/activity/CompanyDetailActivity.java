/*
 * Shows one company's detail screen: a header with a follow-up status badge and a star rating, a
 * statistics block, and one row per contact, each opening another screen. onCreate reads the
 * company id from the intent extras, hands it to the presenter and requests a refresh. setInfoData
 * and setStatisticsData receive JSON, fill the views and stop the refresh spinner, and setError
 * receives failures. companyName and customerInfo are filled by setInfoData and later read when
 * building intents, so navigating before data arrives sends a null name and an empty contact
 * array.
 */
package cn.dramevio.boss.module.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.presenter.CompanyDetailPresenter;
import cn.dramevio.boss.module.views.CompanyDetailView;
import cn.dramevio.boss.utils.Color;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.SwipeRefreshLayout;

import java.text.DecimalFormat;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(CompanyDetailPresenter.class)
public class CompanyDetailActivity extends BaseActivity<CompanyDetailPresenter> implements View.OnClickListener, CompanyDetailView {
    /**
     * Extra key the caller must set with the company id; onCreate throws when it is missing.
     */
    public static final String COMPANYID = "customer_id";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.fl_nodata)
    FrameLayout mFlNodata;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.scrollview)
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
    LinearLayout mLlCustomerStatistics;
    @Bind(R.id.ll_contact_mail)
    LinearLayout mLlContactMail;
    @Bind(R.id.tv_contact_mail_sum)
    TextView mTvContactMailSum;

    @Bind(R.id.ll_history_pi)
    LinearLayout mLlHistoryPi;
    @Bind(R.id.tv_history_pi_price_sum)
    TextView mTvHistoryPiPriceSum;
    @Bind(R.id.ll_history_edm)
    LinearLayout mLlHistoryEdm;
    @Bind(R.id.tv_history_edm_sum)
    TextView mTvHistoryEdmSum;
    @Bind(R.id.ll_quotation)
    LinearLayout mLlQuotation;
    @Bind(R.id.tv_history_pi_quotation_sum)
    TextView mTvHistoryPiQuotationSum;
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
    ActionBar actionBar;
    /**
     * Set once in onCreate and placed in every outgoing intent.
     */
    private String companyId;
    /**
     * Stays null until setInfoData reads the "name" field.
     */
    private String companyName;
    /**
     * Starts empty, so goRemark sends "[]" until contacts load. Only a non-empty contact_list
     * replaces it.
     */
    private JSONArray customerInfo = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUI();
        // Extras are checked after setupUI, so the layout is already bound even when the
        // missing-id exception is thrown. If the key exists but maps to null, String.valueOf turns
        // it into the text "null".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(COMPANYID)) {
            companyId = String.valueOf(bundle.getString(COMPANYID));
        } else {
            throw new RuntimeException("CompanyDetailActivity must input bundle with 'COMPANYID'");
        }
        // The id is handed over before the first refresh is requested.
        getPresenter().setParams(companyId);
        getPresenter().refresh();
    }

    private void setupUI() {
        setContentView(R.layout.activity_customer_info);
        // Binding must follow setContentView because the lookups search the just-inflated layout;
        // every bound field is null before this line.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.label_company_detail);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // All section rows share this activity as their listener, and onClick dispatches on the
        // view id.
        mLlCustomerDetail.setOnClickListener(this);
        mCustomerLineTimeline.setOnClickListener(this);
        mCustomerLineRemark.setOnClickListener(this);
        mLlContactMail.setOnClickListener(this);
        mLlHistoryPi.setOnClickListener(this);
        mLlHistoryEdm.setOnClickListener(this);
        mLlQuotation.setOnClickListener(this);
        mLlLastRemark.setOnClickListener(this);

        // Pulling down requests a new load. The data callbacks turn the spinner off again through
        // setRefresh(false).
        mSwipeRefreshLayout.setOnRefreshListener(() -> getPresenter().refresh());
    }

    /**
     * Builds one contact row and appends it to mCustomerContainer; rows pile up until
     * clearCustomer runs. Tapping the row opens that contact's info, and tapping tv_sayhello opens
     * the contact screen with the same id and display name.
     */
    public void addCustomer(String name, String email, final String customer_id) {
        View convertView = getLayoutInflater().inflate(R.layout.customer_item, null);
        convertView.setOnClickListener(v -> goCustomerInfo(customer_id));
        TextView tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
        tv_nickname.setText(name);
        TextView tv_email = (TextView) convertView.findViewById(R.id.tv_email);
        tv_email.setText(email);
        convertView.findViewById(R.id.tv_sayhello).setOnClickListener(v -> goCustomerContact(customer_id, name));
        mCustomerContainer.addView(convertView);
    }

    public void clearCustomer() {
        mCustomerContainer.removeAllViews();
    }

    /**
     * The name is null here if setInfoData has not run yet.
     */
    public void goCompanyInfo() {
        Intent t = new Intent(this, CompanyInfoActivity.class);
        t.putExtra("customer_id", companyId);
        t.putExtra("customer_name", companyName);
        startActivity(t);
    }

    public void goCustomerContact(String customerId, String customerName) {
        Intent t = new Intent(this, CustomerContactActivity.class);
        t.putExtra("customer_id", customerId);
        t.putExtra("customer_name", customerName);
        startActivity(t);
    }

    public void goCustomerInfo(String customerId) {
        Intent t = new Intent(this, CustomerInfoActivity.class);
        t.putExtra("customer_id", customerId);
        startActivity(t);
    }

    /**
     * These wrappers map each section to a timeline module number: 0 general timeline, 1 remarks,
     * 2 mail, 3 EDM, 4 quotation, 5 PI.
     */
    public void goEdmLines() {
        goTimeLines(3);
    }

    public void goMailLines() {
        goTimeLines(2);
    }

    public void goPiLines() {
        goTimeLines(5);
    }

    public void goQuotation() {
        goTimeLines(4);
    }

    /**
     * Uses different extra keys (customerid, customername) from the other intents, and passes the
     * contact list as JSON text.
     */
    public void goRemark() {
        Intent t = new Intent(this, PostRemarkActivity.class);
        t.putExtra("customerid", companyId);
        t.putExtra("customername", companyName);
        t.putExtra("customerInfo", customerInfo.toString());
        startActivity(t);
    }

    public void goRemarkLines() {
        goTimeLines(1);
    }

    public void goTimeLines() {
        goTimeLines(0);
    }

    /**
     * The module number travels as a string, so position 3 arrives as "3".
     */
    private void goTimeLines(int position) {
        Intent t = new Intent(this, CompanyTimeLineActivity.class);
        t.putExtra("company_id", companyId);
        t.putExtra("company_name", companyName);
        t.putExtra("module", String.valueOf(position));
        startActivity(t);
    }

    /**
     * Has no default branch, so clicks from any other view id do nothing. Contact rows never reach
     * this method because they carry their own lambdas.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_line_timeline:
                goTimeLines();
                break;
            case R.id.customer_line_remark:
                goRemark();
                break;
            case R.id.ll_customer_detail:
                goCompanyInfo();
                break;
            case R.id.ll_contact_mail:
                goMailLines();
                break;
            case R.id.ll_history_pi:
                goPiLines();
                break;
            case R.id.ll_history_edm:
                goEdmLines();
                break;
            case R.id.ll_quotation:
                goQuotation();
                break;
            case R.id.ll_last_remark:
                goRemarkLines();
                break;
        }
    }

    /**
     * Unlike the two data callbacks, this method does not call setRefresh(false); the spinner is
     * left to ThrowableUtils.
     */
    @Override
    public void setError(Throwable e) {
        ThrowableUtils.disposeThrowable(mSwipeRefreshLayout, e);
    }

    /**
     * Also takes the screen out of the no-data state. The email parameter receives the follow-up
     * text built in setInfoData, not an address.
     */
    public void setInfo(String id, String nickname, String email, int level) {
        setNodata(false);
        mTvId.setText(id);
        mTvNickname.setText(nickname);
        mTvEmail.setText(email);
        // With 5 stars and a max of 5, each rating step is one star, so a level of 3 fills three
        // stars.
        mRatingbar.setNumStars(5);
        mRatingbar.setMax(5);
        mRatingbar.setRating(level);
        // The cast assumes the progress drawable is a LayerDrawable. Layers 2 and 1 get the same
        // tint through SRC_ATOP, and layer 0 is left as it is.
        LayerDrawable mRatingBarProgressDrawable = (LayerDrawable) mRatingbar.getProgressDrawable();
        Drawable star_front = mRatingBarProgressDrawable.getDrawable(2);
        star_front.setColorFilter(Color.parseColor("#FFA200"), PorterDuff.Mode.SRC_ATOP);
        Drawable star_middle = mRatingBarProgressDrawable.getDrawable(1);
        star_middle.setColorFilter(Color.parseColor("#FFA200"), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setInfoData(JSONObject jsonObject) {
        companyName = jsonObject.optString("name", "");
        String carryon = "";
        JSONArray ownerArray = jsonObject.optJSONArray("owner");
        // Builds the follow-up text. One owner gives that name plus a fixed suffix. Two or more
        // give the first name, a joiner, the count and a suffix, so owners [A, B, C] show A and 3.
        // A missing or empty owner array gives a fixed fallback label.
        if (ownerArray != null && ownerArray.length() > 0) {
            if (ownerArray.length() == 1) {
                carryon = ownerArray.optJSONObject(0).optString("name", "")
                        + "在跟进";
            } else {
                carryon = ownerArray.optJSONObject(0).optString("name", "")
                        + "等" + ownerArray.length() + "人在跟进";
            }
        } else {
            carryon = "公海客户";
        }
        // serial_id defaults to "0". star is parsed as an int, so "4" shows four stars, while a
        // value such as "4.5" makes parseInt throw NumberFormatException.
        setInfo(jsonObject.optString("serial_id", "0"),
                jsonObject.optString("name", ""), carryon,
                Integer.parseInt(jsonObject.optString("star", "0")));
        // Without trail_status, the badge keeps its previous text and color.
        JSONObject subObject = jsonObject.optJSONObject("trail_status");
        if (subObject != null) {
            String statusName = subObject.optString("status_name", "无");
            // Only the first character is shown, so a status such as "Active" becomes "A"; an
            // empty name falls back to the default text.
            if (TextUtils.isEmpty(statusName)) {
                statusName = "无";
            } else {
                statusName = statusName.substring(0, 1);
            }
            setStatus(Color.parseColor(subObject.optString("status_color", "#ff000000")), statusName);
        }

        // An empty or absent list leaves both the shown rows and customerInfo unchanged. Otherwise
        // the rows are rebuilt from scratch, so a refresh does not duplicate them.
        JSONArray customerArray = jsonObject.optJSONArray("contact_list");
        if (customerArray != null && customerArray.length() > 0) {
            clearCustomer();
            customerInfo = customerArray;
            for (int i = 0; i < customerArray.length(); i++) {
                JSONObject object = customerArray.optJSONObject(i);
                if (object != null) {
                    // Blank names get a placeholder, and entries that are not objects are skipped.
                    String name = TextUtils.isEmpty(object.optString("name", "")) ? "(无昵称)" : object.optString("name", "");
                    String email = object.optString("email", "");
                    String customerId = object.optString("customer_id", "");
                    addCustomer(name, email, customerId);
                }
            }
        }
        setRefresh(false);
    }

    /**
     * INVISIBLE keeps the scroll view's space in the layout, while GONE removes the bottom line
     * entirely.
     */
    public void setNodata(boolean nodata) {
        if (nodata) {
            mFlNodata.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.INVISIBLE);
            mBottomLine.setVisibility(View.GONE);
        } else {
            mFlNodata.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            mBottomLine.setVisibility(View.VISIBLE);
        }
    }

    public void setRefresh(boolean refresh) {
        mSwipeRefreshLayout.setRefreshing(refresh);
    }

    public void setStatistics(String contact_mail_sum, String history_pi_price_sum, String history_edm_sum, String history_pi_quotation_sum, String last_remark) {
        mTvContactMailSum.setText(contact_mail_sum);
        mTvHistoryPiPriceSum.setText(history_pi_price_sum);
        mTvHistoryEdmSum.setText(history_edm_sum);
        mTvHistoryPiQuotationSum.setText(history_pi_quotation_sum);
        mTvLastRemark.setText(last_remark);
        // The statistics block becomes visible only once this method runs.
        mLlCustomerStatistics.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStatisticsData(JSONObject jsonObject) {
        String mailPersonSum = "0";
        JSONObject emailObject = jsonObject.optJSONObject("mail");
        if (emailObject != null) {
            // The counts arrive as strings and are added, so "12" and "3" show "15". A missing
            // count counts as 0, but a non-integer string throws NumberFormatException.
            int send_count = Integer.parseInt(emailObject.optString("send_count", "0")), receive_count = Integer.parseInt(emailObject.optString("receive_count", "0"));
            mailPersonSum = String.valueOf(send_count + receive_count);
            mailPersonSum = TextUtils.isEmpty(mailPersonSum) ? "0" : mailPersonSum;
        }

        String piPriceSum = "0";
        String pi_quotation_sum = "0";
        // Keeps two to three decimals: 1234.5 shows "1234.50" and 1234.5678 shows "1234.568". A pi
        // object without a sum shows "0.00", while a missing pi object leaves "0".
        DecimalFormat formatter = new DecimalFormat("###0.00#");
        JSONObject piObject = jsonObject.optJSONObject("pi");
        if (piObject != null) {
            double pi_price_sum = piObject.optDouble("pi_price_sum", 0);
            piPriceSum = formatter.format(pi_price_sum);
            pi_quotation_sum = piObject.optString("quotation_count", "0");
        }
        // Empty strings, such as a quotation_count of "", fall back to "0".
        piPriceSum = TextUtils.isEmpty(piPriceSum) ? "0" : piPriceSum;
        pi_quotation_sum = TextUtils.isEmpty(pi_quotation_sum) ? "0" : pi_quotation_sum;

        String edmSum = "0";
        JSONObject edmObject = jsonObject.optJSONObject("edm");
        if (edmObject != null) {
            edmSum = edmObject.optString("send_count", "0");
        }
        edmSum = TextUtils.isEmpty(edmSum) ? "0" : edmSum;

        // The latest remark comes from remark.data.plain_content; if it is absent or empty, a
        // fixed placeholder is shown.
        String remarkName = "";
        JSONObject remarkObject = jsonObject.optJSONObject("remark");
        if (remarkObject != null) {
            JSONObject dataObject = remarkObject.optJSONObject("data");
            if (dataObject != null) {
                remarkName = dataObject.optString("plain_content", "");
            }
        }
        remarkName = TextUtils.isEmpty(remarkName) ? "暂无" : remarkName;
        setStatistics(mailPersonSum, piPriceSum, edmSum, pi_quotation_sum, remarkName);
        setRefresh(false);
    }

    /**
     * The badge background takes the color parsed from status_color, whose default string is
     * "#ff000000".
     */
    public void setStatus(int color, String text) {
        mTvStatus.setBackgroundColor(color);
        mTvStatus.setText(text);
    }
}
