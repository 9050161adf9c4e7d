/*
 * Supplies the content rows of a BaseAdapter list of customer EDM records held in a JSONArray. All
 * rows use one view type and the CustomerEdmAdapter$ViewHolder layout. Each bound row gets its
 * record together with the customer name set through setCustomerName, and the holder passes that
 * name on as the detail screen's DATA_TITLE.
 */
package cn.dramevio.boss.module.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dramevio.boss.module.main.adapter.base.BaseAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerEdmAdapter extends BaseAdapter<CustomerEdmAdapter$ViewHolder> {

    JSONArray jsonArray = new JSONArray();
    private String customerName;

    @Override
    public int getContentItemCount() {
        return jsonArray.length();
    }

    @Override
    public CustomerEdmAdapter$ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(CustomerEdmAdapter$ViewHolder.LAYOUT_ID, parent, false);
        CustomerEdmAdapter$ViewHolder viewHolder = new CustomerEdmAdapter$ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindContentItemView(CustomerEdmAdapter$ViewHolder holder, int position) {
        JSONObject jsonObject = jsonArray.optJSONObject(position);
        // Elements that are not objects are skipped, so that holder keeps showing whatever it
        // showed before.
        if(jsonObject!=null){
            holder.bindData(jsonObject, customerName);
        }
    }

    @Override
    public int getContentItemType(int position) {
        // Every content row uses type 0, so onCreateContentItemViewHolder never looks at its
        // viewType.
        return 0;
    }

    /**
     * A null argument is ignored and causes no refresh. Otherwise the array is held by reference
     * and the list is redrawn.
     */
    public void setmList(JSONArray jsonArray) {
        if (jsonArray != null) {
            this.jsonArray = jsonArray;
            notifyDataSetChanged();
        }
    }

    /**
     * This does not refresh the list, so the new name reaches only rows bound after this call.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

}
