/*
 * Shows one PI event in a timeline list. bindData writes the action label, time, PI name, total
 * price with currency and product count into views bound in the constructor, then makes the row
 * open WebViewActivity on the PI's page. The node is read without null checks, so jsonObject, its
 * data object and data.product_data must be present.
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
import cn.dramevio.boss.module.activity.WebViewActivity;
import cn.dramevio.data.net.ApiConnection;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Pi extends RecyclerView.ViewHolder implements TimeLineBindData {
    public static final int LAYOUT_ID = 2130968702;

    /**
     * node_type codes for new and edited PIs. Any other code clears the title.
     */
    private static final String TYPE_ADD = "501";//新建
    private static final String TYPE_EDIT = "502";//编辑

    @Bind(R.id.item_title)
    TextView mItemTitle;

    @Bind(R.id.item_time)
    TextView mItemTime;

    @Bind(R.id.item_subtitle)
    TextView mItemSubtitle;

    @Bind(R.id.item_pi_count)
    TextView mItemPiCount;

    @Bind(R.id.item_product_count)
    TextView mItemProductCount;


    private Context mContext;
    /**
     * Holds the PI id from the latest bind. The click lambda reads this field when tapped, not
     * when it is created.
     */
    private String id = null;

    public TimeLine_Item_Pi(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject jsonObject, String title) {
        mContext = itemView.getContext();
        id = null;

        id = jsonObject.optJSONObject("data").optString("pi_id");
        if (TextUtils.equals(jsonObject.optString("node_type"), TYPE_EDIT)) {
            mItemTitle.setText(" （编辑）");
        } else if (TextUtils.equals(jsonObject.optString("node_type"), TYPE_ADD)) {
            mItemTitle.setText(" （新建）");
        } else {
            mItemTitle.setText("");
        }

        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));
        mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("pi_name"));
        // Example: total_price "1200" with no currency key gives " 1200 RMB", since optString
        // falls back to RMB.
        mItemPiCount.setText(" " + jsonObject.optJSONObject("data").optString("total_price") + " " + jsonObject.optJSONObject("data").optString("currency", "RMB"));
        // The count is the length of product_data, so three entries give 共3项产品. A missing array
        // throws here.
        mItemProductCount.setText("共" + jsonObject.optJSONObject("data").optJSONArray("product_data").length() + "项产品");

        // optString yields "" rather than null when the id is missing
        if (!TextUtils.isEmpty(id)) {
            itemView.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", ApiConnection.getUrl(mContext, "/pi/" + id));
                intent.putExtra("title", title);
                mContext.startActivity(intent);
            });
        } else {
            // The listener is cleared because a recycled holder may still carry one from a row
            // that had an id.
            itemView.setOnClickListener(null);
        }
    }
}
