/*
 * Shows the details of one remark. onCreate requires a remark id extra, gives it to the presenter
 * and starts a refresh, then inflates and binds the layout. The presenter reports back through the
 * view methods. setData spreads the JSON over the title, time, author, customer block, HTML
 * content and attachment rows. setError hands the failure to the multi-state view. Tapping retry
 * there shows loading and refreshes again.
 */
package cn.dramevio.boss.module.main.activity;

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
import cn.dramevio.boss.module.main.presenter.RemarkPresenter;
import cn.dramevio.boss.module.main.views.RemarkView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;
import com.evlarel.library.utils.EmailUtils;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(RemarkPresenter.class)
public class RemarkActivity extends BaseActivity<RemarkPresenter> implements RemarkView {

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
    @Bind(R.id.multi_state)
    XMultiStateView multiStateView;
    @Bind(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @Bind(R.id.tv_user_email)
    TextView tvUserEmail;
    @Bind(R.id.customer_container)
    LinearLayout customerContainer;

    ActionBar actionBar;

    @Override
    public void addAttachment(JSONObject file) {
        // optJSONObject yields null for an entry that is not an object, so such entries add no
        // row.
        if (file == null) return;
        View convertView = getLayoutInflater().inflate(R.layout.item_attachment, null);
        TextView tv_name = ((TextView) convertView.findViewById(R.id.tv_attachment_name));
        tv_name.setText(file.optString("name", ""));
        // The URL is kept in the button's tag so the click handler can read it back. A file
        // without a url gets an empty tag.
        convertView.findViewById(R.id.btn_download_attachment).setTag(file.optString("url", ""));
        convertView.findViewById(R.id.btn_download_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = (String) view.getTag();
                // An empty URL makes the button do nothing.
                if (TextUtils.isEmpty(url)) return;
                Uri uri = Uri.parse(url);
                // Hands the URL to whichever app handles ACTION_VIEW for it, such as a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            }
        });
        attachmentContainer.addView(convertView);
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
        if (bundle == null || !bundle.containsKey(REMARK_ID)) {
            throw new RuntimeException("start RemarkActivity please input bundle key : REMARK_ID ");
        }
        // The id is set before refresh, so the request loads this remark.
        getPresenter().setParams(bundle.getString(REMARK_ID));
        getPresenter().refresh();

        setContentView(R.layout.activity_remark);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // This placeholder title stays until setData finds company_info.
            actionBar.setTitle("备注详情");
        }

        multiStateView.setOnTapToRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view switches to loading before the request, and setData switches it back to
                // content.
                multiStateView.setState(MultiStateView.ContentState.LOADING);
                getPresenter().refresh();
            }
        });
    }

    @Override
    public void setContent(String content) {
        // The content is parsed as HTML, so its tags render as formatting rather than as text.
        mTvContent.setText(Html.fromHtml(content));
    }

    @Override
    public void setCustomerInfo(String nickname, String email) {
        tvCustomerNickname.setText(nickname);
        tvCustomerEmail.setText(email);
        customerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(JSONObject data) {
        multiStateView.setState(MultiStateView.ContentState.CONTENT);
        // Every field uses opt lookups, so a missing key gives null or an empty string instead of
        // throwing.
        JSONObject companyInfo = data.optJSONObject("company_info");
        if (companyInfo != null) {
            actionBar.setTitle(companyInfo.optString("name"));
        }
        setTime(data.optString("create_time"));
        JSONObject createUserInfo = data.optJSONObject("create_user_info");
        if (createUserInfo != null) {
            setUserInfo(
                    createUserInfo.optString("nickname")
                    , createUserInfo.optString("email"));
        }


        JSONObject customer = data.optJSONObject("customer_info");
        if (customer != null) {
            // When the customer's name is empty, the label falls back to a nickname that
            // EmailUtils derives from the email.
            setCustomerInfo(
                    TextUtils.isEmpty(customer.optString("name"))
                            ? EmailUtils.findNickName(customer.optString("email"))
                            : customer.optString("name"),
                    customer.optString("email"));
        } else {
            // Without customer_info, the whole customer block is hidden.
            hideCustomerInfo();
        }

        setContent(data.optString("content"));
        JSONArray files = data.optJSONArray("file_list");
        // Rows are cleared only when file_list is present, so a reply without it keeps the rows
        // from before.
        if (files != null) {
            clearAttachment();
            for (int i = 0; i < files.length(); i++) {
                addAttachment(files.optJSONObject(i));
            }

        }
    }

    @Override
    public void setError(Throwable throwable) {
        // ThrowableUtils presents the failure on the multi-state view, where the retry tap starts
        // a new refresh.
        ThrowableUtils.disposeThrowable(multiStateView, throwable);
    }

    @Override
    public void setTime(String time) {
        mTvTime.setText(time);
    }

    @Override
    public void setUserInfo(String nickname, String email) {
        tvUserNickname.setText(nickname);
        tvUserEmail.setText(email);
    }
}
