/*
 * Shows one PI entry in a customer timeline: creator name, shortened creation time, PI name, total
 * price with currency, and product count. Tapping the row opens WebViewActivity on the URL that
 * ApiConnection builds for the "/pi/" path with the entry's pi_id. Each bind rewrites all views
 * and either sets or clears the click listener, since the holder is recycled.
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

public class TimeLine_Item_Pi extends RecyclerView.ViewHolder implements TimeLineBindData {
    @Bind(R.id.item_status)
    ImageView mItemStatus;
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
    private static final String TYPE_ADD = "501";
    private static final String TYPE_EDIT = "502";
    public static final int LAYOUT_ID = 2130968611;
    private Context mContext;
    private String id = null;
    public TimeLine_Item_Pi(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject entity, String pageTitle) {
        mContext = itemView.getContext();
        id=null;

        // optString gives "" for a missing pi_id, so the isEmpty check below is what decides
        // whether the row becomes clickable.
        id = entity.optJSONObject("data").optString("pi_id");

        mItemTitle.setText(entity.optJSONObject("create_user_info").optString("name"));
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(entity.optString("create_time"))));
        mItemSubtitle.setText(entity.optJSONObject("data").optString("pi_name"));
        // currency falls back to "RMB" when absent. For example, a total_price of "1200" with no
        // currency shows " 1200 RMB", with a leading space.
        mItemPiCount.setText(" " + entity.optJSONObject("data").optString("total_price") + " " + entity.optJSONObject("data").optString("currency", "RMB"));
        // The count is the length of the "product_data" array. Three products show "共3项产品". The
        // array must be present, since optJSONArray returns null for a missing key.
        mItemProductCount.setText("共" + entity.optJSONObject("data").optJSONArray("product_data").length() + "项产品");

        // A row without a pi_id has its listener cleared, so a recycled row does not open the PI
        // it showed before.
        if (id != null && !id.isEmpty()) {
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The listener reads the id field when tapped, so it uses the value from the
                // latest bind. An id of "88", for example, gives the path "/pi/88".
                intent.putExtra("url", ApiConnection.getUrl(mContext, "/pi/" + id));
                intent.putExtra("title", pageTitle);
                mContext.startActivity(intent);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
