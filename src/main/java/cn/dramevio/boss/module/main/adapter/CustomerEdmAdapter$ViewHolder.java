/*
 * Fills one customer EDM timeline row from a JSON task record: the nickname from user_info, the
 * task date, the subject, and an opened summary from mail_info. A click opens EdmDetailActivity
 * with the task id, the user id and a title that the adapter passes in. Because the class
 * implements TimeLineBindData, bindData takes the record plus that title. The stored context and
 * ids are read when the row is clicked.
 */
package cn.dramevio.boss.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.EdmDetailActivity;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLineBindData;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class CustomerEdmAdapter$ViewHolder extends RecyclerView.ViewHolder implements TimeLineBindData {

    public static final int LAYOUT_ID = R.layout.item_customer_edm;

    @Bind(R.id.item_title)
    TextView mItemTitle;
    @Bind(R.id.item_time)
    TextView mItemTime;
    @Bind(R.id.item_subtitle)
    TextView mItemSubtitle;
    @Bind(R.id.item_summary)
    TextView mItemSummary;

    private Context mContext;
    /**
     * task_id and user_id are read by the click listener when the row is clicked, so they match
     * the record bound last.
     */
    private String task_id;
    private String user_id;

    public CustomerEdmAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject jsonObject, String dataTitle) {

        mContext = itemView.getContext();
        // Both ids are reset before the new record is read, so nothing carries over from a
        // recycled row.
        task_id = null;
        user_id = null;

        // A missing user_info object blanks the title rather than leaving the previous row's
        // nickname.
        JSONObject jsonObjectUser = jsonObject.optJSONObject("user_info");
        if (jsonObjectUser != null) {
            mItemTitle.setText(jsonObjectUser.optString("nickname"));
        } else {
            mItemTitle.setText("");
        }

        // task_date goes through DateUtil.formatDateTime and then formatDateTimeShort with the
        // row's context.
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("task_date"))));

        // A missing mail_info object, or a view_count of exactly "0", counts as not opened.
        JSONObject jsonObjectMail = jsonObject.optJSONObject("mail_info");
        if (jsonObjectMail == null || TextUtils.equals(jsonObjectMail.optString("view_count"), "0")) {
            mItemSummary.setText("最近打开：未打开");
        } else {
            mItemSummary.setText("最近打开：" + jsonObjectMail.optString("last_view_time"));
        }

        // A missing task_subject gives an empty string from optString and so also gets the
        // placeholder text.
        String subject = jsonObject.optString("task_subject");
        if (TextUtils.isEmpty(subject)) {
            subject = "正在发送中...";
        }
        mItemSubtitle.setText(subject);

        task_id = jsonObject.optString("task_id");

        user_id = jsonObject.optString("user_id");
        // Only task_id decides whether the row is clickable. An empty user_id is still passed as
        // an extra.
        if (!TextUtils.isEmpty(task_id)) {
            itemView.setOnClickListener(v -> {
                Intent it = new Intent(mContext, EdmDetailActivity.class);
                it.putExtra("task_id", task_id);
                it.putExtra("user_id", user_id);
                // dataTitle is captured from this call's argument, while both ids are read from
                // the fields at click time.
                it.putExtra("DATA_TITLE", dataTitle);
                mContext.startActivity(it);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

}
