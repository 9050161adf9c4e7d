/*
 * Shows one remark event of a customer timeline in a RecyclerView row and opens RemarkActivity for
 * it when tapped. Views are bound once in the constructor. bindData refills them from a timeline
 * JSON object each time the reused holder shows a row.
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
import cn.dramevio.boss.module.main.activity.RemarkActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Remark extends RecyclerView.ViewHolder implements TimeLineBindData {
    @Bind(R.id.item_status)
    ImageView mItemStatus;
    @Bind(R.id.item_subject)
    TextView mItemSubject;
    @Bind(R.id.item_subject_last)
    TextView mItemSubjectLast;
    @Bind(R.id.item_time)
    TextView mItemTime;
    @Bind(R.id.item_summary)
    TextView mItemSummary;

    public static final int LAYOUT_ID = R.layout.timeline_item_remark;

    /**
     * Holds refer_id from the latest bind; the click handler reads the field at tap time and sends
     * it as the remark_id extra.
     */
    private String id = "";

    private Context mContext;

    public TimeLine_Item_Remark(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject data, String org_id) {
        mContext = itemView.getContext();

        id = data.optString("refer_id");

        mItemSubject.setText(data.optJSONObject("create_user_info").optString("name"));

        JSONObject customer_info = data.optJSONObject("customer_info");
        // The suffix reads 关联至 (linked to) followed by the customer's name or e-mail. When
        // customer_info is missing, the suffix is cleared so a recycled row shows no stale link.
        if (customer_info != null) {
            // Fall back to the customer's e-mail when no name is set
            mItemSubjectLast.setText(" 关联至" + (TextUtils.isEmpty(customer_info.optString("name")) ? customer_info.optString("email") : customer_info.optString("name")));
        } else {
            mItemSubjectLast.setText("");
        }

        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(data.optString("create_time"))));
        mItemSummary.setText(data.optJSONObject("data").optString("plain_content"));

        // Unlike the other timeline rows, this listener is set on every bind, even when refer_id
        // is empty; in that case an empty remark_id is sent.
        itemView.setOnClickListener((view) -> {
            Intent intent = new Intent(mContext, RemarkActivity.class);
            intent.putExtra("remark_id", id);
            mContext.startActivity(intent);
        });
    }
}
