/*
 * Shows one mail from a JSON object. onCreate reads the user and mail ids from the intent, hands
 * them to the presenter and then builds the UI. Later the presenter calls either setData with the
 * mail JSON or setError. setData keeps that JSON in mail and spreads its fields over small
 * setters, and each setter fills or hides one area of the screen. setMailType must run before
 * setDetail, because setDetail reads type to decide whether the bcc row is shown. The header
 * toggles between a brief and a detailed view, and tapping the track-info row opens the full track
 * list held in mail.
 */
package cn.dramevio.boss.module.main.activity;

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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.common.BaseActivity;
import cn.dramevio.boss.module.main.presenter.MailPresenter;
import cn.dramevio.boss.module.main.views.MailView;
import cn.dramevio.boss.utils.ThrowableUtils;
import cn.dramevio.domain.repository.DataRepository;
import cn.dramevio.library.utils.DateUtil;
import cn.dramevio.library.utils.EmailAddressUtils;
import cn.dramevio.library.widget.XMultiStateView;

import com.evlarel.library.android.widget.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

@RequiresPresenter(MailPresenter.class)
public class MailActivity extends BaseActivity<MailPresenter> implements MailView {

  /**
   * Set only by setMailType; setDetail reads it so the bcc row appears only for SENDER mails.
   */
  DataRepository.MailType type;
  ActionBar actionBar;
  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(R.id.mail_mainview) NestedScrollView mMailMainview;

  @Bind(R.id.mail_subject) TextView mMailSubject;

  @Bind(R.id.mail_attribute_briefly) LinearLayout mMailAttributeBriefly;
  @Bind(R.id.mail_briefly_date) TextView mMailBrieflyDate;
  @Bind(R.id.mail_briefly_mail) TextView mMailBrieflyMail;
  @Bind(R.id.bt_detailed) TextView mBtDetailed;

  @Bind(R.id.mail_attribute_detail) TableLayout mMailAttributeDetail;
  @Bind(R.id.mail_date_text) TextView mMailDateText;
  @Bind(R.id.mail_sender_text) TextView mMailSenderText;
  @Bind(R.id.mail_receive_text) TextView mMailReceiveText;
  @Bind(R.id.mail_attribute_cc) TableRow mMailAttributeCc;
  @Bind(R.id.mail_cc) TextView mMailCc;
  @Bind(R.id.mail_attribute_bcc) TableRow mMailAttributeBcc;
  @Bind(R.id.mail_bcc) TextView mMailBcc;

  @Bind(R.id.mail_line_Distribution) LinearLayout mMailLineDistribution;
  @Bind(R.id.mail_Distribution_date) TextView mMailDistributionDate;
  @Bind(R.id.mail_Distribution_msg) TextView mMailDistributionMsg;
  @Bind(R.id.mail_line_Distributed) LinearLayout mMailLineDistributed;
  @Bind(R.id.mail_Distributed_date) TextView mMailDistributedDate;
  @Bind(R.id.mail_Distributed_msg) TextView mMailDistributedMsg;
  @Bind(R.id.mail_line_TrackInfo) LinearLayout mMailLineTrackInfo;
  @Bind(R.id.mail_TrackInfo_date) TextView mMailTrackInfoDate;
  @Bind(R.id.mail_TrackInfo_msg) TextView mMailTrackInfoMsg;

  @Bind(R.id.mail_attachment_container) LinearLayout mMailAttachmentContainer;
  @Bind(R.id.mail_content) WebView mMailContent;
  @Bind(R.id.multiStateView) XMultiStateView multiStateView;

  /**
   * Intent extra keys: user id and mail id are required by onCreate, while the title is optional
   * and only replaces the action bar title.
   */
  public static final String DATA_USERID = "user_id";
  public static final String DATA_MAIL_ID = "mail_id";
  public static final String DATA_TITLE = "title";
  /**
   * Besides going to the presenter, user_id is compared against distribute_list entries in setData
   * to decide which distribution rows apply to this user.
   */
  private String user_id = "";
  private String mail_id = "";

  /**
   * The last JSON passed to setData. It stays null until then, so onTrackInfo does nothing before
   * data arrives.
   */
  private JSONObject mail;

  /**
   * Clears and hides the container first, so a null list leaves it hidden, and so does an empty
   * list, because visibility is only turned on inside the loop. For example, two attachments give
   * two inflated rows and a visible container. Each download button opens its URL with
   * ACTION_VIEW.
   */
  private void setAttchment(List<MailView.Attchment> datas) {
    mMailAttachmentContainer.removeAllViews();
    mMailAttachmentContainer.setVisibility(View.GONE);

    if (datas == null) {
      return;
    }

    for (int i = 0; i < datas.size(); i++) {
      View view = getLayoutInflater().inflate(R.layout.layout_attachment, null);
      (((TextView) view.findViewById(R.id.mail_attachment_title))).setText(datas.get(i).getTitle());
      // The URL is stored as the button's tag, so the shared listener reads it from whichever view
      // was clicked.
      view.findViewById(R.id.mail_attachment_download).setTag(datas.get(i).getUrl());
      view.findViewById(R.id.mail_attachment_download).setOnClickListener(view1 -> {
        Uri uri = Uri.parse((String) view1.getTag());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
      });
      mMailAttachmentContainer.addView(view);
      mMailAttachmentContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The date is shown as given, while the sender string goes through
   * EmailAddressUtils.findNickName before display.
   */
  private void setBriefly(String time, String mail) {
    mMailBrieflyDate.setText(time);
    mMailBrieflyMail.setText(EmailAddressUtils.findNickName(mail));
  }

  /**
   * A viewport tag and CSS are prepended so wide mail HTML fits the screen. Listed elements are
   * capped at 100% width and long words break. The base URL is null, and the result is loaded as
   * UTF-8 HTML.
   */
  private void setContent(String content) {
    String header = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
      "user-scalable=no\" /> \n" +
      "    <style>body \n" +
      "    {padding: 15;margin: 0; word-break: break-all;} \n" +
      "    * { word-break: break-all;} \n" +
      "    div,img,table,td,ul,select,input \n" +
      "    { max-width: 100% !important;height: auto !important;width: inherit !important;}" +
      "</style>";
    mMailContent.loadDataWithBaseURL(null, header + content, "text/html", "UTF-8", null);
  }

  /**
   * The cc row is hidden when cc is empty. When bcc is empty its row is hidden; otherwise the text
   * is filled but the row is only made visible for SENDER mails.
   */
  private void setDetail(String time, String send_mail, String receive_mail, String cc,
                         String bcc) {
    mMailDateText.setText(time);
    mMailSenderText.setText(
      EmailAddressUtils.progressMail(mMailSenderText.getContext(), send_mail));
    mMailReceiveText.setText(
      EmailAddressUtils.progressMail(mMailReceiveText.getContext(), receive_mail));
    if (TextUtils.isEmpty(cc)) {
      mMailAttributeCc.setVisibility(View.GONE);
    } else {
      mMailAttributeCc.setVisibility(View.VISIBLE);
      mMailCc.setText(EmailAddressUtils.progressMail(mMailCc.getContext(), cc));
    }
    if (TextUtils.isEmpty(bcc)) {
      mMailAttributeBcc.setVisibility(View.GONE);
    } else {
      // For a RECEIVE mail the row keeps the GONE state set by setMailType, even though its text
      // is still filled.
      if (type == DataRepository.MailType.SENDER) {
        mMailAttributeBcc.setVisibility(View.VISIBLE);
      }
      mMailBcc.setText(EmailAddressUtils.progressMail(mMailBcc.getContext(), bcc));
    }
  }

  /**
   * The row is shown only when both time and message are non-empty; otherwise it is hidden.
   */
  private void setDistributed(String distributed_time, String distributed_msg) {
    if (TextUtils.isEmpty(distributed_time) || TextUtils.isEmpty(distributed_msg)) {
      mMailLineDistributed.setVisibility(View.GONE);
    } else {
      mMailLineDistributed.setVisibility(View.VISIBLE);
      mMailDistributedDate.setText(distributed_time);
      mMailDistributedMsg.setText(distributed_msg);
    }
  }

  private void setDistribution(String distribution_time, String distribution_msg) {
    if (TextUtils.isEmpty(distribution_time) || TextUtils.isEmpty(distribution_msg)) {
      mMailLineDistribution.setVisibility(View.GONE);
    } else {
      mMailLineDistribution.setVisibility(View.VISIBLE);
      mMailDistributionDate.setText(distribution_time);
      mMailDistributionMsg.setText(distribution_msg);
    }
  }

  /**
   * Only SENDER shows the bcc row; RECEIVE, any other value and null all hide it.
   */
  private void setMailType(DataRepository.MailType mailType) {
    this.type = mailType;
    if (type == DataRepository.MailType.RECEIVE) {
      mMailAttributeBcc.setVisibility(View.GONE);
    } else if (type == DataRepository.MailType.SENDER) {
      mMailAttributeBcc.setVisibility(View.VISIBLE);
    } else {
      mMailAttributeBcc.setVisibility(View.GONE);
    }
  }

  private void setSubject(String subject) {
    mMailSubject.setText(subject);
  }

  private void setTrackInfo(String last_time, String last_msg) {

    if (TextUtils.isEmpty(last_time) || TextUtils.isEmpty(last_msg)) {
      mMailLineTrackInfo.setVisibility(View.GONE);
    } else {
      mMailLineTrackInfo.setVisibility(View.VISIBLE);
      mMailTrackInfoDate.setText(last_time);
      mMailTrackInfoMsg.setText(last_msg);
    }
  }

  private void setupUI() {
    setContentView(R.layout.activity_mail);
    ButterKnife.bind(this);
    setSupportActionBar(mToolbar);
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      if (getIntent().getExtras().containsKey(DATA_TITLE)) {
        actionBar.setTitle(getIntent().getExtras().getString(DATA_TITLE));
      }
    }
    mMailAttributeBriefly.setVisibility(View.VISIBLE);
    mMailAttributeDetail.setVisibility(View.GONE);
    // The first two branches swap between the brief and detailed views. The final else catches any
    // other visibility mix and resets to the brief view.
    mBtDetailed.setOnClickListener(view -> {
      if (mMailAttributeBriefly.getVisibility() == View.VISIBLE
        && mMailAttributeDetail.getVisibility() == View.GONE) {
        mBtDetailed.setText(getString(R.string.item_activity_mail_briefly));
        mMailAttributeBriefly.setVisibility(View.GONE);
        mMailAttributeDetail.setVisibility(View.VISIBLE);
      } else if (mMailAttributeBriefly.getVisibility() == View.GONE
        && mMailAttributeDetail.getVisibility() == View.VISIBLE) {
        mBtDetailed.setText(getString(R.string.item_activity_mail_detailed));
        mMailAttributeBriefly.setVisibility(View.VISIBLE);
        mMailAttributeDetail.setVisibility(View.GONE);
      } else {
        mBtDetailed.setText(getString(R.string.item_activity_mail_detailed));
        mMailAttributeBriefly.setVisibility(View.VISIBLE);
        mMailAttributeDetail.setVisibility(View.GONE);
      }
    });
    mMailLineTrackInfo.setOnClickListener(view -> onTrackInfo());
    // JavaScript is off, caching is disabled, and pinch zoom works without on-screen controls.
    // Wide viewport with overview mode lets the page scale to fit.
    mMailContent.getSettings().setJavaScriptEnabled(false);
    mMailContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    mMailContent.getSettings().setBuiltInZoomControls(true);
    mMailContent.getSettings().setDisplayZoomControls(false);
    mMailContent.getSettings().setSupportZoom(true);
    mMailContent.getSettings().setUseWideViewPort(true);
    mMailContent.getSettings().setLoadWithOverviewMode(true);
    // Returning true stops this WebView from navigating, so the mail body stays in place while the
    // link opens in another activity.
    mMailContent.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links in the mail body open in a separate WebViewActivity
        Intent it = new Intent();
        it.setClass(MailActivity.this, WebViewActivity.class);
        it.putExtra("url", url);
        startActivity(it);
        return true;
      }

    });
    // Retry shows the loading state and asks the presenter to refresh.
    multiStateView.setOnTapToRetryClickListener(view -> {
      multiStateView.setState(MultiStateView.ContentState.LOADING);
      getPresenter().refresh();
    });
  }

  /**
   * The presenter parameters are set before setupUI. If either required extra is missing, a
   * RuntimeException ends startup, so the rest of the activity can assume both ids are present.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null
      && bundle.containsKey(DATA_USERID)
      && bundle.containsKey(DATA_MAIL_ID)) {
      user_id = bundle.getString(DATA_USERID);
      mail_id = bundle.getString(DATA_MAIL_ID);
      getPresenter().setParams(user_id, mail_id);
    } else {
      throw new RuntimeException(
        "start MailListActivity please input bundle " + "key : DATA_USEDID" + " " + "&& " +
          "DATA_MAIL_ID ");
    }
    setupUI();
  }

  /**
   * Passes track_list on as its JSON text. If mail is null or has no track_list array, nothing
   * happens.
   */
  public void onTrackInfo() {
    JSONArray trackList = mail == null ? null : mail.optJSONArray("track_list");
    if (trackList == null) {
      return;
    }
    Intent intent = new Intent();
    intent.setClass(this, MailTrackInfoActivity.class);
    intent.putExtra("track_info_list",
      trackList.toString());
    startActivity(intent);
  }

  /**
   * Switches the state view to content before filling the fields, and stores data so onTrackInfo
   * can use it later.
   */
  @Override
  public void setData(JSONObject data) {
    multiStateView.setState(MultiStateView.ContentState.CONTENT);
    mail = data;

    // A mail_type of "1" means RECEIVE; anything else, including a missing key (optString gives
    // ""), means SENDER.
    if(TextUtils.equals(mail.optString("mail_type"),"1")){
      setMailType(DataRepository.MailType.RECEIVE);
    }else{
      setMailType(DataRepository.MailType.SENDER);
    }

    //概况
    setBriefly(DateUtil.formatDateTimeShort(this,
      DateUtil.formatDateTime(mail.optString("receive_time"))),
      mail.optString("sender"));
    //详情
    StringBuilder sb = new StringBuilder();
    // Splits the comma-separated receivers and puts each on its own line. For example, "a@x,b@y"
    // becomes "a@x\nb@y". An empty receiver splits into one empty string, so the result is empty.
    for (int i = 0; i < mail.optString("receiver").split(",").length; i++) {

      sb.append(mail.optString("receiver").split(",")[i]);
      if (i != mail.optString("receiver").split(",").length - 1) {
        sb.append("\n");
      }
    }
    setDetail(DateUtil.formatDateTimeLong(this,
      DateUtil.formatDateTime(mail.optString("receive_time"))),
      mail.optString("sender"), sb.toString(),
      mail.optString("cc"),
      mail.optString("bcc"));
    //邮件标题
    setSubject(mail.optString("subject"));
    // Sets the activity title to the raw sender string.
    setTitle(mail.optString("sender"));
    //附件列表
    JSONArray arr = mail.optJSONArray("attachment_list");
    // setAttchment runs only when attachment_list is an array. Otherwise the container keeps
    // whatever state it already had.
    if (arr != null) {
      List<MailView.Attchment> attchments = new ArrayList<>();
      for (int i = 0; i < arr.length(); i++) {
        MailView.Attchment attchment = new MailView.Attchment();
        attchment.setTitle(arr.optJSONObject(i).optString("file_name"));
        attchment.setUrl(arr.optJSONObject(i).optString("file_url"));
        attchments.add(attchment);
      }
      setAttchment(attchments);
    }

    //邮件正文
    setContent(mail.optString("content"));
    //分发列表
    if ("1".equals(mail.optString("distribute_flag")) && mail.optJSONArray("distribute_list") != null && mail.optJSONArray("distribute_list").length() > 0) {
      // For each entry, a src_user_id equal to this user fills the distribution row, and a user_id
      // equal to this user fills the distributed row. When several entries match, the last one
      // wins.
      for (int i = 0; i < mail.optJSONArray("distribute_list").length(); i++) {
        if (TextUtils.equals(user_id, mail.optJSONArray("distribute_list").optJSONObject(i).optString("src_user_id"))) {
          setDistribution(DateUtil.formatDateTimeLong(this,
            DateUtil.formatDateTime(mail.optJSONArray("distribute_list").optJSONObject(i).optString("create_time"))),
            "分发给" + mail.optJSONArray("distribute_list").optJSONObject(i).optString("user_nickname"));
        }
        if (TextUtils.equals(user_id, mail.optJSONArray("distribute_list").optJSONObject(i).optString("user_id"))) {
          setDistributed(DateUtil.formatDateTimeLong(this,
            DateUtil.formatDateTime(mail.optJSONArray("distribute_list").optJSONObject(i).optString("create_time"))),
            "被" + mail.optJSONArray("distribute_list").optJSONObject(i).optString("src_user_nickname") + "分发");
        }

      }
    }

    //追踪信息
    if (mail.optJSONObject("track_info") != null) {
      // Runs only when track_info is an object. An empty last_view_country, or an empty formatted
      // time, hides the row through setTrackInfo.
      setTrackInfo(DateUtil.formatDateTimeLong(this,
        DateUtil.formatDateTime(mail.optJSONObject("track_info").optString("last_view_time"))),
        mail.optJSONObject("track_info").optString("last_view_country"));
    }


  }

  /**
   * Passes the error and the state view to ThrowableUtils.disposeThrowable.
   */
  @Override
  public void setError(Throwable e) {
    ThrowableUtils.disposeThrowable(multiStateView, e);
  }
}
