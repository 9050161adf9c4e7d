/*
 * Shows one mail entry in a customer timeline: sender name, shortened creation time, subject
 * (falling back to "(无主题)"), summary, an attachment marker, an icon chosen by node_type, and, for
 * mail_type "2", a sending or opened status icon. Tapping the row opens MailActivity with the
 * creator's user_id, the mail_id and the page title. The Intent is built during binding, so it
 * carries the values of the entry bound last.
 */
package cn.dramevio.boss.module.adapter.viewholder.customer_timeline;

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
    /**
     * These node_type codes choose the status icon. Any other value, including a missing one,
     * hides the icon.
     */
    private static final String TYPE_RECEIVER = "202";
    private static final String TYTPE_SENDER = "201";
    @Bind(R.id.item_status)
    ImageView mItemStatus;
    @Bind(R.id.item_title)
    TextView mItemTitle;
    @Bind(R.id.item_time)
    TextView mItemTime;
    @Bind(R.id.item_subtitle)
    TextView mItemSubtitle;
    @Bind(R.id.item_summary)
    TextView mItemSummary;
    @Bind(R.id.mail_attachment)
    ImageView mMailAttachment;
    @Bind(R.id.mail_sender_status)
    ImageView mMailSenderStatus;
    public static final int LAYOUT_ID = 2130968610;
    private Context mContext;

    public TimeLine_Item_Mail(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject entity, String title) {

        mContext = itemView.getContext();
        // When entity is null, no view or listener is touched.
        if (entity != null) {

            // Past the null check, the entity still needs "create_user_info" and "data" objects,
            // because optJSONObject returns null for a missing key.
            mItemTitle.setText(entity.optJSONObject("create_user_info").optString("name"));
            mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(entity.optString("create_time"))));
            String subtitle = entity.optJSONObject("data").optString("subject");
            if (TextUtils.isEmpty(subtitle)) {
                mItemSubtitle.setText("(无主题)");
            } else {
                mItemSubtitle.setText(subtitle);
            }
            mItemSummary.setText(entity.optJSONObject("data").optString("summary"));

            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without
            // attachments line up the same.
            if (TextUtils.equals(entity.optJSONObject("data").optString("attach_flag"), "1")) {
                mMailAttachment.setVisibility(View.VISIBLE);
            } else {
                mMailAttachment.setVisibility(View.INVISIBLE);
            }

            mItemStatus.setVisibility(View.VISIBLE);
            // The fallback "" falls to the default branch. For example, node_type "201" shows the
            // sender icon, "202" shows the receiver icon, and "300" hides the icon.
            switch (entity.optString("node_type", "")) {
                case TYTPE_SENDER:
                    mItemStatus.setImageResource(2130837597);
                    break;
                case TYPE_RECEIVER:
                    mItemStatus.setImageResource(2130837596);
                    break;
                default:
                    mItemStatus.setVisibility(View.INVISIBLE);
                    break;
            }

            // This is a three-state icon for mail_type "2". A send_status other than "2" means
            // still sending. Once send_status is "2", the icon is chosen by open_flag: "1" means
            // viewed, anything else means not viewed.
            if (TextUtils.equals(entity.optJSONObject("data").optString("mail_type"), "2")) {
                mMailSenderStatus.setVisibility(View.VISIBLE);
                if (TextUtils.equals(entity.optJSONObject("data").optString("send_status"), "2")) {
                    //打开状态
                    if (TextUtils.equals(entity.optJSONObject("data").optString("open_flag"), "1")) {
                        //浏览过
                        mMailSenderStatus.setImageResource(2130837619);
                    } else {
                        //未浏览
                        mMailSenderStatus.setImageResource(2130837620);
                    }
                } else {
                    //发送中
                    mMailSenderStatus.setImageResource(2130837621);
                }
            } else {
                mMailSenderStatus.setVisibility(View.INVISIBLE);
            }

            // The extras are read from the entity now, not at click time. A new listener replaces
            // the old one on each bind.
            final Intent intent = new Intent(mContext, MailActivity.class);
            intent.putExtra("user_id", entity.optJSONObject("create_user_info").optString("user_id"));
            intent.putExtra("mail_id", entity.optJSONObject("data").optString("mail_id"));
            intent.putExtra("title", title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's own context starts the activity. This is the same context the
                    // intent was built with, taken from itemView.
                    v.getContext().startActivity(intent);
                }
            });
        }
    }
}
