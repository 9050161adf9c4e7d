/*
 * Shows one PI event in a timeline list. bindData reads the data object's pi_id, name, price,
 * currency and product_data array, and labels the event from node_type. The row opens the PI's
 * page in WebViewActivity. The views are bound and dataConfig is fetched once, in the constructor.
 * Each bind rewrites every view and the listener because holders are reused.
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

public class TimeLine_Item_Pi extends RecyclerView.ViewHolder implements TimeLineBindData{

    public static final int LAYOUT_ID = R.layout.item_pi_unit_layout;
    private Context mContext;
    private String id = null;

    /**
     * The only two node_type codes that get a label; any other code leaves the title empty.
     */
    private static final String TYPE_ADD = "501";
    private static final String TYPE_EDIT = "502";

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

    public TimeLine_Item_Pi(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        dataConfig = AndroidApplication.getGraph().dataConfig();
    }

    @Override
    public void bindData(JSONObject object, final String title) {
        mContext = itemView.getContext();
        id = null;
        id = object.optJSONObject("data").optString("pi_id");

        if (TextUtils.equals(object.optString("node_type"), TYPE_EDIT)) {
            mItemTitle.setText(" （编辑）");
        } else if (TextUtils.equals(object.optString("node_type"), TYPE_ADD)) {
            mItemTitle.setText(" （新建）");
        } else {
            mItemTitle.setText("");
        }

        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(object.optString("create_time"))));
        mItemSubtitle.setText(object.optJSONObject("data").optString("pi_name"));
        // optString with a fallback returns "RMB" only when currency is missing. Price "250" then
        // shows as " 250 RMB".
        mItemPiCount.setText(" " + object.optJSONObject("data").optString("total_price") + " " + object.optJSONObject("data").optString("currency", "RMB"));
        // The count is the number of entries in product_data. For example, two entries give
        // "共2项产品".
        mItemProductCount.setText("共" + object.optJSONObject("data").optJSONArray("product_data").length() + "项产品");
        // The listener is cleared when pi_id is empty, so a recycled row does not open a stale PI.
        if (!TextUtils.isEmpty(id)) {
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The id field is read at click time, so the URL follows this holder's latest
                // bind, for example baseUrl + "/pi/" + "7".
                intent.putExtra("url", dataConfig.baseUrl() + "/pi/" + id);
                intent.putExtra("title", title);
                mContext.startActivity(intent);
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }
}
