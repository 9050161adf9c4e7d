/*
 * Fills a quotation row of a customer timeline from one JSON entry: the creator's name, a short
 * creation time, the quotation name, the total price with its currency and the number of products.
 * When the entry has a quotation id, tapping the row opens that quotation's web page, titled with
 * the customer name. Otherwise any click listener left from an earlier binding is removed.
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
import cn.dramevio.boss.module.activity.WebViewActivity;
import cn.dramevio.data.net.ApiConnection;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Quotation extends RecyclerView.ViewHolder implements TimeLineBindData {

    private Context mContext;

    public static final int LAYOUT_ID = 2130968612;

    @Bind(R.id.item_status)    ImageView mItemStatus;
    @Bind(R.id.item_title)    TextView  mItemTitle;
    @Bind(R.id.item_time)     TextView  mItemTime;
    @Bind(R.id.item_subtitle) TextView  mItemSubtitle;
    @Bind(R.id.item_pi_cout)  TextView  mItemPiCount;
    @Bind(R.id.item_product_cout)  TextView  mItemProductCount;

    private String id = null;

    public TimeLine_Item_Quotation(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(final JSONObject jsonObject, final String customerName) {
        mContext = itemView.getContext();
        id = null;
        // optString returns an empty string, not null, when quotation_id is absent, so the isEmpty
        // test below is what handles a missing id.
        id = jsonObject.optJSONObject("data").optString("quotation_id");
        mItemTitle.setText(jsonObject.optJSONObject("create_user_info").optString("name"));
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));
        mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("quotation_name"));
        // Currency falls back to RMB when absent. For example, total_price 1200 with no currency
        // shows " 1200 RMB".
        mItemPiCount.setText(" " + jsonObject.optJSONObject("data").optString("total_price") + " " + jsonObject.optJSONObject("data").optString("currency", "RMB"));
        // Counts the entries of product_data. Three entries show 共3项产品.
        mItemProductCount.setText("共" + jsonObject.optJSONObject("data").optJSONArray("product_data").length() + "项产品");
        // Holders are reused across rows, so the else branch must drop a listener set by an
        // earlier binding whose entry had an id.
        if (id != null && !id.isEmpty()) {
            // The lambda reads the fields id and mContext when the click happens, so it always
            // uses the values from the latest bindData call.
            itemView.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", ApiConnection.getUrl(mContext, "/quotation/" + id));
                intent.putExtra("title", customerName);
                mContext.startActivity(intent);
            });
        }
        else {
            itemView.setOnClickListener(null);
        }
    }
}
