/*
 * Shows one quotation event in a timeline list, with the same layout of fields as the PI row:
 * label, time, quotation name, price with currency and product count. Tapping a row with a
 * quotation id opens WebViewActivity on that quotation's page. jsonObject, its data object and
 * data.product_data must all be present, because none is null-checked.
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

public class TimeLine_Item_Quotation extends RecyclerView.ViewHolder implements TimeLineBindData {
    public static final int LAYOUT_ID = 2130968703;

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
     * Quotation id from the latest bind. The click lambda reads it at tap time.
     */
    private String id = null;

    public TimeLine_Item_Quotation(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject jsonObject, String title) {
        mContext = itemView.getContext();
        id = null;

        id = jsonObject.optJSONObject("data").optString("quotation_id");
        // Code "402" marks an edit and "401" a creation. Any other code clears the title so a
        // recycled row shows no stale label.
        if (TextUtils.equals(jsonObject.optString("node_type"), "402")) {//编辑
            mItemTitle.setText(" （编辑）");
        } else if (TextUtils.equals(jsonObject.optString("node_type"), "401")) {//创建
            mItemTitle.setText(" （新建）");
        } else {
            mItemTitle.setText("");
        }

        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));
        mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("quotation_name"));
        // Example: total_price "80" with currency "USD" gives " 80 USD". Without a currency key it
        // gives " 80 RMB".
        mItemPiCount.setText(" " + jsonObject.optJSONObject("data").optString("total_price") + " " + jsonObject.optJSONObject("data").optString("currency", "RMB"));
        mItemProductCount.setText("共" + jsonObject.optJSONObject("data").optJSONArray("product_data").length() + "项产品");

        // optString yields "" rather than null when the id is missing
        if (!TextUtils.isEmpty(id)) {
            itemView.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The path becomes "/quotation/" plus the id before ApiConnection.getUrl builds
                // the full address from it.
                intent.putExtra("url", ApiConnection.getUrl(mContext, "/quotation/" + id));
                intent.putExtra("title", title);
                mContext.startActivity(intent);
            });
        } else {
            // Removing the listener stops a recycled row from opening a quotation from an earlier
            // bind.
            itemView.setOnClickListener(null);
        }
    }
}
