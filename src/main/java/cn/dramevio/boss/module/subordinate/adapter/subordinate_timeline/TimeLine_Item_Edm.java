/*
 * Shows one EDM timeline event as a subject, send, delivery and open counts, and a time. When
 * tapped, it opens EdmDetailActivity with the task id, the creating user's id and the adapter's
 * name. bindData reads everything from the event's data and create_user_info objects, and stores
 * the ids in fields that the click handler reads later.
 */
package cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline;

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
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Edm extends RecyclerView.ViewHolder implements TimeLineBindData {
    /**
     * Layout that the adapter inflates for TYPE_EDM rows.
     */
    public static final int LAYOUT_ID = 2130968734;
    @Bind(R.id.item_title)
    public TextView mItemTitle;
    @Bind(R.id.item_time)
    public TextView mItemTime;
    @Bind(R.id.item_subtitle)
    public TextView mItemSubtitle;
    @Bind(R.id.item_edm_mail)
    TextView itemEdmMail;
    @Bind(R.id.item_edm_success)
    TextView itemEdmSuccess;
    @Bind(R.id.item_edm_open)
    TextView itemEdmOpen;
    private Context mContext;
    /**
     * Held in fields, so the click lambda reads whatever the latest bind stored.
     */
    private String task_id;
    private String user_id;


    public TimeLine_Item_Edm(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject data, String name) {
        mContext = itemView.getContext();
        task_id = null;
        // A missing create_user_info object throws NullPointerException here, before any view is
        // updated.
        user_id = data.optJSONObject("create_user_info").optString("user_id");

        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(data.optString("create_time"))));
        String subject = data.optJSONObject("data").optString("task_subject");
        // An empty or absent task_subject shows a sending-in-progress placeholder instead.
        if (TextUtils.isEmpty(subject)){
            subject = "正在发送中...";
        }
        mItemSubtitle.setText(subject);
        String send_to_count = data.optJSONObject("data").optString("send_to_count");
        String delivery_count = data.optJSONObject("data").optString("delivery_count");
        // The open count comes from view_ucount. All three counts are shown as raw strings.
        String view_count = data.optJSONObject("data").optString("view_ucount");
        itemEdmMail.setText(send_to_count);
        itemEdmSuccess.setText(delivery_count);
        itemEdmOpen.setText(view_count);
        task_id = data.optJSONObject("data").optString("task_id");
        // Rows without a task_id are not clickable. The listener is cleared so a reused holder
        // drops an earlier row's handler.
        if (!TextUtils.isEmpty(task_id)) {
            itemView.setOnClickListener((View v) -> {
                Intent intent = new Intent(mContext, EdmDetailActivity.class);
                intent.putExtra("task_id", task_id);
                intent.putExtra("user_id", user_id);
                intent.putExtra("DATA_TITLE", name);
                mContext.startActivity(intent);
            });
        } else {
            itemView.setOnClickListener(null);
        }


    }
}
