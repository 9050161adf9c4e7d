/*
 * Adapter over a JSONArray of mail objects with a single row layout. The caller sets the folder
 * type and the owner's name, then hands over the array through setmList. Each bind reads the row's
 * JSON fields into a Holder and sets a click listener that starts MailActivity with the mail's
 * user id, mail id and the owner's name.
 */
package cn.dramevio.boss.module.main.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.MailActivity;
import cn.dramevio.boss.module.main.adapter.base.BaseAdapter;
import cn.dramevio.domain.repository.DataRepository;
import cn.dramevio.library.utils.DateUtil;
import cn.dramevio.library.utils.EmailAddressUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One folder of a mailbox (received or sent), a page at a time: each row shows subject, summary,
 * sender, time, the attachment flag and, for sent mail, whether it went out and was opened. A tap
 * opens the mail in MailActivity, titled with the mailbox owner's name.
 */
public class MailListAdapter extends BaseAdapter<MailListAdapter.Holder> {

    private JSONArray jsonArray = new JSONArray();
    /**
     * Decides whether rows show the send-status icon; rows bound before setType keep the old
     * choice.
     */
    private DataRepository.MailType type;
    private String name;

    @Override
    public Holder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_list, parent, false));
    }

    @Override
    public void onBindContentItemView(Holder holder, int position) {
        JSONObject mail = jsonArray.optJSONObject(position);
        // A position without a JSON object leaves the holder as it was.
        if (mail == null) {
            return;
        }
        String subject = mail.optString("subject");
        // The subject, or a fixed placeholder when it is empty, goes into mailContact; the
        // sender's nickname from EmailAddressUtils goes into mailSubject.
        holder.mailContact.setText(TextUtils.isEmpty(subject) ? "(无主题)" : subject);
        holder.mailSummary.setText(mail.optString("summary"));
        holder.mailSubject.setText(EmailAddressUtils.findNickName(mail.optString("sender")));
        holder.mailTime.setText(DateUtil.formatDateTimeShort(holder.itemView.getContext(),
                DateUtil.formatDateTime(mail.optString("receive_time"))));
        // Only attach_flag "1" shows the icon; INVISIBLE keeps its space so the rows stay aligned.
        holder.mailAttachment.setVisibility(TextUtils.equals("1", mail.optString("attach_flag")) ? View.VISIBLE : View.INVISIBLE);
        // Worked cases: send_status "1" shows warning whatever open_flag is; "2" with open_flag
        // "1" shows message; "2" with "0" shows new_message.
        if (type == DataRepository.MailType.SENDER) {
            holder.mailStatus.setVisibility(View.VISIBLE);
            if (!TextUtils.equals(mail.optString("send_status"), "2")) {
                holder.mailStatus.setImageResource(R.drawable.warning);
            } else if (TextUtils.equals(mail.optString("open_flag"), "1")) {
                holder.mailStatus.setImageResource(R.drawable.message);
            } else {
                holder.mailStatus.setImageResource(R.drawable.new_message);
            }
        } else {
            // Received mail hides the icon but keeps its space.
            holder.mailStatus.setVisibility(View.INVISIBLE);
        }
        // Set on every bind so that a recycled row opens the mail it now shows, not the one it
        // first showed.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), MailActivity.class);
            intent.putExtra(MailActivity.DATA_USERID, mail.optString("user_id"));
            intent.putExtra(MailActivity.DATA_MAIL_ID, mail.optString("mail_id"));
            intent.putExtra(MailActivity.DATA_TITLE, name);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getContentItemType(int position) {
        // Every row uses the same layout, so there is a single type.
        return 0;
    }

    @Override
    public int getContentItemCount() {
        return jsonArray.length();
    }

    /**
     * The pages loaded so far, as one array; a null array keeps the rows shown.
     */
    public void setmList(JSONArray mList) {
        if (mList != null) {
            jsonArray = mList;
            notifyDataSetChanged();
        }
    }

    /**
     * Neither setter refreshes the list, so rows already bound keep the old value until they are
     * bound again.
     */
    public void setType(DataRepository.MailType type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Looks up the six views once per row. item_mail_list must contain them with these types;
     * otherwise the cast throws, or a field is null and bind fails.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView mailStatus;
        final TextView mailSubject;
        final ImageView mailAttachment;
        final TextView mailTime;
        final TextView mailContact;
        final TextView mailSummary;

        Holder(View itemView) {
            super(itemView);
            mailStatus = (ImageView) itemView.findViewById(R.id.mail_status);
            mailSubject = (TextView) itemView.findViewById(R.id.mail_subject);
            mailAttachment = (ImageView) itemView.findViewById(R.id.mail_attachment);
            mailTime = (TextView) itemView.findViewById(R.id.mail_time);
            mailContact = (TextView) itemView.findViewById(R.id.mail_contact);
            mailSummary = (TextView) itemView.findViewById(R.id.mail_summary);
        }
    }
}
