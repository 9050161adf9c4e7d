/*
 * Shows one order event of a customer timeline in a RecyclerView row and opens the order page in a
 * WebViewActivity when the row is tapped. The constructor binds the views through the generated
 * view binder and takes DataConfig from the application graph. bindData then fills every view from
 * one timeline JSON object and replaces the row's click listener. Holders are reused for other
 * rows, so each call sets every view and the listener, and nothing from an earlier row remains.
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

import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.WebViewActivity;
import cn.dramevio.domain.repository.DataConfig;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Order extends RecyclerView.ViewHolder implements TimeLineBindData {

    public static final int LAYOUT_ID = R.layout.timeline_item_order;

    @Bind(R.id.item_status)
    public ImageView mItemStatus;

    @Bind(R.id.item_title)
    public TextView mItemTitle;

    @Bind(R.id.item_title_last)
    public TextView mItemTitleLast;

    @Bind(R.id.item_time)
    public TextView mItemTime;

    @Bind(R.id.item_subtitle)
    public TextView mItemSubtitle;

    @Bind(R.id.item_pi_count)
    public TextView mItemPiCount;

    @Bind(R.id.item_products_count)
    public TextView mItemProductCount;

    /**
     * Holds data.order_id from the latest bind; the click handler reads this field when the row is
     * tapped, not when it is bound.
     */
    private String id = null;

    private Context mContext;

    DataConfig dataConfig;

    public TimeLine_Item_Order(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        dataConfig = AndroidApplication.getGraph().dataConfig();
    }

    @Override
    public void bindData(JSONObject data, String org_id) {
        mContext = itemView.getContext();


        id = null;

        id = data.optJSONObject("data").optString("order_id");

        mItemTitle.setText(data.optJSONObject("create_user_info").optString("name"));

        // Maps node_type to a label after the creator's name: 801 new, 802 edit, 803 confirm, 804
        // revoke, 805 delete. Any other or missing value clears the label, so a reused row keeps
        // no stale one.
        if (TextUtils.equals(data.optString("node_type"), "801")) {
            mItemTitleLast.setText(" （新建）");
        } else if (TextUtils.equals(data.optString("node_type"), "802")) {
            mItemTitleLast.setText(" （编辑）");
        } else if (TextUtils.equals(data.optString("node_type"), "803")) {
            mItemTitleLast.setText(" （确认）");
        } else if (TextUtils.equals(data.optString("node_type"), "804")) {
            mItemTitleLast.setText(" （撤销）");
        } else if (TextUtils.equals(data.optString("node_type"), "805")) {
            mItemTitleLast.setText(" （删除）");
        } else {
            mItemTitleLast.setText("");
        }

        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(data.optString("create_time"))));
        mItemSubtitle.setText(data.optJSONObject("data").optString("order_name"));

        // Amount text is a space, total_price, a space and the currency, with RMB used when
        // currency is absent; for example, total_price 1200 gives " 1200 RMB".
        mItemPiCount.setText(" " + data.optJSONObject("data").optString("total_price") + " " + data.optJSONObject("data").optString("currency", "RMB"));
        // Counts the entries of data.product_field, so three entries read as 共3项产品 (3 products in
        // total).
        mItemProductCount.setText("共" + data.optJSONObject("data").optJSONArray("product_field").length() + "项产品");

        // optString yields an empty string for a missing order_id; in that case the listener is
        // removed, so a recycled row cannot open an earlier order.
        if (!TextUtils.isEmpty(id)) {

            itemView.setOnClickListener((view) -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The page address is the configured base URL followed by /order/ and the id;
                // org_id is passed as the title extra.
                intent.putExtra("url", dataConfig.baseUrl() + "/order/" + id);
                intent.putExtra("title",  org_id);

                mContext.startActivity(intent);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
