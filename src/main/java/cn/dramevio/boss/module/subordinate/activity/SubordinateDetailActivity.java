/*
 * Shows one subordinate's profile and activity counters, and opens the screens that list that
 * activity. onCreate reads the user id, nickname, avatar and email from the launching intent,
 * builds the views, gives the id and nickname to the presenter and asks it to refresh. The
 * presenter answers through setData, which stores the stat_info array that the inner Adapter also
 * reads and fills the counters from its first entry, or through setError. Tapping a period in the
 * horizontal list reloads the counters from that entry and records its index in curPositions,
 * which is also passed on every timeline launch.
 */
package cn.dramevio.boss.module.subordinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayout;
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
import cn.dramevio.boss.module.main.activity.EmployeeActivity;
import cn.dramevio.boss.module.main.activity.MailListActivity;
import cn.dramevio.boss.module.subordinate.presenter.SubordinateDetailPresenter;
import cn.dramevio.boss.module.subordinate.views.SubordinateDetailView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.RoundTransformation;
import cn.dramevio.library.widget.XMultiStateView;

import com.bumptech.glide.Glide;
import com.evlarel.library.android.widget.MultiStateView;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The annotation names the presenter class that getPresenter returns here.
 */
@RequiresPresenter(SubordinateDetailPresenter.class)
public class SubordinateDetailActivity extends BaseActivity<SubordinateDetailPresenter> implements View.OnClickListener, SubordinateDetailView {

    /**
     * Extra keys a caller must supply; onCreate throws if any one of the four is absent.
     */
    public static final String DATA_USERID = "user_id";
    public static final String DATA_NICKNAME = "nickname";
    public static final String DATE_AVATAR = "avatar";
    public static final String DATE_EMAIL = "email";

    @Bind(R.id.tv_detail_order)
    TextView tvDetailOrder;
    @Bind(R.id.ll_detail_order)
    GridLayout llDetailOrder;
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
    @Bind(R.id.tv_detail_customer)
    TextView tvDetailCustomer;
    @Bind(R.id.ll_detail_customer)
    GridLayout llDetailCustomer;
    @Bind(R.id.tv_detail_login)
    TextView tvDetailLogin;
    @Bind(R.id.ll_detail_login)
    GridLayout llDetailLogin;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.scroll_view)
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
    @Bind(R.id.subordinate_replenish_other_line_timeline)
    LinearLayout mSubordinateLineTimeline;
    @Bind(R.id.subordinate_replenish_other_line_mails)
    LinearLayout mSubordinateLineMails;
    @Bind(R.id.info)
    LinearLayout info;
    @Bind(R.id.multiStateView)
    XMultiStateView multiStateView;

    /**
     * Created with the activity. It reads jsonArray and curPositions through this reference, so it
     * shows no items until setData fills jsonArray.
     */
    private SubordinateDetailActivity.Adapter adapter = new SubordinateDetailActivity.Adapter(this);
    private String user_id = "";
    private String nickName = "";
    private String avatar = "";
    private String email = "";

    /**
     * The stat_info entries. Each is one item in the period list and the source of the counters
     * when selected. It stays null until the first setData and is replaced on every later call,
     * possibly by null.
     */
    JSONArray jsonArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A missing key ends the launch with an exception instead of showing an empty profile. A
        // key that is present with a null value still passes.
        if (bundle == null || !bundle.containsKey(DATA_USERID) || !bundle.containsKey(DATA_NICKNAME) ||
                !bundle.containsKey(DATE_AVATAR) || !bundle.containsKey(DATE_EMAIL))
            throw new RuntimeException("start MailListActivity please input bundle key : DATA_USEDID && DATA_NICKNAME && DATE_AVATAR && DATE_EMAIL");
        user_id = bundle.getString(DATA_USERID);
        nickName = bundle.getString(DATA_NICKNAME);
        avatar = bundle.getString(DATE_AVATAR);
        email = bundle.getString(DATE_EMAIL);
        // setupUI must run before the presenter calls, because it binds the views that setData and
        // setError write to.
        setupUI();
        getPresenter().setParams(user_id, nickName);
        getPresenter().refresh();
    }

    @Override
    public void onClick(View v) {
        // Each counter panel opens the timeline with the number that setData reads its count
        // under: mail is 2 here and module key "2" there, order is 8 in both places, and so on.
        switch (v.getId()) {
            case R.id.ll_detail_mail:
                goTimeLines(2);
                break;
            case R.id.ll_detail_customer:
                goTimeLines(6);
                break;
            case R.id.ll_detail_quotation:
                goTimeLines(4);
                break;
            case R.id.ll_detail_edm:
                goTimeLines(3);
                break;
            case R.id.ll_detail_pi:
                goTimeLines(5);
                break;
            case R.id.ll_detail_order:
                goTimeLines(8);
                break;
            case R.id.subordinate_replenish_other_line_timeline:
                // The timeline row passes 0, a value that no counter panel uses.
                goTimeLines(0);
                break;
            case R.id.subordinate_replenish_other_line_mails:
                goMails();
                break;
            // The profile header opens the employee screen for the same user id.
            case R.id.info:
                Intent intent = new Intent(this, EmployeeActivity.class);
                intent.putExtra("employee_id", user_id);
                startActivity(intent);
                break;
            case R.id.ll_detail_login:
                goTimeLines(7);
                break;

        }
    }

    /**
     * The module number travels as a string, for example 8 becomes "8". curPositions, the index of
     * the selected period, is added as an int extra.
     */
    private void goTimeLines(int moduleId) {
        Intent intent = new Intent(this, SubordinateTimeLineActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("name", nickName);
        intent.putExtra("module", String.valueOf(moduleId));
        intent.putExtra("", curPositions);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupUI arrives as android.R.id.home and simply closes this
            // screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupUI() {
        // The layout must be inflated before ButterKnife.bind, which searches it for every bound
        // id.
        setContentView(R.layout.m_subordinateactivity_detailactivity);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("下属详情");
        }
        mSubordinateDetailNickname.setText(nickName);
        mTvEmail.setText(email);
        // Loads the avatar URL into the round icon. The launcher icon shows while loading and also
        // when the load fails.
        Glide.with(mSubordinateDetailIcon.getContext())
                .load(avatar)
                .placeholder(R.drawable.ic_launcher)
                .error(R.drawable.ic_launcher)
                .transform(new RoundTransformation(mSubordinateDetailIcon.getContext()))
                .into(mSubordinateDetailIcon);
        // All click targets share onClick, which dispatches on the view id.
        llDetailOrder.setOnClickListener(this);
        llDetailMail.setOnClickListener(this);
        llDetailPi.setOnClickListener(this);
        llDetailEdm.setOnClickListener(this);
        llDetailQuotation.setOnClickListener(this);
        llDetailCustomer.setOnClickListener(this);
        llDetailLogin.setOnClickListener(this);
        mSubordinateLineTimeline.setOnClickListener(this);
        mSubordinateLineMails.setOnClickListener(this);
        info.setOnClickListener(this);
        // Periods scroll sideways as a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(adapter);

        // Retry puts the view back into loading and asks the presenter again. The answer comes
        // back through setData or setError.
        multiStateView.setOnTapToRetryClickListener(v -> {
            multiStateView.setState(MultiStateView.ContentState.LOADING);
            getPresenter().refresh();
        });
    }

    public void goMails() {
        Intent intent = new Intent(this, MailListActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("nickname", nickName);
        startActivity(intent);
    }

    /**
     * true hides the counters panel but keeps its space, because INVISIBLE views still take part
     * in layout.
     */
    public void setNodata(boolean toggle) {
        if (toggle) {
            mLlStatistics.setVisibility(View.INVISIBLE);
        } else {
            mLlStatistics.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Argument order is order, mail, pi, edm, quotation, customer, login. Callers pass the values
     * of module keys 8, 2, 5, 3, 4, 6 and 7 in that order.
     */
    public void setModuleDate(String order_count,
                              String mail_count,
                              String pi_count,
                              String edm_count,
                              String quotation_count,
                              String customer_count,
                              String login_count) {
        tvDetailOrder.setText(order_count);
        tvDetailMail.setText(mail_count);
        tvDetailPi.setText(pi_count);
        tvDetailEdm.setText(edm_count);
        tvDetailQuotation.setText(quotation_count);
        tvDetailCustomer.setText(customer_count);
        tvDetailLogin.setText(login_count);
    }


    @Override
    public void setData(JSONObject jsonObject) {
        // Switching to content first takes the screen out of the loading or error state before the
        // counters are filled.
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        jsonArray = jsonObject.optJSONArray("stat_info");
        // Redraws the period list from the new array; a missing stat_info gives an empty list.
        adapter.notifyDataSetChanged();
        if (jsonArray != null && jsonArray.length() > 0) {
            // Counters start from entry 0. Any module key absent from that entry shows "0".
            JSONObject jsonObjectTemp = jsonArray.optJSONObject(0);
            if (jsonObjectTemp != null)
                setModuleDate(jsonObjectTemp.optJSONObject("module").optString("8", "0"),
                        jsonObjectTemp.optJSONObject("module").optString("2", "0"),
                        jsonObjectTemp.optJSONObject("module").optString("5", "0"),
                        jsonObjectTemp.optJSONObject("module").optString("3", "0"),
                        jsonObjectTemp.optJSONObject("module").optString("4", "0"),
                        jsonObjectTemp.optJSONObject("module").optString("6", "0"),
                        jsonObjectTemp.optJSONObject("module").optString("7", "0"));
        } else {
            // No entries at all, or no stat_info, shows zero for every counter.
            setModuleDate("0", "0", "0", "0", "0", "0", "0");
        }
        // Every successful load ends with the counters panel visible.
        setNodata(false);
    }

    @Override
    public void setError(Throwable throwable) {
        // The shared helper decides how the multi-state view shows the failure.
        ThrowableUtils.disposeThrowable(multiStateView, throwable);
    }


    /**
     * Index of the highlighted period item. It starts at 0 and is changed only by a tap in the
     * Adapter.
     */
    int curPositions = 0;

    /**
     * A null entry leaves the counters as they were; otherwise they are filled exactly as setData
     * fills them from entry 0.
     */
    final void setStatistics(JSONObject jsonObject) {
        if (jsonObject != null) {
            setModuleDate(jsonObject.optJSONObject("module").optString("8", "0"),
                    jsonObject.optJSONObject("module").optString("2", "0"),
                    jsonObject.optJSONObject("module").optString("5", "0"),
                    jsonObject.optJSONObject("module").optString("3", "0"),
                    jsonObject.optJSONObject("module").optString("4", "0"),
                    jsonObject.optJSONObject("module").optString("6", "0"),
                    jsonObject.optJSONObject("module").optString("7", "0"));
        }
    }

    /**
     * The item layout's root must itself be a TextView, since the constructor casts itemView to
     * one.
     */
    static class Holder extends RecyclerView.ViewHolder {
        public final static int LAYOUT_ID = R.layout.item_line_textview;

        public TextView textview;
        final SubordinateDetailActivity activity;

        public Holder(SubordinateDetailActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            textview = (TextView) itemView;
            // Makes the text view react to taps on its own, so the listener set in
            // onBindViewHolder receives them.
            textview.setClickable(true);
        }
    }

    static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final SubordinateDetailActivity activity;


        Adapter(SubordinateDetailActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public SubordinateDetailActivity.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(Holder.LAYOUT_ID, parent, false);
            return new SubordinateDetailActivity.Holder(activity, view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only the item at curPositions is drawn as selected.
            holder.itemView.setSelected(position == activity.curPositions);
            JSONObject jsonObject = activity.jsonArray.optJSONObject(position);
            if (jsonObject != null) {
                // date_type 1 shows the all-time label from resources. Any other type shows the
                // entry's date text.
                if (jsonObject.optInt("date_type", 0) == 1) {
                    ((SubordinateDetailActivity.Holder) holder).textview.setText(R.string.statistics_all_time);
                } else {
                    String date = jsonObject.optString("date", "");
                    // Short values get the month character appended: "12" becomes "12月", while a
                    // value of three or more characters is shown unchanged.
                    if (date.length() < 3) {
                        date = date + "月";
                    }
                    ((SubordinateDetailActivity.Holder) holder).textview.setText(date);
                }
            } else {
                ((SubordinateDetailActivity.Holder) holder).textview.setText("");
            }

            ((SubordinateDetailActivity.Holder) holder).textview.setOnClickListener(v -> {
                // position is captured when the item is bound. The tap reloads the counters from
                // that entry, makes it the selected index, and redraws every item so the highlight
                // moves.
                activity.setStatistics(activity.jsonArray.optJSONObject(position));
                activity.curPositions = position;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // Zero items until setData supplies a stat_info array.
            return activity.jsonArray == null ? 0 : activity.jsonArray.length();
        }
    }

}
