/*
 * Fills a customer-event row of a subordinate's timeline. The entry's node_type picks a bracketed
 * title and a subtitle built from the entry's data object, and every type shows the same short
 * creation time. The customer id to open is taken from refer_id, or for transfer and move-in
 * events from the first data.company_ids element. When that id is non-empty and not "0", tapping
 * the row opens the company detail screen; otherwise the listener is cleared.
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
import cn.dramevio.boss.module.activity.CompanyDetailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Customer extends RecyclerView.ViewHolder implements TimeLineBindData {

    public static final int LAYOUT_ID = 2130968699;

    //client operate
    public static final String CUSTOMER_ADD = "601";
    /**
     * Codes compared against node_type as strings in the switch in bindData, together with
     * CUSTOMER_ADD above.
     */
    public static final String CUSTOMER_EDIT = "602";
    public static final String CUSTOMER_TRANSFER = "603";
    public static final String CUSTOMER_TO_PUBLIC = "604";
    public static final String CUSTOMER_IN_FROM_PUBLIC = "605";
    public static final String CUSTOMER_BATCH_IMPORT = "606";
    public static final String CUSTOMER_BATCH_TRANSFER = "607";
    public static final String CUSTOMER_BATCH_TO_PUBLIC = "608";
    public static final String CUSTOMER_BATCH_IN_FROM_PUBLIC = "609";
    public static final String CUSTOMER_SHARE = "610";
    public static final String CUSTOMER_BATACH_SHARE = "611";
    public static final String CUSTOMER_CANCEL = "612";
    public static final String CUSTOMER_BATACH_CANCEL = "613";

    @Bind(R.id.item_title)    TextView mItemTitle;
    @Bind(R.id.item_time)     TextView mItemTime;
    @Bind(R.id.item_subtitle) TextView mItemSubtitle;

    /**
     * Customer id for the click target. It is rewritten on every bindData call, so it always
     * belongs to the latest entry.
     */
    private String CompanyId;

    Context mContext;

    public TimeLine_Item_Customer(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(final JSONObject jsonObject, final String customerName) {
        mContext = itemView.getContext();
        // Assigned before the switch so that node types which don't override it keep refer_id.
        // optString gives an empty string when refer_id is absent.
        CompanyId = jsonObject.optString("refer_id");
        // A String switch compares with equals. A node_type matching no case leaves the title and
        // subtitle as an earlier binding of this reused holder left them.
        switch (jsonObject.optString("node_type")) {
            case CUSTOMER_ADD:
                mItemTitle.setText("(新建)");
                mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("company_name"));
                break;
            case CUSTOMER_EDIT:
                mItemTitle.setText("(修改)");
                mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("company_name"));
                break;
            case CUSTOMER_TRANSFER:
                mItemTitle.setText("(转移到" + jsonObject.optJSONObject("data").optString("to_user_name") + ")");
                mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("company_name"));
                // JSONArray.optString(0) returns an empty string for an empty array, which turns
                // clicking off below.
                CompanyId = jsonObject.optJSONObject("data").optJSONArray("company_ids").optString(0);
                break;
            case CUSTOMER_TO_PUBLIC:
                mItemTitle.setText("(转移到公海)");
                // This case reads data.name, whereas the other single-customer cases read
                // company_name.
                mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("name"));
                break;
            case CUSTOMER_IN_FROM_PUBLIC:
                mItemTitle.setText("(从公海移入)");
                mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("company_name"));
                CompanyId = jsonObject.optJSONObject("data").optJSONArray("company_ids").optString(0);
                break;
            case CUSTOMER_BATCH_IMPORT:
                mItemTitle.setText("(批量导入)");
                // Shows imported minus failed: total 10 and fail 2 give 批量导入8位客户. If either value
                // is missing or not an integer, optString yields a string that Integer.parseInt
                // rejects with NumberFormatException.
                mItemSubtitle.setText("批量导入" + (Integer
                        .parseInt(jsonObject.optJSONObject("data").optString("total")) - Integer
                        .parseInt(jsonObject.optJSONObject("data").optString("fail"))) + "位客户");
                break;
            case CUSTOMER_BATCH_TRANSFER:
                mItemTitle.setText("(批量转移)");
                // company_count 5 gives 批量转移5位客户到 followed by to_user_name.
                mItemSubtitle.setText("批量转移" + jsonObject.optJSONObject("data")
                        .optString("company_count") + "位客户到" + jsonObject.optJSONObject("data")
                        .optString("to_user_name"));
                break;
            case CUSTOMER_BATCH_TO_PUBLIC:
                // Uses the same title as CUSTOMER_BATCH_TRANSFER. Only the subtitle differs,
                // ending in 公海 instead of a user name.
                mItemTitle.setText("(批量转移)");
                mItemSubtitle.setText("批量转移" + jsonObject.optJSONObject("data")
                        .optString("company_count") + "位客户到公海");
                break;
            case CUSTOMER_BATCH_IN_FROM_PUBLIC:
                mItemTitle.setText("(批量从公海移入)");
                mItemSubtitle.setText("批量从公海移入" + jsonObject.optJSONObject("data")
                        .optString("company_count") + "客户");
                break;
            case CUSTOMER_SHARE:
                mItemTitle.setText("(共享到" + jsonObject.optJSONObject("data").optString("to_user_name") + ")");
                mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("company_name"));
                break;
            case CUSTOMER_BATACH_SHARE:
                mItemTitle.setText("(批量共享)");
                mItemSubtitle.setText("批量共享" + jsonObject.optJSONObject("data")
                        .optString("company_count") + "位客户到" + jsonObject.optJSONObject("data")
                        .optString("to_user_name"));
                break;
            case CUSTOMER_CANCEL:
                mItemTitle.setText("(取消跟进)");
                mItemSubtitle.setText(jsonObject.optJSONObject("data").optString("company_name"));
                break;
            case CUSTOMER_BATACH_CANCEL:
                mItemTitle.setText("(批量取消跟进)");
                mItemSubtitle.setText("批量取消跟进" + jsonObject.optJSONObject("data")
                        .optString("company_count") + "位客户");
                break;
        }
        // Runs after the switch, so every node type, even an unmatched one, gets its time updated.
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(jsonObject.optString("create_time"))));

        // Clicks are enabled only for a non-empty id other than "0". The else clears a listener
        // that an earlier binding of this reused holder may have set.
        if (!TextUtils.isEmpty(CompanyId) && !TextUtils.equals("0", CompanyId)) {
            // The Intent is built at bind time, so the click opens the id captured now, even
            // though the CompanyId field changes on later bindings.
            final Intent intent = new Intent(mContext, CompanyDetailActivity.class);
            intent.putExtra("customer_id", CompanyId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(intent);
                }
            });
        }
        else {
            itemView.setOnClickListener(null);
        }
    }
}
