/*
 * Lists per-date counts in a RecyclerView, followed by one footer row that shows the string passed
 * to setDate. The caller hands a new list to changeData, which refreshes the view. getItemCount
 * adds the footer row only when the list is non-empty. getItemViewType marks the position just
 * past the last item as type 1, and onCreateViewHolder and onBindViewHolder use that type to
 * choose the footer layout and holder over the normal row.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import cn.dramevio.boss.R;
import cn.dramevio.domain.entity.statistics.CompanyAddStatistics;

import java.util.ArrayList;
import java.util.List;

public class CompanyAddStatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String date;
    /**
     * Package-visible and replaced as a whole by changeData, never edited in place.
     */
    List<CompanyAddStatistics.Item> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 comes only from getItemViewType at position items.size(), so exactly one footer
        // holder is created per data set.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(CountHolder.LAYOUT_ID, parent, false);
            viewHolder = new CountHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(Holder.LAYOUT_ID, parent, false);
            viewHolder = new Holder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 0 rows index straight into items. This is safe because getItemViewType returns 1 at
        // the one position that lies past the list.
        int type = getItemViewType(position);
        if (type == 0) {
            ((Holder) holder).name.setText(items.get(position).getDate());
            ((Holder) holder).value.setText(String.valueOf(items.get(position).getCount()));
        } else if (type == 1) {
            ((CountHolder) holder).count.setText(date.length() < 5 ?  date + "年" : date );
        }
    }

    // One extra row after the items shows the date footer
    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even the footer, so the footer date is never
        // bound without data.
        if (items == null || items.size() == 0) {
            return 0;
        }
        // For example, 3 items give 4 rows: positions 0 to 2 are items and position 3 is the
        // footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? 1 : 0;
    }

    /**
     * A null argument keeps the previous list but still triggers a full refresh.
     */
    public void changeData(List<CompanyAddStatistics.Item> items) {
        if (items != null) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * setDate does not notify the adapter, so call it before changeData for the footer to show the
     * new value.
     */
    public void setDate(String date){
        this.date = date;
    }

    static class CountHolder extends RecyclerView.ViewHolder {
        public static int LAYOUT_ID = R.layout.index_onchange_two_nums_layout_item_sum;
        @Bind(R.id.count)
        TextView count;

        public CountHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        public static final int LAYOUT_ID = R.layout.index_onchange_two_nums_layout_item;

        @Bind(R.id.name)
        public TextView name;

        @Bind(R.id.value)
        public TextView value;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class Item implements Comparable<Item>{
        public String name;
        public String value;
        public Double sort;

        // Descending order by sort
        @Override
        public int compareTo(Item another) {
            // Throws if either sort is null, so every Item needs sort set before it is sorted.
            return another.sort.compareTo(this.sort);
        }
    }
}
