/*
 * Fills a remark row of a customer timeline with the creator's name, a short creation time and the
 * remark's plain text. Tapping the row opens the remark screen, passing the entry's refer_id as
 * remark_id.
 */
package cn.dramevio.boss.module.adapter.viewholder.customer_timeline;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.activity.RemarkActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Remark extends RecyclerView.ViewHolder implements TimeLineBindData {

    private Context mContext;

    public static final int LAYOUT_ID = 2130968613;

    @Bind(R.id.item_status)  ImageView mItemStatus;
    @Bind(R.id.item_subject) TextView  mItemSubject;
    @Bind(R.id.item_time)    TextView  mItemTime;
    @Bind(R.id.item_summary) TextView  mItemSummary;

    private String id = "";

    public TimeLine_Item_Remark(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(final JSONObject jsonObject, final String customerName) {
        mContext = itemView.getContext();
        // optString returns an empty string when refer_id is absent.
        id = jsonObject.optString("refer_id");
        mItemSubject.setText(jsonObject.optJSONObject("create_user_info").optString("name"));
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));
        mItemSummary.setText(jsonObject.optJSONObject("data").optString("plain_content"));
        // Unlike the other rows, a listener is set on every binding, even with an empty id. This
        // replaces any listener from an earlier binding, so no branch is needed to clear it.
        itemView.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, RemarkActivity.class);
            intent.putExtra("remark_id", id);
            mContext.startActivity(intent);
        });

    }
}
