/*
 * Shows a user event in a timeline list with just its time and IP address, read from a JSON node
 * that, like its data object, must not be null.
 */
package cn.dramevio.boss.module.adapter.viewholder.subordinate_timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_User extends RecyclerView.ViewHolder implements TimeLineBindData {
    public static final int LAYOUT_ID = 2130968704;

    @Bind(R.id.item_title)
    TextView mItemTitle;

    @Bind(R.id.item_time)
    TextView mItemTime;

    @Bind(R.id.item_subtitle)
    TextView mItemSubtitle;

    private Context mContext;

    public TimeLine_Item_User(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject jsonObject, String title) {
        mContext = itemView.getContext();

        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));
        mItemSubtitle.setText("IP : " + jsonObject.optJSONObject("data").optString("ip"));
    }
}
