/*
 * Shows one quotation event in a timeline list. bindData reads quotation_id, quotation_name,
 * price, currency and the product_data array from the data object. It picks a label from node_type
 * and makes the row open the quotation's page in WebViewActivity. The constructor binds the views
 * and fetches dataConfig, whose base URL is read when the row is clicked. Reused holders have
 * every view and the listener reset on each bind.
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

public class TimeLine_Item_Quotation extends RecyclerView.ViewHolder implements TimeLineBindData {

    public static final int LAYOUT_ID = R.layout.item_quotation_unit_layout;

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

    public TimeLine_Item_Quotation(View itemView){
        super(itemView);

        ButterKnife.bind(this, itemView);
        dataConfig = AndroidApplication.getGraph().dataConfig();

    }

    @Override
    public void bindData(JSONObject object, final String title) {
        mContext = itemView.getContext();
        id = null;
        id = object.optJSONObject("data").optString("quotation_id");
        // "402" and "401" are the only labelled codes; anything else clears the title.
        if (TextUtils.equals(object.optString("node_type"), "402")) {
            mItemTitle.setText(" （编辑）");
        } else if (TextUtils.equals(object.optString("node_type"), "401")) {
            mItemTitle.setText(" （新建）");
        } else {
            mItemTitle.setText("");
        }
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(object.optString("create_time"))));
        mItemSubtitle.setText(object.optJSONObject("data").optString("quotation_name"));
        // Missing currency becomes "RMB". Price "80" with no currency then shows as " 80 RMB".
        mItemPiCount.setText(" " + object.optJSONObject("data").optString("total_price") + " " + object.optJSONObject("data").optString("currency", "RMB"));
        mItemProductCount.setText("共" + object.optJSONObject("data").optJSONArray("product_data").length() + "项产品");
        // With an empty quotation_id the listener is removed, so an earlier row's click does not
        // carry over.
        if (!TextUtils.isEmpty(id)) {
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The URL is built when clicked from the holder's current id, for example baseUrl
                // + "/quotation/" + "15".
                intent.putExtra("url", dataConfig.baseUrl() + "/quotation/" + id);
                intent.putExtra("title", title);
                mContext.startActivity(intent);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
