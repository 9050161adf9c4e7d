/*
 * Shows a customer's mails as RecyclerView rows read straight from a JSONArray, each with subject,
 * summary, short receive time, sender nickname, a status icon and an attachment marker, and opens
 * MailActivity on tap. It plugs into BaseAdapter through the content-item methods with one view
 * type and one layout, using the given position as an index into jsonArray. setmList replaces the
 * array, addmList appends to it, and setCustomerName supplies the title that a tap passes on.
 */
package cn.dramevio.boss.module.main.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.MailActivity;
import cn.dramevio.boss.module.main.adapter.base.BaseAdapter;
import cn.dramevio.library.utils.DateUtil;
import cn.dramevio.library.utils.EmailAddressUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerMailAdapter extends BaseAdapter<RecyclerView.ViewHolder>{

    JSONArray jsonArray = new JSONArray();
    private String customerName;

    @Override
    public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_list, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindContentItemView(RecyclerView.ViewHolder holder, int position) {
        // optJSONObject returns null for an index out of range or an entry that is not an object;
        // binding is then skipped for that position.
        JSONObject jsonObject = jsonArray.optJSONObject(position);
        if (jsonObject != null) {
            ((Holder)holder).mailItem.setOnClickListener(v -> {
                Intent i = new Intent(v.getContext(), MailActivity.class);
                i.putExtra("user_id",jsonObject.optString("user_id"));
                i.putExtra("mail_id",jsonObject.optString("mail_id"));
                i.putExtra("title", customerName);
                v.getContext().startActivity(i);
            });
            // optString gives "" for a missing key, so a missing subject and an empty subject both
            // show the placeholder.
            if (TextUtils.isEmpty(jsonObject.optString("subject"))){
                ((Holder)holder).mailContact.setText("(无主题)");
            } else {
                ((Holder)holder).mailContact.setText(jsonObject.optString("subject"));
            }
            ((Holder)holder).mailSummary.setText(jsonObject.optString("summary"));
            ((Holder)holder).mailTime.setText(DateUtil.formatDateTimeShort(holder.itemView.getContext(), DateUtil.
                    formatDateTime(jsonObject.optString("receive_time"))));
            ((Holder)holder).mailSubject.setText(EmailAddressUtils.findNickName(jsonObject.optString("sender")));

            // Example: mail_type "1" hides the icon but keeps its space. Any other value, missing
            // included, shows the icon. A send_status other than "2" gives warning; "2" with an
            // open_flag other than "1" gives new_message; "2" with "1" gives message.
            if(TextUtils.equals(jsonObject.optString("mail_type"), "1")) {//系统邮件，或者接收邮件
                ((Holder)holder).mailStatus.setVisibility(View.INVISIBLE);

            } else {//发送的邮件
                String status = jsonObject.optString("send_status");
                String openStatus = jsonObject.optString("open_flag");

                ((Holder)holder).mailStatus.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(status, "2")) {
                    ((Holder)holder).mailStatus.setImageResource(R.drawable.warning);
                } else {
                    if (!TextUtils.equals(openStatus, "1")) {
                        ((Holder)holder).mailStatus.setImageResource(R.drawable.new_message);
                    } else {
                        ((Holder)holder).mailStatus.setImageResource(R.drawable.message);
                    }
                }
            }
            if (TextUtils.equals("1", jsonObject.optString("attach_flag"))) {
                ((Holder)holder).mailAttachment.setVisibility(View.VISIBLE);
            } else {
                ((Holder)holder).mailAttachment.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getContentItemType(int position) {
        return 0;
    }

    @Override
    public int getContentItemCount() {
        return jsonArray.length();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, so each id must exist in
     * item_mail_list.
     */
    static class Holder extends RecyclerView.ViewHolder{

        @Bind(R.id.mail_status)
        public ImageView mailStatus;
        @Bind(R.id.mail_item)
        public LinearLayout mailItem;
        @Bind(R.id.mail_subject)
        public TextView mailSubject;
        @Bind(R.id.mail_attachment)
        public ImageView mailAttachment;
        @Bind(R.id.mail_time)
        public TextView mailTime;
        @Bind(R.id.mail_contact)
        public TextView mailContact;
        @Bind(R.id.mail_summary)
        public TextView mailSummary;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(JSONObject object){

        }

    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * A null array is ignored and nothing is redrawn. The array is kept by reference, so a later
     * addmList appends to the caller's own array.
     */
    public void setmList(JSONArray mList) {
        if (mList != null) {
            this.jsonArray = mList;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends entry by entry to the current array, then redraws all rows; a null argument does
     * nothing.
     */
    public void addmList(JSONArray mList) {
        if (mList != null) {
            for (int i = 0; i < mList.length(); i++){
                jsonArray.put(mList.optJSONObject(i));
            }
            notifyDataSetChanged();
        }
    }

}
