/*
 * Shows a ranked product list through the content-item hooks of BaseAdapter. Each row shows a
 * rank, a name and a value, and one footer row naming the total is added. changeData stores both
 * the items and the expected totalItem. getContentItemCount appends the footer only when the list
 * size equals that total. getContentItemType marks the position just past the last item as type 1.
 * onCreateContentItemViewHolder and onBindContentItemView then switch on that type to build and
 * fill either a ranking row or the footer.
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
import cn.dramevio.boss.module.main.adapter.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductionRankingAdapter extends BaseAdapter<RecyclerView.ViewHolder> {


    /**
     * The expected number of ranked items. It is compared with items.size() to decide whether the
     * footer appears, and it is shown in the footer text.
     */
    int totalItem = 0;

    List<Item> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 is returned only for position items.size(), which exists only when
        // getContentItemCount has added the footer.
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
    public void onBindContentItemView(RecyclerView.ViewHolder holder, int position) {

        // Rows with sort 1 to 3 clear the rank text, and other rows clear the image with
        // setImageBitmap(null). Each branch resets both views so a recycled holder keeps no medal
        // or number from its previous row.
        int type = getContentItemType(position);

        if (type == 0){
            ((Holder) holder).name.setText(items.get(position).name);
            ((Holder) holder).value.setText(items.get(position).value);

            // The top three ranks get a medal image instead of a number
            if (items.get(position).sort == 1) {
                ((Holder) holder).imageView.setImageResource(R.drawable.index_ranking_1);
                ((Holder) holder).imageSort.setText("");
            } else if (items.get(position).sort == 2) {
                ((Holder) holder).imageView.setImageResource(R.drawable.index_ranking_2);
                ((Holder) holder).imageSort.setText("");
            } else if (items.get(position).sort == 3) {
                ((Holder) holder).imageView.setImageResource(R.drawable.index_ranking_3);
                ((Holder) holder).imageSort.setText("");
            } else {
                ((Holder) holder).imageView.setImageBitmap(null);
                ((Holder) holder).imageSort.setText(String.valueOf(items.get(position).sort));
            }

        }else if(type == 1){
            ((CountHolder) holder).count.setText("前" + totalItem + "种产品");
        }
    }

    // The footer row is only shown when all ranked items are loaded
    @Override
    public int getContentItemCount() {
        // An empty list shows no rows and no footer.
        if (items == null || items.size() == 0) {
            return 0;
        }

        // For example, with totalItem 10 and 10 items there are 11 rows, and the footer reads
        // 前10种产品. With 7 items there are just 7 rows and no footer.
        if (items.size() == totalItem){
            return items.size() + 1;
        }

        return items.size();
    }


    @Override
    public int getContentItemType(int position) {
        // Because the footer sits at index items.size(), every smaller position maps directly to
        // an item.
        return position == items.size() ? 1 : 0;
    }


    /**
     * A null list leaves both the items and totalItem unchanged, but the view is still refreshed.
     */
    public void changeData(List<Item> items, int totalItem) {
        if (items != null) {
            this.items = items;
            this.totalItem = totalItem;
        }
        notifyDataSetChanged();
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

        public static final int LAYOUT_ID = R.layout.index_order_ranking_layout_item;

        @Bind(R.id.imageView)
        public ImageView imageView;

        @Bind(R.id.imageSort)
        public TextView imageSort;

        @Bind(R.id.name)
        public TextView name;

        @Bind(R.id.value)
        public TextView value;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class Item {

        /**
         * Must be non-null for any bound row, because binding unboxes it to compare with 1, 2 and
         * 3 and uses it for the rank text.
         */
        public Integer sort;
        public String name;
        public String value;

    }
}
