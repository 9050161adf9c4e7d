/*
 * Renders one customer-related timeline event as a title, subtitle and time, and makes the row
 * open CompanyDetailActivity for the affected customer. bindData picks the text by the full
 * node_type. It then takes the customer id from refer_id or from the first entry of
 * data.company_ids, and sets or clears the click listener to match. The constructor binds the
 * views through ButterKnife, so bindData needs the layout's item_title, item_time and
 * item_subtitle views.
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

import cn.dramevio.boss.R;
import cn.dramevio.boss.module.main.activity.CompanyDetailActivity;
import cn.dramevio.library.utils.DateUtil;

import org.json.JSONObject;

public class TimeLine_Item_Customer extends RecyclerView.ViewHolder implements TimeLineBindData {
    /**
     * Layout that the adapter inflates for TYPE_CUSTOMER rows.
     */
    public static final int LAYOUT_ID = 2130968733;
    /**
     * These codes are matched against the whole node_type string, unlike the adapter, which looks
     * only at the first digit.
     */
    public static final String CUSTOMER_ADD = "601";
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
    @Bind(R.id.item_title)
    TextView mItemTitle;
    @Bind(R.id.item_time)
    TextView mItemTime;
    @Bind(R.id.item_subtitle)
    TextView mItemSubtitle;
    /**
     * Customer id used as the click target. It is rewritten at the start of every bind, so a
     * recycled holder does not keep an earlier row's id.
     */
    private String CompanyId;
    /**
     * Refreshed from itemView on each bind and used both for date formatting and for starting the
     * activity.
     */
    Context mContext;
    public TimeLine_Item_Customer(final View itemView) {
        super(itemView);
        // This must run before bindData, which dereferences the bound text views.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JSONObject data, String name) {

        mContext = itemView.getContext();

        // The default target is refer_id. The single-customer transfer, move-in, share and cancel
        // cases replace it below.
        CompanyId = data.optString("refer_id");
        switch (data.optString("node_type")) {
            case CUSTOMER_ADD: {
                mItemTitle.setText("(" + "新建" + ")");
                mItemSubtitle.setText(data.optJSONObject("data").optString("company_name"));
            }
            break;
            case CUSTOMER_EDIT: {
                mItemTitle.setText("(" + "修改" + ")");
                mItemSubtitle.setText(data.optJSONObject("data").optString("company_name"));
            }
            break;
            case CUSTOMER_TRANSFER: {
                mItemTitle.setText("(" + "转移到" + data.optJSONObject("data").optString("to_user_name") + ")");
                mItemSubtitle.setText(data.optJSONObject("data").optString("company_name"));
                // optString(0) gives an empty string for an empty array, which disables the click
                // below. A missing company_ids array throws NullPointerException instead.
                CompanyId = data.optJSONObject("data").optJSONArray("company_ids").optString(0);
            }
            break;
            case CUSTOMER_TO_PUBLIC: {
                mItemTitle.setText("(" + "转移到公海" + ")");
                // This case reads "name" rather than "company_name" from data.
                mItemSubtitle.setText(data.optJSONObject("data").optString("name"));
            }
            break;
            case CUSTOMER_IN_FROM_PUBLIC: {
                mItemTitle.setText("(" + "从公海移入" + ")");
                mItemSubtitle.setText(data.optJSONObject("data").optString("company_name"));
                CompanyId = data.optJSONObject("data").optJSONArray("company_ids").optString(0);
            }
            break;
            case CUSTOMER_SHARE: {
                mItemTitle.setText("(" + "共享给" + data.optJSONObject("data").optString("to_user_name") + ")");
                mItemSubtitle.setText(data.optJSONObject("data").optString("company_name"));
                CompanyId = data.optJSONObject("data").optJSONArray("company_ids").optString(0);
            }
            break;

            case CUSTOMER_BATCH_IMPORT: {
                mItemTitle.setText("(" + "批量导入" + ")");
                // Both counts arrive as strings; for example, total "10" and fail "2" show 8
                // imported customers. A missing or non-numeric value throws NumberFormatException
                // out of bindData.
                int total = Integer.parseInt(data.optJSONObject("data").optString("total"));
                int fail = Integer.parseInt(data.optJSONObject("data").optString("fail"));
                mItemSubtitle.setText("批量导入" + (total - fail) + "位客户");
            }
            break;

            case CUSTOMER_BATCH_TRANSFER: {
                mItemTitle.setText("(" + "批量转移" + ")");
                // The batch cases show company_count exactly as received, without parsing it.
                mItemSubtitle.setText("批量转移" + data.optJSONObject("data").optString("company_count") + "位客户到" + data.optJSONObject("data").optString("to_user_name"));
            }
            break;

            case CUSTOMER_BATCH_TO_PUBLIC: {
                mItemTitle.setText("(" + "批量转移" + ")");
                mItemSubtitle.setText("批量转移" + data.optJSONObject("data").optString("company_count") + "位客户到公海");
            }
            break;

            case CUSTOMER_BATCH_IN_FROM_PUBLIC: {
                mItemTitle.setText("(" + "批量从公海移入" + ")");
                mItemSubtitle.setText("批量从公海移入" + data.optJSONObject("data").optString("company_count") + "客户");
            }
            break;

            case CUSTOMER_BATACH_SHARE: {
                mItemTitle.setText("(" + "批量共享" + ")");
                mItemSubtitle.setText("批量共享" + data.optJSONObject("data").optString("company_count") + "位客户到" + data.optJSONObject("data").optString("to_user_name"));
            }
            break;
            case CUSTOMER_CANCEL: {
                mItemTitle.setText("(" + "取消跟进" + ")");
                mItemSubtitle.setText(data.optJSONObject("data").optString("company_name"));
                CompanyId = data.optJSONObject("data").optJSONArray("company_ids").optString(0);
            }
            break;
            case CUSTOMER_BATACH_CANCEL: {
                mItemTitle.setText("(" + "批量取消跟进" + ")");
                mItemSubtitle.setText("批量取消跟进" + data.optJSONObject("data").optString("company_count") + "位客户");
            }
            break;
        }

        // The time text is set for every node_type, including ones that match no case above.
        mItemTime.setText(DateUtil.formatDateTimeShort(mContext, DateUtil.formatDateTime(data.optString("create_time"))));

        // A click opens the customer only when the id is non-empty and not "0". For example, a
        // refer_id of "0" leaves the row unclickable.
        if (!TextUtils.isEmpty(CompanyId) && !TextUtils.equals("0", CompanyId)) {
            // The intent is built at bind time, so a click uses the id from this bind.
            final Intent intent = new Intent(mContext, CompanyDetailActivity.class);
            intent.putExtra("customer_id", CompanyId);
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(intent);
                        }
                    });
        } else {
            // Holders are reused, so without this clear a row with no customer would keep a
            // previous row's listener.
            itemView.setOnClickListener(null);
        }
    }
}
