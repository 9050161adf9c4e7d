/*
 * Shows a ranked list of people in a RecyclerView, with one trailing row holding the total count.
 * changeData swaps in a list and sort reorders it in place; both refresh the whole view. Row type
 * 0 binds a Holder with name, value and a rank badge, and row type 1 binds a CountHolder.
 * onCreateViewHolder picks the layout by the same type numbers that getItemViewType returns.
 */
package cn.dramevio.boss.module.statistics.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SubordinateRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: changeData keeps the caller's list, so sort reorders that same list.
     */
    List<Item> items = new ArrayList<>();

    public static class Item implements Comparable<Item> {
        public Integer sort;
        public String name;
        public String value;

        @Override
        public int compareTo(final Item o) {
            // Reversed operands give descending order, so sort 3 comes before sort 1 under natural
            // ordering.
            return o.sort.compareTo(this.sort);
        }
    }

    public void changeData(List<Item> items) {
        // A null list keeps the old rows but still notifies the view.
        if (items != null)
            this.items = items;
        notifyDataSetChanged();
    }

    // one extra row at the end shows the total count
    @Override
    public int getItemCount() {
        return items == null || items.size() == 0 ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // With five items there are six rows; position 5 equals items.size() and becomes the count
        // row (type 1).
        return position == items.size() ? 1 : 0;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int itemType = getItemViewType(position);
        if (itemType == 0) {

            ((Holder) holder).name.setText(items.get(position).name);
            ((Holder) holder).value.setText(items.get(position).value);
            // Ranks 1 to 3 show a picture and blank the number text. Any other rank clears the
            // image and shows its number, since recycled holders may carry a previous row's state.
            if (items.get(position).sort == 1) {
                ((Holder) holder).imageView.setImageResource(R.drawable.ic_one);
                ((Holder) holder).imageSort.setText("");
            } else if (items.get(position).sort == 2) {
                ((Holder) holder).imageView.setImageResource(R.drawable.ic_two);
                ((Holder) holder).imageSort.setText("");
            } else if (items.get(position).sort == 3) {
                ((Holder) holder).imageView.setImageResource(R.drawable.ic_three);
                ((Holder) holder).imageSort.setText("");
            } else {
                ((Holder) holder).imageView.setImageBitmap(null);
                ((Holder) holder).imageSort.setText(String.valueOf(items.get(position).sort));
            }

        } else if (itemType == 1) {
            ((CountHolder) holder).count.setText("共" + items.size() + "位同事");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Type 1 must match the count row from getItemViewType, or the casts in onBindViewHolder
        // fail.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(CountHolder.LAYOUT_ID, parent, false);
            return new CountHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(Holder.LAYOUT_ID, parent, false);
            return new Holder(view);
        }

    }


    class Holder extends RecyclerView.ViewHolder {
        public static final int LAYOUT_ID = R.layout.item_subordinate_easy_statistics;

        @Bind(R.id.image)
        public ImageView imageView;

        @Bind(R.id.imageSort)
        public TextView imageSort;

        @Bind(R.id.name)
        public TextView name;

        @Bind(R.id.value)
        public TextView value;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CountHolder extends RecyclerView.ViewHolder {

        public static int LAYOUT_ID = R.layout.item_subordinate_easy_statistics_count;
        @Bind(R.id.count)
        TextView count;

        public CountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static public class ItemComparator implements Comparator<Item> {
        Boolean ascending = true;

        public ItemComparator(Boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(final Item lhs, final Item rhs) {
            // ascending true sorts 1,2,3; false sorts 3,2,1, the same order as Item.compareTo.
            return ascending ? lhs.sort.compareTo(rhs.sort) : rhs.sort.compareTo(lhs.sort);
        }
    }

    public void sort(Boolean ascending) {
        // Collections.sort is stable, so items with equal sort keep their relative order.
        Collections.sort(items, new ItemComparator(ascending));
        notifyDataSetChanged();
    }
}
