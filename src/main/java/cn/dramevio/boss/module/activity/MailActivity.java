/*
 * Shows a single mail. onCreate reads a user id and a mail id from the launch extras, passes them
 * to MailPresenter, then inflates and wires the layout. When setData receives the mail as a JSON
 * object, it stores it in mail and hands its fields to the setter helpers. These fill text views,
 * show or hide optional rows, rebuild the attachment rows and load the body into a web view, and
 * then the progress panel is swapped for the main view. setDetail reads the type field that
 * setMailType writes, so setMailType must run first. Attachment rows carry their URL in the view
 * tag, and the track-info row reads the stored mail when it is tapped.
 */
package cn.dramevio.boss.module.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.presenter.MailPresenter;
import cn.dramevio.boss.module.views.MailView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.module.mail.repository.MailRepository.MailType;
import cn.dramevio.library.utils.DateUtil;
import cn.dramevio.library.utils.EmailAddressUtils;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(MailPresenter.class)
public class MailActivity extends BaseActivity<MailPresenter> implements MailView {

    /**
     * Holds the last mail passed to setData. It is null until then, and onTrackInfo checks for
     * that before opening the track list.
     */
    private JSONObject mail;
    /**
     * Both ids start empty and are replaced from the extras in onCreate. setData also compares
     * user_id with the distribute_list entries.
     */
    private String user_id = "";
    private String mail_id = "";
    /**
     * Extra keys. onCreate requires the first two, and setupUI reads the title only when it is
     * present.
     */
    public static final String DATA_USERID = "user_id";
    public static final String DATA_MAIL_ID = "mail_id";
    public static final String DATA_TITLE = "title";
    /**
     * Written only by setMailType and read by setDetail to decide whether the bcc row may appear.
     */
    MailType type;
    /**
     * Null when no support action bar is set, which is why setupUI checks it before configuring.
     */
    ActionBar actionBar;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.mail_progress)
    RelativeLayout mMailProgress;
    /**
     * setRefresh shows exactly one of this view and the progress panel.
     */
    @Bind(R.id.mail_mainview)
    NestedScrollView mMailMainview;

    //title
    @Bind(R.id.mail_subject)
    TextView mMailSubject;

    /**
     * The brief and detail headers are alternatives, and onDetailedToggle keeps exactly one of
     * them visible.
     */
    @Bind(R.id.mail_attribute_briefly)
    LinearLayout mMailAttributeBriefly;
    @Bind(R.id.mail_briefly_date)
    TextView mMailBrieflyDate;
    @Bind(R.id.mail_briefly_mail)
    TextView mMailBrieflyMail;
    @Bind(R.id.mail_bt_detailed)
    TextView mBtDetailed;
    @Bind(R.id.mail_attribute_detail)
    TableLayout mMailAttributeDetail;
    @Bind(R.id.mail_date_text)
    TextView mMailDateText;
    @Bind(R.id.mail_sender_text)
    TextView mMailSenderText;
    @Bind(R.id.mail_receive_text)
    TextView mMailReceiveText;
    /**
     * When the cc or bcc text is empty, the whole row is hidden rather than showing an empty
     * label.
     */
    @Bind(R.id.mail_attribute_cc)
    TableRow mMailAttributeCc;
    @Bind(R.id.mail_cc)
    TextView mMailCc;
    @Bind(R.id.mail_attribute_bcc)
    TableRow mMailAttributeBcc;
    @Bind(R.id.mail_bcc)
    TextView mMailBcc;

    @Bind(R.id.mail_line_distribution)//分发line
            LinearLayout mMailLineDistribution;
    @Bind(R.id.mail_distribution_date)
    TextView mMailDistributionDate;
    @Bind(R.id.mail_distribution_msg)
    TextView mMailDistributionMsg;
    @Bind(R.id.mail_line_distributed)//被分发line
            LinearLayout mMailLineDistributed;
    @Bind(R.id.mail_distributed_date)
    TextView mMailDistributedDate;
    @Bind(R.id.mail_distributed_msg)
    TextView mMailDistributedMsg;
    @Bind(R.id.mail_line_track_info)//被跟中line
            LinearLayout mMailLineTrackInfo;
    @Bind(R.id.mail_track_info_date)
    TextView mMailTrackInfoDate;
    @Bind(R.id.mail_track_info_msg)
    TextView mMailTrackInfoMsg;
    /**
     * setAttchment refills this on each setData that carries an attachment list, and each child
     * row holds its attachment URL in a tag.
     */
    @Bind(R.id.mail_attachment_container)
    LinearLayout mMailAttachmentContainer;

    @Bind(R.id.mail_content)
    WebView mMailContent;

    private void addAttchment(MailView.Attchment attchment) {
        View attachmentView = getLayoutInflater().inflate(R.layout.layout_mail_attachment, null);
        ((TextView) attachmentView.findViewById(R.id.mail_attachment_title)).setText(attchment.getTitle());
        // onAttachmentClick reads this URL back when the row is tapped.
        attachmentView.findViewById(R.id.mail_attachment).setTag(attchment.getUrl());
        attachmentView.findViewById(R.id.mail_attachment).setOnClickListener(v -> onNewAttachmentClick(v));
        mMailAttachmentContainer.addView(attachmentView);
    }

    private void clearAttchment() {
        mMailAttachmentContainer.removeAllViews();
    }

    /**
     * The tag is the attachment URL stored when the row was inflated. The intent names the browser
     * activity first, and any handler is used when that activity is not installed.
     */
    final void onNewAttachmentClick(View v) {
        onAttachmentClick(v);
    }

    final void onAttachmentClick(View v) {
        String url = (String) v.getTag();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        // Naming a class makes the intent explicit, so startActivity throws if that package is
        // absent instead of falling back to another handler.
        intent.setClassName("com.android.browser",
                "com.android.browser.BrowserActivity");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the component turns this back into an implicit VIEW intent. resolveActivity
            // returns null when nothing can open the URL, and in that case the tap does nothing
            // instead of throwing a second time.
            intent.setComponent(null);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    final void onDetailedToggle(View v) {
        // With the brief header showing and the detail header gone, this switches to detail and
        // relabels the button with the mail_briefly string. The next branch does the reverse.
        if (mMailAttributeBriefly.getVisibility() == View.VISIBLE && mMailAttributeDetail.getVisibility() == View.GONE) {
            mBtDetailed.setText(getString(R.string.mail_briefly));
            mMailAttributeBriefly.setVisibility(View.GONE);
            mMailAttributeDetail.setVisibility(View.VISIBLE);
        } else if (mMailAttributeBriefly.getVisibility() == View.GONE && mMailAttributeDetail.getVisibility() == View.VISIBLE) {
            mBtDetailed.setText(getString(R.string.mail_detailed));
            mMailAttributeBriefly.setVisibility(View.VISIBLE);
            mMailAttributeDetail.setVisibility(View.GONE);
        } else {
            // Any other pairing, such as both visible or both gone, falls back to the brief state,
            // so the headers and the button label cannot drift out of step.
            mBtDetailed.setText(getString(R.string.mail_detailed));
            mMailAttributeBriefly.setVisibility(View.VISIBLE);
            mMailAttributeDetail.setVisibility(View.GONE);
        }
    }

    final void onTrackInfoClick(View v) {
        onTrackInfo();
    }

    /**
     * Replaces every row with one per list entry, in list order. A null list or an empty list both
     * leave the container empty.
     */
    private void setAttchment(List<Attchment> mList) {
        if (mList != null) {
            mMailAttachmentContainer.removeAllViews();
            for (int i = 0; i < mList.size(); i++) {
                final View attachmentView = getLayoutInflater().inflate(R.layout.layout_mail_attachment, null);
                ((TextView) attachmentView.findViewById(R.id.mail_attachment_title)).setText(mList.get(i).getTitle());
                attachmentView.findViewById(R.id.mail_attachment).setTag(mList.get(i).getUrl());
                attachmentView.findViewById(R.id.mail_attachment).setOnClickListener(v -> onAttachmentClick(v));
                mMailAttachmentContainer.addView(attachmentView);
            }
        } else {
            mMailAttachmentContainer.removeAllViews();
        }
    }

    private void setBriefly(String mailBrieflyDate, String mailBrieflyMail) {
        mMailBrieflyDate.setText(mailBrieflyDate);
        // The address string goes through EmailAddressUtils.findNickName before display, while the
        // date is shown as given.
        mMailBrieflyMail.setText(EmailAddressUtils.findNickName(mailBrieflyMail));
    }

    private void setContent(String mailContent) {
        // This prefix sets the viewport to the device width without user scaling and removes the
        // body margin. It caps divs, images, tables and form elements at 100% width with auto
        // height, and breaks long words anywhere.
        String data = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\" /> \n    " +
                "<style>body \n    {padding: 15;margin: 0; word-break: break-all;} \n    " +
                "* { word-break: break-all;} \n    div,img,table,td,ul,select,input \n    { max-width: 100% !important;height: auto !important;width: inherit !important;}</style>";
        mailContent = data + mailContent;
        // With a null base URL, the text/html MIME type and UTF-8, the combined string is loaded
        // as the page itself.
        mMailContent.loadDataWithBaseURL(null, mailContent, "text/html", "UTF-8", null);
    }

    private void setDetail(String mailDateText, String mailSenderText, String mailReceiveText, String mailCc, String mailBcc) {
        mMailDateText.setText(mailDateText);
        mMailSenderText.setText(EmailAddressUtils.progressMail(mMailSenderText.getContext(), mailSenderText));
        mMailReceiveText.setText(EmailAddressUtils.progressMail(mMailReceiveText.getContext(), mailReceiveText));
        if (TextUtils.isEmpty(mailCc)) {
            mMailAttributeCc.setVisibility(View.GONE);
        } else {
            mMailAttributeCc.setVisibility(View.VISIBLE);
            mMailCc.setText(EmailAddressUtils.progressMail(mMailCc.getContext(), mailCc));
        }
        if (TextUtils.isEmpty(mailBcc)) {
            mMailAttributeBcc.setVisibility(View.GONE);
        } else {
            // The bcc row is revealed only for SENDER. For any other type it stays hidden as
            // setMailType left it, although its text is still filled in.
            if (type == MailType.SENDER) {
                mMailAttributeBcc.setVisibility(View.VISIBLE);
            }
            mMailBcc.setText(EmailAddressUtils.progressMail(mMailBcc.getContext(), mailBcc));
        }
    }

    private void setDistributed(String mailDistributedDate, String mailDistributedMsg) {
        // The line shows only when both the date and the message are non-empty. If either is
        // empty, the whole line is hidden.
        if (!TextUtils.isEmpty(mailDistributedDate) && !TextUtils.isEmpty(mailDistributedMsg)) {
            mMailLineDistributed.setVisibility(View.VISIBLE);
            mMailDistributedDate.setText(mailDistributedDate);
            mMailDistributedMsg.setText(mailDistributedMsg);
        } else {
            mMailLineDistributed.setVisibility(View.GONE);
        }
    }

    private void setDistribution(String mailDistributionDate, String mailDistributionMsg) {
        if (!TextUtils.isEmpty(mailDistributionDate) && !TextUtils.isEmpty(mailDistributionMsg)) {
            mMailLineDistribution.setVisibility(View.VISIBLE);
            mMailDistributionDate.setText(mailDistributionDate);
            mMailDistributionMsg.setText(mailDistributionMsg);
        } else {
            mMailLineDistribution.setVisibility(View.GONE);
        }
    }

    /**
     * RECEIVE and any type other than SENDER hide the bcc row, so setDetail can reveal it only for
     * SENDER.
     */
    private void setMailType(MailType type) {
        this.type = type;
        if (this.type == MailType.RECEIVE) {
            mMailAttributeBcc.setVisibility(View.GONE);
        } else if (this.type == MailType.SENDER) {
            mMailAttributeBcc.setVisibility(View.VISIBLE);
        } else {
            mMailAttributeBcc.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the progress panel and hides the content, and false does the opposite. setData
     * ends by calling this with false.
     */
    private void setRefresh(boolean isRefresh) {
        if (isRefresh) {
            mMailMainview.setVisibility(View.GONE);
            mMailProgress.setVisibility(View.VISIBLE);
        } else {
            mMailMainview.setVisibility(View.VISIBLE);
            mMailProgress.setVisibility(View.GONE);
        }
    }

    private void setSubject(String mailSubject) {
        mMailSubject.setText(mailSubject);
    }

    private void setTrackInfo(String lastViewDate, String lastViewCountry) {
        // Both values must be non-empty for the row to show. setData calls this only when a
        // track_info object exists.
        if (!TextUtils.isEmpty(lastViewDate) && !TextUtils.isEmpty(lastViewCountry)) {
            mMailLineTrackInfo.setVisibility(View.VISIBLE);
            mMailTrackInfoDate.setText(lastViewDate);
            mMailTrackInfoMsg.setText(lastViewCountry);
        } else {
            mMailLineTrackInfo.setVisibility(View.GONE);
        }
    }

    private void setupUI() {
        // ButterKnife.bind must come after setContentView, because it looks up views in the
        // content just set, and each field used below depends on it.
        setContentView(R.layout.activity_mail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // getExtras is non-null here because onCreate throws before setupUI when the extras
            // are missing.
            if (getIntent().getExtras().containsKey(DATA_TITLE)) {
                actionBar.setTitle(getIntent().getExtras().getString(DATA_TITLE));
            }
        }
        mMailAttributeBriefly.setVisibility(View.VISIBLE);
        mMailAttributeDetail.setVisibility(View.GONE);
        mBtDetailed.setOnClickListener(v -> onDetailedToggle(v));
        mMailLineTrackInfo.setOnClickListener(v -> onTrackInfoClick(v));
        // JavaScript is turned off and the cache is bypassed. Pinch zoom stays on with the
        // on-screen controls hidden, and the wide viewport with overview mode fits the page to the
        // screen width at first.
        mMailContent.getSettings().setJavaScriptEnabled(false);
        mMailContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mMailContent.getSettings().setBuiltInZoomControls(true);
        mMailContent.getSettings().setDisplayZoomControls(false);
        mMailContent.getSettings().setSupportZoom(true);
        mMailContent.getSettings().setUseWideViewPort(true);
        mMailContent.getSettings().setLoadWithOverviewMode(true);
        mMailContent.setWebViewClient(new WebViewClient() {
            // links inside the mail open in the in-app web view
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops this web view from navigating, so the mail body stays
                // loaded while the URL goes to WebViewActivity in the "url" extra.
                Intent intent = new Intent();
                intent.setClass(MailActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Missing extras, or a missing key for either id, stops the activity with a
        // RuntimeException before any view is set up.
        if (extras == null || (!extras.containsKey(DATA_USERID) || !extras.containsKey(DATA_MAIL_ID))) {
            throw new RuntimeException("start MailListActivity please input bundle key : DATA_USEDID && DATA_MAIL_ID ");
        }
        user_id = extras.getString(DATA_USERID);
        mail_id = extras.getString(DATA_MAIL_ID);
        // The presenter receives the ids before the layout exists. setData writes to bound views,
        // so it requires setupUI to have run before it is called.
        getPresenter().setParams(user_id, mail_id);
        setupUI();
    }

    public void onTrackInfo() {
        Intent intent = new Intent();
        intent.setClass(this, MailTrackInfoActivity.class);
        // The intent is built first but started only when a mail has arrived and carries a
        // track_list array. Otherwise the tap is ignored.
        if (mail == null || mail.optJSONArray("track_list") == null) {
            return;
        }
        // The array is passed as its JSON text in the "track_info_list" extra.
        intent.putExtra("track_info_list", mail.optJSONArray("track_list").toString());
        startActivity(intent);
    }


    @Override
    public void setData(JSONObject object) {
        mail = object;
        // A mail_type of "1" means RECEIVE. Any other value, including a missing key for which
        // optString returns an empty string, is treated as SENDER.
        if (TextUtils.equals(mail.optString("mail_type"), "1")) {
            setMailType(MailType.RECEIVE);
        } else {
            setMailType(MailType.SENDER);
        }
        // receive_time goes through DateUtil.formatDateTime and then the short form for the brief
        // line. The detail header uses the long form of the same value.
        setBriefly(DateUtil.formatDateTimeShort(this, DateUtil.formatDateTime(mail.optString("receive_time"))),
                mail.optString("sender"));
        StringBuilder receiver = new StringBuilder();
        // Comma-separated receivers become one per line, so "a@x,b@y" yields "a@x\nb@y". An empty
        // receiver splits into one empty item, which gives an empty string.
        for (int i = 0; i < mail.optString("receiver").split(",").length; i++) {
            receiver.append(mail.optString("receiver").split(",")[i]);
            if (i != mail.optString("receiver").split(",").length - 1) {
                receiver.append("\n");
            }
        }
        setDetail(DateUtil.formatDateTimeLong(this, DateUtil.formatDateTime(mail.optString("receive_time"))),
                mail.optString("sender"),
                receiver.toString(),
                mail.optString("cc"),
                mail.optString("bcc"));
        setSubject(mail.optString("subject"));
        // The window title is set to the raw sender string, not the nickname shown in the brief
        // line.
        setTitle(mail.optString("sender"));
        // If attachment_list is absent, the container keeps its current rows. Only an array that
        // is present, even an empty one, rebuilds it.
        JSONArray attachment_list = mail.optJSONArray("attachment_list");
        if (attachment_list != null) {
            List<MailView.Attchment> attchments = new ArrayList<MailView.Attchment>();
            for (int i = 0; i < attachment_list.length(); i++) {
                MailView.Attchment attchment = new MailView.Attchment();
                // optString yields an empty string for a missing file_name or file_url, so a row
                // can show an empty title or carry an empty URL.
                attchment.setTitle(attachment_list.optJSONObject(i).optString("file_name"));
                attchment.setUrl(attachment_list.optJSONObject(i).optString("file_url"));
                attchments.add(attchment);
            }
            setAttchment(attchments);
        }
        setContent(mail.optString("content"));
        // Distribution lines are considered only when distribute_flag is "1" and distribute_list
        // is non-empty.
        if (TextUtils.equals(mail.optString("distribute_flag"), "1") && mail.optJSONArray("distribute_list") != null
                && mail.optJSONArray("distribute_list").length() > 0) {
            for (int i = 0; i < mail.optJSONArray("distribute_list").length(); i++) {
                // An entry whose src_user_id equals this user fills the outgoing line with the
                // recipient's nickname. An entry whose user_id equals this user fills the incoming
                // line with the source nickname. When several entries match, the last one wins,
                // because each call overwrites the texts.
                if (TextUtils.equals(user_id, mail.optJSONArray("distribute_list").optJSONObject(i).optString("src_user_id"))) {
                    setDistribution(DateUtil.formatDateTimeLong(this, DateUtil.formatDateTime(mail.optJSONArray("distribute_list").optJSONObject(i).optString("create_time"))),
                            "分发给" + mail.optJSONArray("distribute_list").optJSONObject(i).optString("user_nickname"));
                }
                if (TextUtils.equals(user_id, mail.optJSONArray("distribute_list").optJSONObject(i).optString("user_id"))) {
                    setDistributed(DateUtil.formatDateTimeLong(this, DateUtil.formatDateTime(mail.optJSONArray("distribute_list").optJSONObject(i).optString("create_time"))),
                            "被" + mail.optJSONArray("distribute_list").optJSONObject(i).optString("src_user_nickname") + "分发");
                }
            }

        }
        // Without a track_info object, setTrackInfo is not called and the row keeps its current
        // state.
        if (mail.optJSONObject("track_info") != null) {
            setTrackInfo(DateUtil.formatDateTimeLong(this, DateUtil.formatDateTime(mail.optJSONObject("track_info").optString("last_view_time"))),
                    mail.optJSONObject("track_info").optString("last_view_country"));
        }
        // The main view is revealed only after every field has been filled.
        setRefresh(false);
    }

    @Override
    public void setError(Throwable throwable) {
        // The error is passed to ThrowableUtils with the web view as the view argument, and the
        // progress panel is not toggled here.
        ThrowableUtils.disposeThrowable(mMailContent, throwable);

    }
}
