/*
 * Fills an email-campaign row of a subordinate's timeline with a short creation time, the task
 * subject (or a sending placeholder) and a summary of sent, delivered and opened counts. When the
 * entry has a task_id, tapping the row opens the campaign detail screen with the task id, the
 * creator's user id and the customer name. Otherwise the listener is cleared.
 */
package cn.dramevio.boss.module.adapter.viewholder.subordinate_timeline;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.activity.EdmDetailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Edm extends RecyclerView.ViewHolder implements TimeLineBindData {

    private Context mContext;

    public static final int LAYOUT_ID = 2130968700;

    @Bind(R.id.item_title)    TextView mItemTitle;
    @Bind(R.id.item_time)     TextView mItemTime;
    @Bind(R.id.item_subtitle) TextView mItemSubtitle;
    @Bind(R.id.item_summary)  TextView mItemSummary;

    /**
     * Both ids are rewritten on each bindData call and read by the click listener when the row is
     * tapped.
     */
    private String task_id;
    private String user_id;

    public TimeLine_Item_Edm(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(final JSONObject jsonObject, final String customerName) {
        mContext = itemView.getContext();
        task_id = null;
        user_id = jsonObject.optJSONObject("create_user_info").optString("user_id");
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));
        String subject = jsonObject.optJSONObject("data").optString("task_subject");
        // An empty or absent task_subject shows 正在发送中... instead.
        if (TextUtils.isEmpty(subject)) {
            subject = "正在发送中...";
        }

        mItemSubtitle.setText(subject);
        String sendCount = jsonObject.optJSONObject("data").optString("send_to_count");
        String deliveryCount = jsonObject.optJSONObject("data").optString("delivery_count");
        String viewCount = jsonObject.optJSONObject("data").optString("view_ucount");
        // Missing counts show as empty text. For example, 100 sent, 95 delivered and 40 opened
        // give 共发送100人，成功95人，打开40人.
        mItemSummary.setText("共发送" + sendCount + "人，成功" + deliveryCount + "人，打开" + viewCount + "人");
        task_id = jsonObject.optJSONObject("data").optString("task_id");
        // optString gives an empty string for a missing task_id, so such rows get no listener. The
        // else branch removes a listener left by a previous binding.
        if (!TextUtils.isEmpty(task_id)) {
            // The lambda reads task_id and user_id from the fields at click time, so it sends the
            // values from the latest bindData call.
            itemView.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, EdmDetailActivity.class);
                intent.putExtra("task_id", task_id);
                intent.putExtra("user_id", user_id);
                intent.putExtra("DATA_TITLE", customerName);
                mContext.startActivity(intent);
            });
        }
        else {
            itemView.setOnClickListener(null);
        }
    }
}
