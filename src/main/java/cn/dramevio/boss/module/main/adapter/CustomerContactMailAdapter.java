/*
 * Holds the mail records for a RecyclerView in a JSONArray, creates
 * CustomerContactMailAdapter$ViewHolder rows from that holder's layout, and passes each row the
 * record at its position. changeData replaces the array and addData appends the given elements;
 * both redraw the full list.
 */
package cn.dramevio.boss.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.json.JSONArray;

public class CustomerContactMailAdapter extends RecyclerView.Adapter<CustomerContactMailAdapter$ViewHolder> {

    private JSONArray jsonArray = new JSONArray();

    /**
     * The argument becomes the adapter's own array, not a copy, so later addData calls append into
     * it. A null argument keeps the old array but still notifies.
     */
    public void changeData(JSONArray jsonArray) {
        if (jsonArray != null) {
            this.jsonArray = jsonArray;
        }
        notifyDataSetChanged();
    }

    public void addData(JSONArray jsonArray) {
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                this.jsonArray.put(jsonArray.optJSONObject(i));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public CustomerContactMailAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new CustomerContactMailAdapter$ViewHolder(inflater.inflate(CustomerContactMailAdapter$ViewHolder.LAYOUT_ID, parent, false));
    }

    @Override
    public void onBindViewHolder(CustomerContactMailAdapter$ViewHolder holder, int position) {
        // optJSONObject returns null for an element that is not an object, and bindData then
        // leaves the row unchanged.
        holder.bindData(jsonArray.optJSONObject(position));
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }
}
