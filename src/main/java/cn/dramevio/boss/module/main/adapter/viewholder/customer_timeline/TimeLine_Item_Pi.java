/*
 * Shows one pi event of a customer timeline in a RecyclerView row and opens the pi page in a
 * WebViewActivity when tapped. Views are bound once in the constructor, and DataConfig comes from
 * the application graph. bindData runs for each row this reused holder shows: it refills every
 * view from a timeline JSON object and then either sets or clears the click listener.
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

public class TimeLine_Item_Pi extends RecyclerView.ViewHolder implements TimeLineBindData
{

    public static final int LAYOUT_ID = R.layout.timeline_item_pi;

    @Bind(R.id.item_status)
    public ImageView mItemStatus;

    @Bind(R.id.item_title)
    public TextView mItemTitle;

    @Bind(R.id.item_time)
    public TextView mItemTime;

    @Bind(R.id.item_subtitle)
    public TextView mItemSubtitle;

    @Bind(R.id.item_pi_count)
    public TextView mItemPiCount;

    @Bind(R.id.item_products_count)
    public TextView mItemProductCount;

    private static final String TYPE_ADD = "501";
    private static final String TYPE_EDIT = "502";

    /**
     * Holds data.pi_id from the latest bind; the click handler reads the field at tap time.
     */
    private String id = null;
    private Context mContext;

    DataConfig dataConfig;

    public TimeLine_Item_Pi(View itemView)
    {
        super(itemView);

        ButterKnife.bind(this, itemView);
        dataConfig = AndroidApplication.getGraph().dataConfig();
    }

    @Override
    public void bindData(JSONObject data, String org_id)
    {
        mContext = itemView.getContext();

        id = null;

        id = data.optJSONObject("data").optString("pi_id");

        mItemTitle.setText(data.optJSONObject("create_user_info").optString("name"));

        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(data.optString("create_time"))));
        mItemSubtitle.setText(data.optJSONObject("data").optString("pi_name"));

        // Amount text is " <total_price> <currency>", with the currency falling back to RMB; for
        // example, " 980 USD", or " 980 RMB" when currency is missing.
        mItemPiCount.setText(" " + data.optJSONObject("data").optString("total_price") + " " + data.optJSONObject("data").optString("currency", "RMB"));
        // The product count is the length of data.product_data.
        mItemProductCount.setText("共" + data.optJSONObject("data").optJSONArray("product_data").length() + "项产品");


        // Without a pi_id the listener is removed, so a recycled row cannot open a previous item's
        // page.
        if (!TextUtils.isEmpty(id))
        {
            itemView.setOnClickListener((view) ->
            {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The page address is the configured base URL plus /pi/ and the id; org_id goes in
                // as the title extra.
                intent.putExtra("url", dataConfig.baseUrl() + "/pi/" + id);
                intent.putExtra("title", org_id);

                mContext.startActivity(intent);
            });
        }
        else
        {
            itemView.setOnClickListener(null);
        }
    }
}
