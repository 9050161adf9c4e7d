/*
 * Shows one order event in a timeline list. bindData reads node_type, create_time and the data
 * object, then fills the label, time, order name, price and product count. It also makes the row
 * open the order's web page. The constructor binds the views and takes dataConfig from the
 * application graph, and that supplies the base URL at click time. Reused holders get every view
 * and the listener set again on each bind.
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

import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.domain.repository.DataConfig;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Order extends RecyclerView.ViewHolder implements TimeLineBindData{

    public static final int LAYOUT_ID = R.layout.item_order_unit_layout;
    private Context mContext;
    private String id = null;

    @Bind(R.id.item_title)
    public TextView mItemTitle;
    @Bind(R.id.item_time)
    public TextView mItemTime;
    @Bind(R.id.item_subtitle)
    public TextView mItemSubtitle;
    @Bind(R.id.item_pi_count)
    public TextView mItemPiCount;
    @Bind(R.id.item_product_count)
    public TextView mItemProductCount;

    DataConfig dataConfig;

    public TimeLine_Item_Order(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        dataConfig = AndroidApplication.getGraph().dataConfig();
    }

    @Override
    public void bindData(JSONObject object, final String title) {
        mContext = itemView.getContext();
        id = null;
        id = object.optJSONObject("data").optString("order_id");
        // Codes 801 to 805 each pick a label in full-width parentheses with a leading space. Any
        // other code clears the title.
        if (TextUtils.equals(object.optString("node_type"), "801")) {
            mItemTitle.setText(" （新建）");
        } else if (TextUtils.equals(object.optString("node_type"), "802")) {
            mItemTitle.setText(" （编辑）");
        } else if (TextUtils.equals(object.optString("node_type"), "803")) {
            mItemTitle.setText(" （确认）");
        } else if (TextUtils.equals(object.optString("node_type"), "804")) {
            mItemTitle.setText(" （撤销）");
        } else if (TextUtils.equals(object.optString("node_type"), "805")) {
            mItemTitle.setText(" （删除）");
        } else {
            mItemTitle.setText("");
        }
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(object.optString("create_time"))));
        mItemSubtitle.setText(object.optJSONObject("data").optString("order_name"));
        // The currency falls back to "RMB" only when the key is absent. For example, total_price
        // "100" with no currency gives " 100 RMB".
        mItemPiCount.setText(" " + object.optJSONObject("data").optString("total_price") + " " + object.optJSONObject("data").optString("currency", "RMB"));
        // The count is the length of the product_field array. Three entries give "共3项产品".
        mItemProductCount.setText("共" + object.optJSONObject("data").optJSONArray("product_field").length() + "项产品");
        // With no order_id the listener is removed, so a reused row cannot keep opening the order
        // it showed before.
        if (!TextUtils.isEmpty(id)) {
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The lambda reads the id and mContext fields when clicked, not at bind time. It
                // therefore uses whatever this holder bound last, for example baseUrl + "/order/"
                // + "42".
                intent.putExtra("url", dataConfig.baseUrl() + "/order/" + id);
                intent.putExtra("title", title);
                mContext.startActivity(intent);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
