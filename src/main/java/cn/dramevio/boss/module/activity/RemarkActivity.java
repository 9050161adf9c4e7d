/*
 * Shows one remark: its time, HTML content, author, an optional customer and a list of attachment
 * links. onCreate takes the remark id from the starting intent, hands it to the RemarkPresenter
 * and calls refresh, then inflates the layout, binds the views and sets up the toolbar. The
 * RemarkView methods fill the screen, and setData spreads one JSON object across the smaller
 * setters. setError passes failures to ThrowableUtils.
 */
package cn.dramevio.boss.module.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.presenter.RemarkPresenter;
import cn.dramevio.boss.module.views.RemarkView;
import cn.dramevio.boss.utils.ThrowableUtils;

import com.evlarel.library.utils.EmailUtils;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>备注的详情页</p>
 */
@RequiresPresenter(RemarkPresenter.class)
public class RemarkActivity extends BaseActivity<RemarkPresenter> implements RemarkView {


    /**
     * Intent extra key for the remark id, read as a String; onCreate throws when the extras lack
     * it.
     */
    public static final String REMARK_ID = "remark_id";


    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.tv_time)
    TextView mTvTime;

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Bind(R.id.tv_customer_nickname)
    TextView tvCustomerNickname;

    @Bind(R.id.tv_customer_email)
    TextView tvCustomerEmail;

    @Bind(R.id.attachment_container)
    LinearLayout attachmentContainer;

    @Bind(R.id.tv_user_nickname)
    TextView tvUserNickname;

    @Bind(R.id.tv_user_email)
    TextView tvUserEmail;

    @Bind(R.id.customer_container)
    LinearLayout customerContainer;

    /**
     * Kept from onCreate so setData can later replace the title with the company name; it is null
     * if getSupportActionBar returned null.
     */
    ActionBar actionBar;

    @Override
    public void addAttachment(JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        // The row is inflated with no parent and appended to attachmentContainer. Each call adds
        // one more row, so callers clear the container first to avoid duplicates.
        View view = getLayoutInflater().inflate(R.layout.item_attachment, null);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_name);
        tvContent.setText(jsonObject.optString("name", ""));

        View btnDelete = view.findViewById(R.id.btn_delete);
        // The attachment URL rides on the button's tag so the listener can read it back from the
        // clicked view; a missing url becomes an empty string.
        btnDelete.setTag(jsonObject.optString("url", ""));
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) v.getTag();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                // Prefers one browser activity, and lets the system choose a handler when that
                // activity is not installed.
                intent.setClassName("com.android.browser",
                        "com.android.browser.BrowserActivity");

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Clearing the component turns this back into a plain VIEW intent, and the
                    // chooser lets the user pick any app that handles the URL.
                    intent.setComponent(null);
                    startActivity(Intent.createChooser(intent, null));
                }

            }
        });
        attachmentContainer.addView(view);

    }

    @Override
    public void clearAttachment() {
        attachmentContainer.removeAllViews();
    }

    @Override
    public void hideCustomerInfo() {
        customerContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Fails fast when there are no extras or no REMARK_ID key, before the presenter is
        // touched.
        if (bundle == null || !bundle.containsKey(REMARK_ID)) {
            throw new RuntimeException("start RemarkActivity please input bundle key : REMARK_ID ");
        }
        getPresenter().setParams(bundle.getString(REMARK_ID));
        getPresenter().refresh();

        // The views are bound only here, after the presenter already has the id and has been asked
        // to refresh. Callbacks that touch the bound fields depend on this bind having run.
        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("备注详情");
        }
    }

    @Override
    public void setContent(String oText) {
        mTvContent.setText(Html.fromHtml(oText));
    }


    @Override
    public void setCustomerInfo(String nickName, String email) {
        tvCustomerNickname.setText(nickName);
        tvCustomerEmail.setText(email);
        // Makes the container visible again, undoing an earlier hideCustomerInfo.
        customerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(JSONObject jsonObject) {
        JSONObject companyInfo = jsonObject.optJSONObject("company_info");
        if (companyInfo != null) {
            actionBar.setTitle(companyInfo.optString("name"));
        }
        // optString without a default gives an empty string for a missing key, so absent fields
        // show as blank text instead of failing.
        setTime(jsonObject.optString("create_time"));
        JSONObject createUserInfo = jsonObject.optJSONObject("create_user_info");
        if (createUserInfo != null) {
            setUserInfo(createUserInfo.optString("nickname")
                    , createUserInfo.optString("email")
                    );
        }
        JSONObject customerInfo = jsonObject.optJSONObject("customer_info");
        if (customerInfo != null) {
            // When the customer name is empty, the shown nickname comes from
            // EmailUtils.findNickName applied to the email; a non-empty name is used as is.
            setCustomerInfo(
                    TextUtils.isEmpty(customerInfo.optString("name")) ?
                            EmailUtils.findNickName(customerInfo.optString("email"))
                            : customerInfo.optString("name"),
                    customerInfo.optString("email"));
        } else {
            hideCustomerInfo();
        }
        setContent(jsonObject.optString("content"));
        JSONArray attachments = jsonObject.optJSONArray("file_list");
        // Old rows are cleared only when file_list is present, so a response without it leaves
        // earlier attachments on screen. Non-object entries come back null from optJSONObject, and
        // addAttachment skips them.
        if (attachments != null) {
            clearAttachment();
            for (int i = 0; i < attachments.length(); i++) {
                addAttachment(attachments.optJSONObject(i));
            }
        }

    }

    @Override
    public void setError(Throwable throwable) {
        ThrowableUtils.disposeThrowable(tvUserEmail, throwable);
    }

    @Override
    public void setTime(String oTime) {
        mTvTime.setText(oTime);
    }

    @Override
    public void setUserInfo(String nickName, String email) {
        tvUserNickname.setText(nickName);
        tvUserEmail.setText(email);
    }


}
