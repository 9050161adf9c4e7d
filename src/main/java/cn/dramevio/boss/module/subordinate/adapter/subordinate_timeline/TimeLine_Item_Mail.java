/*
 * Shows one mail event in a timeline list. bindData takes one event object and fills the title,
 * time, subject, summary and attachment icon. It then sets a click on the whole row that opens
 * MailActivity for that mail. The view fields are filled by the matching ViewBinder when the
 * constructor calls ButterKnife.bind, so they exist before any bindData call. Holders are reused
 * for other rows, so each bind sets every view and replaces the listener instead of relying on
 * what a previous row left behind.
 */
package cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.MailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Mail extends RecyclerView.ViewHolder implements TimeLineBindData {

    public static final int LAYOUT_ID = R.layout.item_dashboard_mail_list;


    @Bind(R.id.item_title)
    TextView mItemTitle;
    @Bind(R.id.item_time)
    TextView mItemTime;
    @Bind(R.id.item_mail_attachment)
    ImageView mMailAttachment;
    @Bind(R.id.item_subtitle)
    TextView mItemSubtitle;
    @Bind(R.id.mail_sender_status)
    ImageView mMailSenderStatus;
    @Bind(R.id.item_summary)
    TextView mItemSummary;

    /**
     * Event codes compared against the object's node_type string; each one selects the label shown
     * in the title.
     */
    private static final String TYTPE_SENDER = "201";
    private static final String TYPE_RECEIVER = "202";
    private static final String TYPE_DELETE = "203";
    private static final String TYPE_FOREVER_DELETE = "204";

    private Context mContext;

    public TimeLine_Item_Mail(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject object, final String title) {
        // Taken from the row on each bind; it is used for date formatting and as the Intent's
        // source context.
        mContext = itemView.getContext();

        if (object == null) {
            return;
        }

        String type = null;

        String typeNum = object.optString("node_type");
        // optString gives "" for a missing key, never null, so the switch cannot throw. Any code
        // other than the four leaves type null, and the title is then cleared below.
        switch (typeNum) {
            case TYTPE_SENDER :
                type = "发送";
                break;
            case TYPE_FOREVER_DELETE :
                type = "彻底删除";
                break;
            case TYPE_DELETE :
                type = "删除";
                break;
            case TYPE_RECEIVER :
                type = "收信";
                break;
        }

        // A title shows only for the four known codes, and it shows in parentheses, for
        // example "(发送)". Otherwise it is cleared.
        if (!TextUtils.isEmpty(type)) {
            mItemTitle.setText("(" + type + ")");
        } else {
            mItemTitle.setText("");
        }

        // mail_type adds a second bracketed name after the event label. "1" appends the receiver
        // and "2" appends the sender; other values add nothing. For example, node_type "201",
        // mail_type "1" and receiver "Li" give "(发送)(Li)". With an unknown node_type the text is
        // just "(Li)".
        final String mailType = object.optJSONObject("data").optString("mail_type");

        if (TextUtils.equals("1", mailType)) {
            mItemTitle.append("(" + object.optJSONObject("data").optString("receiver") + ")");
        } else if (TextUtils.equals("2", mailType)) {
            mItemTitle.append("(" + object.optJSONObject("data").optString("sender") + ")");
        }

        // create_time is first parsed by formatDateTime, then shortened for display using the
        // context.
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(object.optString("create_time"))));

        String subject = object.optJSONObject("data").optString("subject");

        if (TextUtils.isEmpty(subject)) {
            // An empty or missing subject shows the placeholder rather than a blank line.
            mItemSubtitle.setText("(无主题)");
        } else {
            mItemSubtitle.setText(subject);
        }

        mItemSummary.setText(object.optJSONObject("data").optString("summary"));
        if (TextUtils.equals(object.optJSONObject("data").optString("attach_flag"), "1")) {
            mMailAttachment.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without
            // attachments line up.
            mMailAttachment.setVisibility(View.INVISIBLE);
        }
        // The sender status icon is hidden on every bind that gets past the null check.
        mMailSenderStatus.setVisibility(View.INVISIBLE);

        // The Intent is built once per bind. The listener captures this instance, so a click opens
        // the mail and user ids read at bind time, together with the caller's title.
        final Intent intent = new Intent(mContext, MailActivity.class);

        intent.putExtra("user_id", object.optJSONObject("create_user_info").optString("user_id"));
        intent.putExtra("mail_id", object.optJSONObject("data").optString("mail_id"));
        intent.putExtra("title", title);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(intent);
            }
        });

    }
}
