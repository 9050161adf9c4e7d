/*
 * Feeds a RecyclerView with a timeline held as a JSONArray of event objects. changeData swaps the
 * array and refreshes the list. getContentItemType maps each event's node_type to a row type, and
 * onCreateContentItemViewHolder inflates the matching holder. onBindContentItemView then hands the
 * event and the shared name to that holder through TimeLineBindData. Call setName before rows
 * bind, because the name is read at bind time and passed to every holder.
 */
package cn.dramevio.boss.module.subordinate.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.dramevio.boss.module.main.adapter.base.BaseAdapter;
import cn.dramevio.boss.module.main.adapter.viewholder.EmptyHolder;
import cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline.TimeLineBindData;
import cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline.TimeLine_Item_Customer;
import cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline.TimeLine_Item_Edm;
import cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline.TimeLine_Item_Mail;
import cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline.TimeLine_Item_Order;
import cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline.TimeLine_Item_Pi;
import cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline.TimeLine_Item_Quotation;
import cn.dramevio.boss.module.subordinate.adapter.subordinate_timeline.TimeLine_Item_User;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubordinateTimeLineAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    /**
     * Each row-type code equals the first digit of node_type. Code 0 is kept for unrecognised or
     * unreadable events, which fall to the empty holder.
     */
    private static final int TYPE_REMARK = 1;
    private static final int TYPE_MAIL = 2;
    private static final int TYPE_EDM = 3;
    private static final int TYPE_QUOTATION = 4;
    private static final int TYPE_PI = 5;
    private static final int TYPE_CUSTOMER = 6;
    private static final int TYPE_USER = 7;
    private static final int TYPE_ORDER = 8;
    /**
     * Starts empty so the count is 0 before any data arrives. changeData stores the caller's array
     * itself in this field.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Passed unchanged to each holder's bindData. It is null until setName is called.
     */
    private String name;

    public SubordinateTimeLineAdapter() {
    }

    public void changeData(JSONArray data) {
        // A null argument keeps the current array but still triggers a refresh.
        if (data != null) {
            jsonArray = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount() {
        return jsonArray.length();
    }

    @Override
    public int getContentItemType(int position) {
        int itemType = 0;
        // optJSONObject returns null for an entry that is not an object, which leaves itemType at
        // 0.
        JSONObject object = jsonArray.optJSONObject(position);
        // node_type must be non-empty, since substring(0, 1) throws on an empty or absent value.
        // For example, "602" yields "6" and so TYPE_CUSTOMER, while a first digit of "9" matches
        // no case and stays 0.
        if (object != null) {
            // the first digit of node_type selects the item type
            switch (object.optString("node_type").substring(0, 1)) {
                case "1":
                    // TYPE_REMARK has no case in onCreateContentItemViewHolder, so remark rows get
                    // the empty holder.
                    itemType = TYPE_REMARK;
                    break;
                case "2":
                    itemType = TYPE_MAIL;
                    break;
                case "3":
                    itemType = TYPE_EDM;
                    break;
                case "4":
                    itemType = TYPE_QUOTATION;
                    break;
                case "5":
                    itemType = TYPE_PI;
                    break;
                case "6":
                    itemType = TYPE_CUSTOMER;
                    break;
                case "7":
                    itemType = TYPE_USER;
                    break;
                case "8":
                    itemType = TYPE_ORDER;
                    break;
            }
        }
        return itemType;
    }

    @Override
    public void onBindContentItemView(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            try {
                // A holder that does not implement TimeLineBindData throws ClassCastException on
                // this cast. That exception, and any thrown by bindData (for example when an event
                // lacks its "data" object), is swallowed by the empty catch, so the row stays as
                // inflated or partly bound.
                TimeLineBindData bindData = (TimeLineBindData) holder;
                if (bindData != null) {
                    bindData.bindData(jsonArray.optJSONObject(position), name);
                }

            } catch (Exception e) {

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each case inflates a row layout against parent without attaching it, because
        // RecyclerView attaches holder views itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_MAIL:
                holder = new TimeLine_Item_Mail(inflater.inflate(2130968735, parent, false));
                break;
            case TYPE_EDM:
                holder = new TimeLine_Item_Edm(inflater.inflate(TimeLine_Item_Edm.LAYOUT_ID, parent, false));
                break;
            case TYPE_PI:
                holder = new TimeLine_Item_Pi(inflater.inflate(2130968737, parent, false));
                break;
            case TYPE_QUOTATION:
                holder = new TimeLine_Item_Quotation(inflater.inflate(2130968738, parent, false));
                break;
            case TYPE_ORDER:
                holder = new TimeLine_Item_Order(inflater.inflate(2130968736, parent, false));
                break;
            case TYPE_CUSTOMER:
                holder = new TimeLine_Item_Customer(inflater.inflate(TimeLine_Item_Customer.LAYOUT_ID, parent, false));
                break;
            case TYPE_USER:
                holder = new TimeLine_Item_User(inflater.inflate(2130968739, parent, false));
                break;
            default:
                // Both type 0 and TYPE_REMARK land here.
                holder = new EmptyHolder(inflater.inflate(EmptyHolder.LAYOUT_ID, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Only rows bound after this call see the new name, because no refresh is triggered here.
     */
    public void setName(String name) {
        this.name = name;
    }
}
