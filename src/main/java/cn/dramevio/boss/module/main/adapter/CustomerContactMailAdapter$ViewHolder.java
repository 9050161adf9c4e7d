/*
 * Fills one row of a customer contact mail list from a JSON record. It shows the sender, time,
 * subject and summary, marks attachments, and for one mail type shows a status icon chosen from
 * the send and open flags. A click on the row starts MailActivity with the record's user and mail
 * ids. The views are set up by ButterKnife.bind in the constructor, so bindData relies on that
 * call having run.
 */
package cn.dramevio.boss.module.main.adapter;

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

public class CustomerContactMailAdapter$ViewHolder extends RecyclerView.ViewHolder{

    public static final int LAYOUT_ID = R.layout.item_customer_contact_mail;

    @Bind(R.id.item_status)
    ImageView mItemStatus;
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

    private Context mContext;

    public CustomerContactMailAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(JSONObject jsonObject) {

        mContext = itemView.getContext();

        // A null record, which optJSONObject gives for an element that is not an object, leaves
        // the row's views and click listener as an earlier binding set them.
        if(jsonObject!=null){
            mItemTitle.setText(jsonObject.optString("sender"));
            mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));
            mItemSubtitle.setText(jsonObject.optString("subject"));
            mItemSummary.setText(jsonObject.optString("summary"));

            // The icon is shown only for an attach_flag of exactly "1". INVISIBLE, not GONE, keeps
            // the icon's space in the layout in both cases.
            if (TextUtils.equals(jsonObject.optString("attach_flag"), "1")) {
                mMailAttachment.setVisibility(View.VISIBLE);
            } else {
                mMailAttachment.setVisibility(View.INVISIBLE);
            }

            // mItemStatus is hidden for every record, whatever its fields hold.
            mItemStatus.setVisibility(View.INVISIBLE);
            // Only mail_type "2" shows the sender status icon. Any send_status other than "2"
            // selects one image; with send_status "2", open_flag "1" selects a second and any
            // other open_flag a third. For example, send_status "2" with open_flag "0" takes the
            // last branch.
            if (TextUtils.equals(jsonObject.optString("mail_type"), "2")) {
                mMailSenderStatus.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(jsonObject.optString("send_status"),"2")) {
                    mMailSenderStatus.setImageResource(2130837656);
                } else if (TextUtils.equals(jsonObject.optString("open_flag"), "1")) {
                    mMailSenderStatus.setImageResource(2130837654);
                } else {
                    mMailSenderStatus.setImageResource(2130837655);
                }
            } else {
                mMailSenderStatus.setVisibility(View.INVISIBLE);
            }

            // The intent is built now with this record's ids and captured by the listener. Each
            // bind replaces the listener, so a click opens the record bound last.
            Intent it = new Intent(mContext, MailActivity.class);
            it.putExtra("user_id", jsonObject.optString("user_id"));
            it.putExtra("mail_id", jsonObject.optString("mail_id"));
            itemView.setOnClickListener(view -> {
                view.getContext().startActivity(it);
            });
        }
    }
}
