/*
 * Lists mails linked to a customer in a RecyclerView. addData appends copies of rows, changeData
 * adopts the caller's array, and each bind takes one JSON object by position. The holder fills in
 * sender, time, subject and summary, toggles the attachment icon and hides the read marker. For
 * sent mails it picks a status icon from the send and open flags. Tapping a row opens MailActivity
 * with the row's user and mail ids.
 */
package cn.dramevio.boss.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.activity.MailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerContactMailAdapter extends RecyclerView.Adapter<CustomerContactMailAdapter.ViewHolder> {

    //填充数据
    private JSONArray jsonArray = new JSONArray();

    public CustomerContactMailAdapter() {
    }

    /**
     * Appends copies of the given elements; a null argument changes nothing and triggers no
     * refresh.
     */
    public void addData(JSONArray jsonArray) {
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                this.jsonArray.put(jsonArray.optJSONObject(i));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's array by reference; a null argument leaves the rows as they are but still
     * refreshes.
     */
    public void changeData(JSONArray data) {
        if (data != null) {
            this.jsonArray = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(jsonArray.optJSONObject(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(ViewHolder.LAYOUT_ID, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        //与邮件有关联的ui
        public static final int LAYOUT_ID = 2130968620;
        /**
         * Taken from the item view on each bind and used for time formatting and for building the
         * click intent.
         */
        private Context mContext;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final JSONObject jsonObject) {
            mContext = itemView.getContext();

            // optJSONObject gives null for a missing or non-object element; such a row leaves
            // every view and the click listener as the recycled holder last set them.
            if (jsonObject != null) {
                //设置邮件发件人
                mItemTitle.setText(jsonObject.optString("sender"));

                //设置邮件发送时间
                mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));

                //设置邮件标题
                mItemSubtitle.setText(jsonObject.optString("subject"));

                //设置邮件摘要
                mItemSummary.setText(jsonObject.optString("summary"));

                //设置邮件的是否含有附件
                String attach_flag = jsonObject.optString("attach_flag");
                // Only "1" shows the paperclip icon; INVISIBLE keeps the icon's space in the
                // layout.
                if (TextUtils.equals(attach_flag, "1")) {
                    mMailAttachment.setVisibility(View.VISIBLE);
                } else {
                    mMailAttachment.setVisibility(View.INVISIBLE);
                }

                //是否读取
                mItemStatus.setVisibility(View.INVISIBLE);

                //是否已发送,已发送
                String mail_type = jsonObject.optString("mail_type");
                // Only mail_type "2" gets a status icon. Within that, send_status "2" with
                // open_flag "1" picks the first image, and send_status "2" with any other open
                // flag picks the second. Any other send_status picks the third, so type "2",
                // status "1" shows the third image.
                if (TextUtils.equals(mail_type, "2")) {//表示已发送邮件
                    mMailSenderStatus.setVisibility(View.VISIBLE);
                    String send_status = jsonObject.optString("send_status");//表示已发送状态
                    if (TextUtils.equals(send_status, "2")) {//表示已发送
                        String open_flag = jsonObject.optString("open_flag");//已发送邮件是否被打开,1表示被打开
                        if (TextUtils.equals(open_flag, "1")) {
                            mMailSenderStatus.setImageResource(2130837619);
                        } else {
                            mMailSenderStatus.setImageResource(2130837620);
                        }
                    } else {
                        mMailSenderStatus.setImageResource(2130837621);
                    }
                } else {
                    // Other mail types hide the icon but keep whatever image it last held.
                    mMailSenderStatus.setVisibility(View.INVISIBLE);
                }

                //设置邮件详情的跳转
                final Intent intent = new Intent(mContext, MailActivity.class);
                intent.putExtra("user_id", jsonObject.optString("user_id"));
                intent.putExtra("mail_id", jsonObject.optString("mail_id"));

                itemView.setOnClickListener(v -> v.getContext().startActivity(intent));

            }
        }
    }
}
