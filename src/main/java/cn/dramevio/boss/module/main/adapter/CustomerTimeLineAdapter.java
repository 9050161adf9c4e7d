/*
 * Feeds a RecyclerView from a JSONArray of timeline nodes for one company. getContentItemType
 * reduces each node to a view type, and onCreateContentItemViewHolder inflates the matching
 * holder. onBindContentItemView passes the node and the stored name to holders that accept them.
 * changeData swaps the array, and setName sets the name.
 */
package cn.dramevio.boss.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.dramevio.boss.module.main.adapter.base.BaseAdapter;
import cn.dramevio.boss.module.main.adapter.viewholder.EmptyHolder;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLineBindData;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLine_Item_Edm;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLine_Item_Mail;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLine_Item_Order;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLine_Item_Pi;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLine_Item_Quotation;
import cn.dramevio.boss.module.main.adapter.viewholder.customer_timeline.TimeLine_Item_Remark;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Timeline list for one company. Each JSON node picks its holder from the first digit of
 * node_type; kinds without a customer holder show as empty rows. Every bind also receives the
 * company name.
 */
public class CustomerTimeLineAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    /**
     * Values match the first digit of node_type; 6, 7, 9 and 0 have no constant and fall to the
     * empty holder.
     */
    private static final int TYPE_REMARK = 1;
    private static final int TYPE_MAIL = 2;
    private static final int TYPE_EDM = 3;
    private static final int TYPE_QUOTATION = 4;
    private static final int TYPE_PI = 5;
    private static final int TYPE_ORDER = 8;
    private JSONArray jsonArray = new JSONArray();
    private String name;

    /**
     * A null array keeps the current rows, but the list is still refreshed.
     */
    public void changeData(JSONArray data) {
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
        JSONObject object = jsonArray.optJSONObject(position);
        // A missing node or node_type gives an empty string, which maps to type 0 and so to an
        // empty row.
        String nodeType = object == null ? "" : object.optString("node_type");
        // Example: "21" gives 2, a mail row, and "8" gives an order row. A non-digit first
        // character makes digit return -1, which also lands on the empty holder.
        return nodeType.isEmpty() ? 0 : Character.digit(nodeType.charAt(0), 10);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_REMARK:
                return new TimeLine_Item_Remark(inflater.inflate(TimeLine_Item_Remark.LAYOUT_ID, parent, false));
            case TYPE_MAIL:
                return new TimeLine_Item_Mail(inflater.inflate(TimeLine_Item_Mail.LAYOUT_ID, parent, false));
            case TYPE_EDM:
                return new TimeLine_Item_Edm(inflater.inflate(TimeLine_Item_Edm.LAYOUT_ID, parent, false));
            case TYPE_QUOTATION:
                return new TimeLine_Item_Quotation(inflater.inflate(TimeLine_Item_Quotation.LAYOUT_ID, parent, false));
            case TYPE_PI:
                return new TimeLine_Item_Pi(inflater.inflate(TimeLine_Item_Pi.LAYOUT_ID, parent, false));
            case TYPE_ORDER:
                return new TimeLine_Item_Order(inflater.inflate(TimeLine_Item_Order.LAYOUT_ID, parent, false));
            default:
                return new EmptyHolder(inflater.inflate(EmptyHolder.LAYOUT_ID, parent, false));
        }
    }

    @Override
    public void onBindContentItemView(RecyclerView.ViewHolder holder, int position) {
        // Holders that do not implement TimeLineBindData are left as inflated.
        if (holder instanceof TimeLineBindData) {
            ((TimeLineBindData) holder).bindData(jsonArray.optJSONObject(position), name);
        }
    }

    /**
     * Does not refresh the list, so rows already bound keep the previous name until they are bound
     * again; a name that was never set reaches the holders as null.
     */
    public void setName(String name) {
        this.name = name;
    }
}
