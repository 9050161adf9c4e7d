/*
 * Fills one row of a customer contact EDM list from a JSON record and makes the row open
 * EdmDetailActivity for that record's task. The adapter calls bindData for each position. The view
 * fields it writes are set by the constructor's ButterKnife.bind call, and the click handler later
 * reads the context and task id that bindData stores.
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
import cn.dramevio.boss.module.main.activity.EdmDetailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class CustomerContactEdmAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public static final int LAYOUT_ID = R.layout.item_customer_contact_edm;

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

    private Context mContext;
    /**
     * Read by the click listener when the row is clicked, not captured at bind time, so a recycled
     * row opens the task of the record it shows now.
     */
    private String task_id;

    public CustomerContactEdmAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(JSONObject jsonObject) {
        mContext = itemView.getContext();
        // Cleared before the new record is read, so no value from the record this recycled holder
        // showed before can survive.
        task_id = null;

        mItemTitle.setText(jsonObject.optString("name"));
        // create_time is parsed by DateUtil.formatDateTime and then reformatted by
        // formatDateTimeShort with the row's context.
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));

        String subject = jsonObject.optString("subject");
        if (TextUtils.isEmpty(subject)) {
            subject = "正在发送中...";
        }
        mItemSubtitle.setText(subject);

        // Only the exact string "0" counts as never opened. A missing view_count gives an empty
        // string from optString, so the row shows last_view_time, which may also be empty.
        if (TextUtils.equals(jsonObject.optString("view_count"), "0")) {
            mItemSummary.setText("最近一次：未打开");
        } else {
            mItemSummary.setText("最近一次：" + jsonObject.optString("last_view_time"));
        }

        task_id = jsonObject.optString("task_id");

        // A row whose task id is empty has its listener removed, so a recycled holder does not
        // keep the click from an earlier record.
        if (!TextUtils.isEmpty(task_id)) {
            itemView.setOnClickListener(v -> {
                Intent it = new Intent(mContext, EdmDetailActivity.class);
                it.putExtra("task_id", task_id);
                mContext.startActivity(it);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

}
