/*
 * Renders one Edm entry of a customer timeline from a JSON object. It shows the creating user's
 * name, the customer by name or email, the time, the subject and the last-opened state. Tapping
 * the row opens EdmDetailActivity with the task id, the user id and the title, but only when the
 * entry carries a non-empty task id.
 */
package cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline;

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
import cn.dramevio.boss.module.main.activity.EdmDetailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Edm extends RecyclerView.ViewHolder implements TimeLineBindData {
    public static final int LAYOUT_ID = R.layout.item_timeline_edm;

    @Bind(R.id.item_status)
    public ImageView mItemStatus;
    @Bind(R.id.item_title)
    public TextView mItemTitle;
    @Bind(R.id.item_titlelast)
    public TextView itemTitlelast;
    @Bind(R.id.item_time)
    public TextView mItemTime;
    @Bind(R.id.item_subtitle)
    public TextView mItemSubtitle;
    @Bind(R.id.item_summary)
    public TextView mItemSummary;
    /**
     * bindData rewrites all three on every call. The click listener reads task_id and user_id from
     * these fields at tap time, so it always uses the latest bound entry.
     */
    private Context mContext;
    private String task_id;
    private String user_id;

    public TimeLine_Item_Edm(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject data, String title) {
        mContext = itemView.getContext();
        task_id = null;
        user_id = data.optJSONObject("create_user_info").optString("user_id");
        mItemTitle.setText(data.optJSONObject("create_user_info").optString("name"));
        // The customer's email is shown when the customer's name is empty or absent.
        String customerName = TextUtils.isEmpty(data.optJSONObject("customer_info").optString("name")) ? data.optJSONObject("customer_info").optString("email") : data.optJSONObject("customer_info").optString("name");

        itemTitlelast.setText(" 发送给" + customerName);
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(data.optString("create_time"))));
        String subTitle = data.optJSONObject("data").optString("subject");
        if (TextUtils.isEmpty(subTitle)) subTitle = "正在发送中...";
        mItemSubtitle.setText(subTitle);
        // view_count is compared as text, so only the exact string "0" shows the not-opened label.
        // Any other value, including a missing key, shows last_view_time instead.
        if (TextUtils.equals(data.optJSONObject("data").optString("view_count"), "0")) {
            mItemSummary.setText("最近打开：未打开");
        } else {
            mItemSummary.setText("最近打开：" + data.optJSONObject("data").optString("last_view_time"));
        }
        task_id = data.optJSONObject("data").optString("task_id");
        if (!TextUtils.isEmpty(task_id)) {
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, EdmDetailActivity.class);
                intent.putExtra("task_id", task_id);
                intent.putExtra("user_id", user_id);
                intent.putExtra("DATA_TITLE", title);
                mContext.startActivity(intent);
            });

        } else {
            // Holders are recycled, so without this a row with no task id would keep the click
            // handler of an earlier row.
            itemView.setOnClickListener(null);
        }
    }
}
