/*
 * Shows one mail event in a timeline list. The constructor binds the views with ButterKnife, and
 * bindData fills them from a JSON node: an action label from node_type, the time and counterpart
 * address, the subject, the summary, an attachment marker and a delivery status image. It also
 * sets a row click that starts MailActivity with the creator's user id, the mail id and the
 * caller's title. RecyclerView reuses the holder, so each bindData call overwrites the views and
 * listener it reaches.
 */
package cn.dramevio.boss.module.adapter.viewholder.subordinate_timeline;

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
import cn.dramevio.boss.module.activity.MailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Mail extends RecyclerView.ViewHolder implements TimeLineBindData {
    public static final int LAYOUT_ID = 2130968701;

    /**
     * These node_type codes pick the action label shown in mItemTitle, and any other code leaves
     * the title text as it was.
     */
    private static final String TYTPE_SENDER = "201";//发送邮件
    private static final String TYPE_RECEIVER = "202";//接受邮件
    private static final String TYPE_DELETE = "203";//删除邮件
    private static final String TYPE_FOREVER_DELETE = "204";//彻底删除
    @Bind(R.id.item_title)
    TextView mItemTitle;

    @Bind(R.id.item_time)
    TextView mItemTime;

    @Bind(R.id.mail_attachment)
    ImageView mMailAttachment;

    @Bind(R.id.item_subtitle)
    TextView mItemSubtitle;

    @Bind(R.id.mail_sender_status)
    ImageView mMailSenderStatus;

    @Bind(R.id.item_summary)
    TextView mItemSummary;


    /**
     * Refreshed from itemView on every bind, then used for date formatting and as the context of
     * the click intent.
     */
    private Context mContext;

    public TimeLine_Item_Mail(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject jsonObject, String title) {
        mContext = itemView.getContext();
        // A null node skips every update, including the click listener.
        if (jsonObject != null) {
            String nodeType = jsonObject.optString("node_type");
            String type = null;
            // Example: node_type "202" picks 收信, so the title reads "(收信)".
            switch (nodeType) {
                case TYTPE_SENDER://发送邮件
                    type = "发送";
                    break;
                case TYPE_RECEIVER://接受邮件
                    type = "收信";
                    break;
                case TYPE_DELETE://删除邮件
                    type = "删除";
                    break;
                case TYPE_FOREVER_DELETE://彻底删除
                    type = "彻底删除";
                    break;
            }
            if (!TextUtils.isEmpty(type)) {
                mItemTitle.setText("(" + type + ")");
            }
            // mail_type decides which address follows the time. "1" appends receiver, "2" appends
            // sender, and any other value appends nothing.
            String mailType = jsonObject.optJSONObject("data").optString("mail_type");
            // The time is set first because the append calls below add to this text rather than
            // replacing it.
            mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));
            if (TextUtils.equals("1", mailType)) {
                mItemTime.append("(" + jsonObject.optJSONObject("data").optString("receiver") + ")");
            } else if (TextUtils.equals("2", mailType)) {
                mItemTime.append("(" + jsonObject.optJSONObject("data").optString("sender") + ")");

            }

            mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("subject"));
            mItemSummary.setText(jsonObject.optJSONObject("data").optString("summary"));
            String data_json = jsonObject.optJSONObject("data").optString("attach_flag");
            // Only attach_flag "1" shows the attachment marker. INVISIBLE rather than GONE keeps
            // its space, so the row layout does not shift.
            if (TextUtils.equals(data_json, "1")) {
                mMailAttachment.setVisibility(View.VISIBLE);
            } else {
                mMailAttachment.setVisibility(View.INVISIBLE);
            }
            // The status image appears only for mail_type "2". A send_status other than "2" picks
            // one image. For send_status "2", open_flag "1" picks a second image and any other
            // value picks a third.
            if (TextUtils.equals(jsonObject.optJSONObject("data").optString("mail_type"), "2")) {
                mMailSenderStatus.setVisibility(View.VISIBLE);
                String text_data = jsonObject.optJSONObject("data").optString("send_status");
                if (!TextUtils.equals(text_data, "2")) {
                    mMailSenderStatus.setImageResource(2130837621);
                } else {
                    String sender_json_flag = jsonObject.optJSONObject("data").optString("open_flag");
                    if (TextUtils.equals(sender_json_flag, "1")) {
                        mMailSenderStatus.setImageResource(2130837619);

                    } else {
                        mMailSenderStatus.setImageResource(2130837620);
                    }
                }
            } else {
                mMailSenderStatus.setVisibility(View.INVISIBLE);
            }


            // The intent is built once per bind and captured as final by the listener, so a tap
            // opens the mail from the bind that created that listener.
            final Intent intent = new Intent(mContext, MailActivity.class);
            intent.putExtra("user_id", jsonObject.optJSONObject("create_user_info").optString("user_id"));
            intent.putExtra("mail_id", jsonObject.optJSONObject("data").optString("mail_id"));
            intent.putExtra("title", title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
