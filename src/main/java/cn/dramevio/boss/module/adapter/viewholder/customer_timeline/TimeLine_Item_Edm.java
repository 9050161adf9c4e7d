/*
 * Shows one bulk-mail entry in a customer timeline: creator name, shortened creation time,
 * subject, and when it was last opened. Tapping the row opens EdmDetailActivity with the task and
 * user ids and the page title. The holder is recycled, so each bindData call rewrites every view
 * and either sets or clears the click listener.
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
import cn.dramevio.boss.module.activity.EdmDetailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Edm extends RecyclerView.ViewHolder implements TimeLineBindData {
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
    public static final int LAYOUT_ID = 2130968609;
    private Context mContext;

    /**
     * The click listener reads these fields when the tap happens, so it always sends the ids from
     * the most recent bindData call.
     */
    private String task_id;
    private String user_id;

    public TimeLine_Item_Edm(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindData(JSONObject entity, String title) {
        mContext = itemView.getContext();
        task_id = null;

        // The entity must carry both "create_user_info" and "data" objects. optJSONObject returns
        // null for a missing key, and the chained optString calls need the object to be present.
        user_id = entity.optJSONObject("create_user_info").optString("user_id");
        mItemTitle.setText(entity.optJSONObject("create_user_info").optString("name"));
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(entity.optString("create_time"))));

        String subtitle = entity.optJSONObject("data").optString("subject");
        // optString returns "" for a missing key, so a missing subject also shows "正在发送中...".
        if (TextUtils.isEmpty(subtitle)) {
            subtitle = "正在发送中...";
        }

        mItemSubtitle.setText(subtitle);

        // Only the exact string "0" counts as never opened. For example, with view_count "3" and
        // last_view_time "09:30", the row shows "最近打开：09:30". A missing view_count gives "", which
        // also takes the else branch.
        if (TextUtils.equals(entity.optJSONObject("data").optString("view_count"), "0")) {
            mItemSummary.setText("最近打开：未打开");
        } else {
            mItemSummary.setText("最近打开：" + entity.optJSONObject("data").optString("last_view_time"));
        }

        task_id = entity.optJSONObject("data").optString("task_id");

        // Clearing the listener when there is no task_id stops a recycled row from opening the
        // task of the entry it showed before.
        if (!TextUtils.isEmpty(task_id)) {
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, EdmDetailActivity.class);
                intent.putExtra("task_id", task_id);
                intent.putExtra("user_id", user_id);
                intent.putExtra("DATA_TITLE", title);
                mContext.startActivity(intent);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
