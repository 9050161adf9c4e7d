/*
 * A row holder for one timeline entry: the constructor binds its three text views through
 * ButterKnife, and bindData fills the time and IP lines from a JSON record.
 */
package cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

/**
 * 日志项
 */
public class TimeLine_Item_User extends RecyclerView.ViewHolder implements TimeLineBindData {
    public static final int LAYOUT_ID = R.layout.item_subcustomer_timeline;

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
    public void bindData(JSONObject jsonObject, String module_id) {
        mContext = itemView.getContext();
        // create_time is first parsed by formatDateTime, and that result is then turned into the
        // short display form using the view's context.
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));
        // The IP is read from the nested data object and shown after an "IP : " prefix.
        mItemSubtitle.setText("IP : " + jsonObject.optJSONObject("data").optString("ip"));
    }

}
