/*
 * Renders one mail entry of a customer timeline from a JSON object. node_type picks the header
 * wording and the status icon: received, sent, or anything else, which blanks the header and hides
 * the icon. It then fills in the time, the subject or a no-subject placeholder, the summary and
 * the attachment icon. Tapping the row opens MailActivity with the creator's user id, the mail id
 * and the title.
 */
package cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline;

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

    /**
     * node_type is read as a string and matched against these two values. Any other value, or a
     * missing node_type, falls to the default branches.
     */
    private static final String TYPE_RECEIVER = "202";
    private static final String TYTPE_SENDER = "201";
    public static final int LAYOUT_ID = R.layout.item_timeline_mail;

    @Bind(R.id.item_status)
    ImageView mItemStatus;
    @Bind(R.id.item_title)
    TextView mItemTitle;
    @Bind(R.id.item_titlelast)
    TextView itemTitlelast;
    @Bind(R.id.item_time)
    TextView mItemTime;
    @Bind(R.id.iv_mail_attachment)
    ImageView mMailAttachment;
    @Bind(R.id.item_subtitle)
    TextView mItemSubtitle;
    @Bind(R.id.iv_mail_sender_status)
    ImageView mMailSenderStatus;
    @Bind(R.id.item_summary)
    TextView mItemSummary;
    private Context mContext;

    public TimeLine_Item_Mail(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject data, String title) {
        mContext = itemView.getContext();

        // The context is read before this check, but no view is touched until after it, so a null
        // entry leaves the row showing whatever it last displayed.
        if (data == null) return;
        // Both header views are made visible first, because for a recycled holder the default
        // branch below may have hidden the status icon for an earlier entry.
        mItemStatus.setVisibility(View.VISIBLE);
        itemTitlelast.setVisibility(View.VISIBLE);
        switch (data.optString("node_type", "")) {
            case TYPE_RECEIVER:
                mItemTitle.setText(data.optJSONObject("create_user_info").optString("name"));
                String customerName = TextUtils.isEmpty(data.optJSONObject("customer_info").optString("name")) ? data.optJSONObject("customer_info").optString("email") : data.optJSONObject("customer_info").optString("name");
                itemTitlelast.setText(" 收到" + customerName + "的邮件");
                break;

            case TYTPE_SENDER:
                mItemTitle.setText(data.optJSONObject("create_user_info").optString("name"));

                String customerName1 = TextUtils.isEmpty(data.optJSONObject("customer_info").optString("name")) ? data.optJSONObject("customer_info").optString("email") : data.optJSONObject("customer_info").optString("name");
                itemTitlelast.setText(" 发送给" + customerName1);
                break;

            default:
                mItemStatus.setVisibility(View.INVISIBLE);
                mItemTitle.setText("");
                itemTitlelast.setText("");
                break;
        }
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(data.optString("create_time"))));
        String m_title = data.optJSONObject("data").optString("subject");

        if (TextUtils.isEmpty(m_title)) {
            mItemSubtitle.setText("(无主题)");
        } else {
            mItemSubtitle.setText(m_title);
        }
        mItemSummary.setText(data.optJSONObject("data").optString("summary"));

        // Only an attach_flag of exactly "1" shows the attachment icon. INVISIBLE rather than GONE
        // keeps its space reserved, so the row layout does not shift.
        if (TextUtils.equals(data.optJSONObject("data").optString("attach_flag"), "1")) {
            mMailAttachment.setVisibility(View.VISIBLE);
        } else {
            mMailAttachment.setVisibility(View.INVISIBLE);
        }
        // The icon is made visible again, and the same node_type choice is made a second time,
        // here to pick the received or sent icon. The default case hides the icon.
        mItemStatus.setVisibility(View.VISIBLE);
        switch (data.optString("node_type", "")) {
            case TYPE_RECEIVER:
                mItemStatus.setImageResource(R.mipmap.t2_icon_mail_received);
                break;
            case TYTPE_SENDER:
                mItemStatus.setImageResource(R.mipmap.t2_icon_mail_send);
                break;
            default:
                mItemStatus.setVisibility(View.INVISIBLE);
                break;
        }

        //不显示邮件发送状态
        mMailSenderStatus.setVisibility(View.INVISIBLE);

        // The intent is built on each bind and captured by the listener, so its extras are those
        // of the entry bound at that time. Setting a new listener replaces the handler from a
        // previously bound entry.
        final Intent intent = new Intent(mContext, MailActivity.class);
        intent.putExtra("user_id", data.optJSONObject("create_user_info").optString("user_id"));
        intent.putExtra("mail_id", data.optJSONObject("data").optString("mail_id"));
        intent.putExtra("title", title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(intent);
            }
        });
    }
}
