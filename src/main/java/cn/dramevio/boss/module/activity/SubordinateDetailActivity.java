/*
 * Shows one subordinate's profile header, a horizontal list of date entries, and six statistic
 * counts for the selected entry. onCreate reads four required intent extras, builds the UI, gives
 * the user id and nickname to the presenter, and asks it to refresh. The presenter answers through
 * setData or setError. setData stores the "stat_info" array in jsonArray, which the inner Adapter
 * reads directly, and shows the numbers of entry 0. Tapping a date entry calls setStatistics for
 * that entry and moves the selection. Tapping a statistic row opens SubordinateTimeLineActivity
 * with that row's module number.
 */
package cn.dramevio.boss.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.presenter.SubordinateDetailPresenter;
import cn.dramevio.boss.module.views.SubordinateDetailView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.RoundTransformation;

import com.bumptech.glide.Glide;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 下属详情
 */

@RequiresPresenter(SubordinateDetailPresenter.class)
public class SubordinateDetailActivity extends BaseActivity<SubordinateDetailPresenter> implements
        View.OnClickListener, SubordinateDetailView {

    /**
     * onCreate requires all four keys. DATA_USERID and DATA_NICKNAME are also reused as extra keys
     * when this screen starts other screens.
     */
    public static final String DATA_USERID = "user_id";
    public static final String DATA_NICKNAME = "nickname";
    public static final String DATE_AVATAR = "avatar";
    public static final String DATE_EMAIL = "email";
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.subordinate_detail_icon)
    ImageView mSubordinateDetailIcon;
    @Bind(R.id.subordinate_detail_nickname)
    TextView mSubordinateDetailNickname;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.ll_statistics)
    LinearLayoutCompat mLlStatistics;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * report module统计 邮件
     */
    @Bind(R.id.ll_history_mail)
    LinearLayout mLlHistoryMail;
    /**
     * report module统计 邮件数
     */
    @Bind(R.id.tv_history_mail_sum)
    TextView mTvHistoryMailSum;
    @Bind(R.id.ll_history_pi)
    LinearLayout mLlHistoryPi;
    /**
     * report module统计 PI
     */
    @Bind(R.id.tv_history_pi_price_sum)
    TextView mTvHistoryPiPriceSum;
    @Bind(R.id.ll_history_edm)
    LinearLayout mLlHistoryEdm;
    /**
     * report module统计 edm
     */
    @Bind(R.id.tv_history_edm_sum)
    TextView mTvHistoryEdmSum;
    @Bind(R.id.ll_history_quotation)
    LinearLayout mLlHistoryQuotation;
    /**
     * report module统计 quotation
     */
    @Bind(R.id.tv_history_pi_quotation_sum)
    TextView mTvHistoryPiQuotationSum;
    @Bind(R.id.ll_history_customer)
    LinearLayout mLlHistoryCustomer;
    /**
     * report module统计 customer
     */
    @Bind(R.id.tv_history_customer_sum)
    TextView mTvHistoryCustomerSum;
    @Bind(R.id.ll_history_user)
    LinearLayout mLlHistoryUser;
    /**
     * report module统计 user
     */
    @Bind(R.id.tv_history_user_sum)
    TextView mTvHistoryUserSum;
    @Bind(R.id.subordinate_line_timeline)
    LinearLayout mSubordinateLineTimeline;
    @Bind(R.id.subordinate_line_mails)
    LinearLayout mSubordinateLineMails;

    /**
     * The adapter keeps a reference to this activity and reads its jsonArray on every count and
     * bind, so it never holds a copy of the data.
     */
    private Adapter adapter = new Adapter(this);
    /**
     * Stays null until the first setData. While it is null, getItemCount returns 0 and the list is
     * empty.
     */
    JSONArray jsonArray;
    /**
     * These empty defaults are replaced in onCreate before setupUI shows nickName, email and
     * avatar.
     */
    private String user_id = "";
    private String nickName = "";
    private String avatar = "";
    private String email = "";

    /**
     * 页面数据刷新
     */
    @Override
    public void setData(JSONObject data) {
        // A missing or non-array "stat_info" leaves jsonArray null, which clears the list and
        // takes the zero branch below.
        jsonArray = data.optJSONArray("stat_info");
        // The selection is reset to the first entry because the branch below shows entry 0's
        // numbers. Without the reset, the highlighted item and the shown counts could disagree.
        adapter.curPositions = 0;
        adapter.notifyDataSetChanged();
        if (jsonArray != null && jsonArray.length() > 0) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                // The module keys map to the rows in argument order: "2" mail, "5" PI price, "3"
                // EDM, "4" quotation, "6" customer, "7" user. A missing key shows "0". For
                // example, {"module":{"2":"12"}} shows 12 mails and 0 for the other five rows.
                setModuleDate(jsonObject.optJSONObject("module").
                                optString("2", "0"),
                        jsonObject.optJSONObject("module").
                                optString("5", "0"),
                        jsonObject.optJSONObject("module").
                                optString("3", "0"),
                        jsonObject.optJSONObject("module").
                                optString("4", "0"),
                        jsonObject.optJSONObject("module").
                                optString("6", "0"),
                        jsonObject.optJSONObject("module").
                                optString("7", "0"));
            }
        } else {
            // With no entries at all, all six counts are reset to "0" so numbers from an earlier
            // load do not remain.
            setModuleDate("0", "0", "0", "0", "0", "0");
        }
        // Every successful load shows the statistics block and stops the spinner, whichever branch
        // ran above.
        setNodata(false);
        setRefresh(false);
    }

    /**
     * 错误处理
     */
    @Override
    public void setError(Throwable error) {
        // The swipe layout is passed along with the error. This method does not call
        // setRefresh(false) itself.
        ThrowableUtils.disposeThrowable(mSwipeRefreshLayout, error);
    }

    /**
     * 显示/隐藏 统计数据
     */
    public void setNodata(boolean isNodata) {
        if (isNodata) {
            // INVISIBLE hides the block but keeps its space in the layout, so the rest of the
            // screen does not shift.
            mLlStatistics.setVisibility(View.INVISIBLE);
        } else {
            mLlStatistics.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下拉刷新
     */
    public void setRefresh(boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(isRefresh);
    }

    /**
     * 设置RecyclerView的adapter
     */
    public void setDateAdapter(RecyclerView.Adapter adapter) {
        // This replaces the date adapter attached in setupUI. The selection handling of the inner
        // Adapter applies only while that adapter is attached.
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * Used by date-entry clicks. A null entry leaves the previously shown numbers unchanged.
     */
    final void setStatistics(JSONObject jsonObject) {
        if (jsonObject != null) {
            setModuleDate(jsonObject.optJSONObject("module").
                            optString("2", "0"),
                    jsonObject.optJSONObject("module").
                            optString("5", "0"),
                    jsonObject.optJSONObject("module").
                            optString("3", "0"),
                    jsonObject.optJSONObject("module").
                            optString("4", "0"),
                    jsonObject.optJSONObject("module").
                            optString("6", "0"),
                    jsonObject.optJSONObject("module").
                            optString("7", "0"));
        }
    }

    /**
     * The parameter order is fixed: mail, PI price, EDM, quotation, customer, user. Both callers
     * pass module keys "2","5","3","4","6","7" in that order.
     */
    public void setModuleDate(String mailSum, String piPrice_sum, String edmSum, String piSum,
                              String customerSum, String userSum) {
        mTvHistoryMailSum.setText(mailSum);
        mTvHistoryPiPriceSum.setText(piPrice_sum);
        mTvHistoryEdmSum.setText(edmSum);
        mTvHistoryPiQuotationSum.setText(piSum);
        mTvHistoryCustomerSum.setText(customerSum);
        mTvHistoryUserSum.setText(userSum);

    }

    /**
     * 初始化
     */
    private void setupUI() {
        // ButterKnife.bind must follow setContentView, or the required views cannot be found.
        // Every view field is null until bind runs.
        setContentView(R.layout.activity_subordinate_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("下属详情");
        }

        // This relies on onCreate having already copied the extras into these fields.
        mSubordinateDetailNickname.setText(nickName);
        mTvEmail.setText(email);
        // 头像
        Glide.with(mSubordinateDetailIcon.getContext()).load(avatar)
                .placeholder(R.drawable.profile_placeholder)
                .error(R.drawable.profile_placeholder)
                .transform(new RoundTransformation(mSubordinateDetailIcon.getContext()))
                .into(mSubordinateDetailIcon);

        // 下拉刷新初始化
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            /**
             * 下拉刷新
             */
            @Override
            public void onRefresh() {
                // A pull gesture only asks the presenter to reload. The spinner is stopped later
                // by setData.
                getPresenter().refresh();
            }
        });
        // All eight rows share this activity as their listener, and onClick tells them apart by
        // view id.
        mLlHistoryMail.setOnClickListener(this);
        mLlHistoryPi.setOnClickListener(this);
        mLlHistoryEdm.setOnClickListener(this);
        mLlHistoryQuotation.setOnClickListener(this);
        mLlHistoryCustomer.setOnClickListener(this);
        mLlHistoryUser.setOnClickListener(this);
        mSubordinateLineTimeline.setOnClickListener(this);
        mSubordinateLineMails.setOnClickListener(this);

        // The date entries scroll sideways, one Holder TextView per element of jsonArray.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(adapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // If any of the four keys is missing, launching the screen throws, so callers must put all
        // four extras.
        if (bundle == null || !bundle.containsKey(DATA_USERID) || !bundle.containsKey(DATA_NICKNAME) || !bundle.containsKey(DATE_AVATAR) || !bundle.containsKey(DATE_EMAIL)) {
            throw new RuntimeException("start MailListActivity please input bundle key : DATA_USEDID && DATA_NICKNAME && DATE_AVATAR && DATE_EMAIL");
        }
        user_id = bundle.getString(DATA_USERID);
        nickName = bundle.getString(DATA_NICKNAME);
        avatar = bundle.getString(DATE_AVATAR);
        email = bundle.getString(DATE_EMAIL);
        setupUI();
        // The parameters are set before refresh so that the first request already targets this
        // user.
        getPresenter().setParams(user_id, nickName);
        getPresenter().refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                flag = true;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        // Ids without a matching case are ignored.
        switch (v.getId()) {
            case R.id.ll_history_mail: {
                goMailLines();
            }
            break;
            case R.id.ll_history_pi: {
                goPiLines();
            }
            break;
            case R.id.ll_history_edm: {
                goEdmLines();
            }
            break;
            case R.id.ll_history_quotation: {
                goQuotation();
            }
            break;
            case R.id.ll_history_customer: {
                goCustomerLines();
            }
            break;
            case R.id.ll_history_user: {
                goUserLines();
            }
            break;
            case R.id.subordinate_line_timeline: {
                goTimeLines();
            }
            break;
            case R.id.subordinate_line_mails: {
                goMails();
            }
            break;
        }
    }

    public void goMailLines() {
        // Each row passes the same number as its module key in the statistics. For example, the
        // mail row sends module "2" to the timeline.
        this.goTimeLines(2);
    }

    public void goPiLines() {
        this.goTimeLines(5);
    }

    public void goEdmLines() {
        this.goTimeLines(3);
    }

    public void goQuotation() {
        this.goTimeLines(4);
    }

    public void goCustomerLines() {
        this.goTimeLines(6);
    }

    public void goUserLines() {
        this.goTimeLines(7);
    }

    public void goTimeLines() {
        // Passes 0, a value that none of the six statistic rows use.
        this.goTimeLines(0);
    }

    private void goTimeLines(int module) {
        // The nickname goes under "name", not DATA_NICKNAME, and the module number is sent as a
        // String, for example "5" for the PI row.
        Intent intent = new Intent(this, SubordinateTimeLineActivity.class);
        intent.putExtra(DATA_USERID, user_id);
        intent.putExtra("name", nickName);
        intent.putExtra("module", String.valueOf(module));
        startActivity(intent);
    }

    public void goMails() {
        // Unlike the timeline, the mail list receives the nickname under DATA_NICKNAME.
        Intent intent = new Intent(this, MailListActivity.class);
        intent.putExtra(DATA_USERID, user_id);
        intent.putExtra(DATA_NICKNAME, nickName);
        startActivity(intent);
    }

    /**
     * 内部类 recycle的 adapter
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final SubordinateDetailActivity activity;
        /**
         * Index of the highlighted entry. setData resets it to 0, and a click sets it to the
         * tapped position.
         */
        private int curPositions = 0;

        Adapter(SubordinateDetailActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return activity.jsonArray == null ? 0 : activity.jsonArray.length();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final int positions = position;
            // Only the item whose position equals curPositions is marked selected. Every other
            // rebound view is cleared, so a recycled view does not keep an old highlight.
            holder.itemView.setSelected(position == curPositions);
            String strDate;
            // position comes from getItemCount, so jsonArray is not null when this runs. An
            // element that is not an object gives null and blank text.
            JSONObject jsonObject = activity.jsonArray.optJSONObject(position);
            if (jsonObject != null) {
                int date_type = jsonObject.optInt("date_type", 0);
                // Entries with date_type 1 show the week label instead of a date.
                if (date_type == 1) {
                    ((Holder) holder).textview.setText(R.string.str_week);
                } else {
                    strDate = jsonObject.optString("date", "");
                    // Short dates get the month suffix: "5" becomes "5月" and "12" becomes "12月". A
                    // value of three or more characters, such as "2016-05", is shown as is.
                    if (strDate.length() < 3) {
                        strDate += "月";
                    }
                    ((Holder) holder).textview.setText(strDate);
                }
            } else {
                ((Holder) holder).textview.setText("");
            }

            ((Holder) holder).textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This updates the six counts from the tapped entry, then rebinds every item
                    // so the old highlight clears and the new one is set.
                    setStatistics(activity.jsonArray.optJSONObject(positions));
                    curPositions = positions;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the inflated view itself.
            return new Holder(activity, LayoutInflater.from(parent.getContext()).inflate(Holder.LAYOUT_ID,
                    parent, false));
        }

    }

    /**
     * 内部类 recycle的 holder
     */
    class Holder extends RecyclerView.ViewHolder {
        /**
         * The root of this layout must be a TextView, because the constructor casts itemView to
         * TextView.
         */
        public static final int LAYOUT_ID = R.layout.item_subordinate_detail;
        final SubordinateDetailActivity activity;
        public TextView textview;

        public Holder(SubordinateDetailActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            textview = (TextView) itemView;
            // Making the item clickable lets it receive the listener that onBindViewHolder
            // attaches on every bind.
            textview.setClickable(true);
        }
    }

}
