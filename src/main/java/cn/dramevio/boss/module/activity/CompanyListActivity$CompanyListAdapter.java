/*
 * Feeds the company list. The activity passes a page of presenter items and the overall total
 * through changeList. The RecyclerView then asks for a count, a type for each position, and a
 * holder for each type. Ordinary rows show name, date and address, and open CompanyDetailActivity
 * when clicked; once every item is loaded, one extra footer row shows the total. All rows share a
 * single sticky header that counts the loaded items.
 */
package cn.dramevio.boss.module.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dramevio.boss.module.adapter.base.BaseAdapter;
import cn.dramevio.boss.module.presenter.CompanyListPresenter;
import cn.dramevio.library.utils.DateUtil;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

class CompanyListActivity$CompanyListAdapter extends BaseAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty rather than null, but changeList may replace it with null; the count and header
     * methods check for that.
     */
    private List<CompanyListPresenter.Item> itemList = new ArrayList<>();
    private int totalItem = 0;

    CompanyListActivity$CompanyListAdapter() {
    }

    /**
     * Keeps the given list reference and redraws every row. count is the overall total, which is
     * larger than listDate's size while more pages remain.
     */
    public void changeList(List<CompanyListPresenter.Item> listDate, int count) {
        this.itemList = listDate;
        this.totalItem = count;
        notifyDataSetChanged();
    }

    /**
     * @param position 判断是否显示也接在下拉刷新下面的底部计数栏
     * @return 底部计数栏为 1，普通条目为 0
     */
    @Override
    public int getContentItemType(int position) {
        if (position == itemList.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * @return 正常显示顺序 + 底部计数栏
     */
    @Override
    public int getContentItemCount() {
        // The footer is counted only when everything is loaded. With 20 of 50 items this returns
        // 20 and there is no footer. With 50 of 50 it returns 51, and position 50 then gets type
        // 1.
        return itemList == null ? 0 : itemList.size() == totalItem ? itemList.size() + 1 : itemList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(CompanyListActivity$CompanyListAdapter$CountHolder.LAYOUT_ID, parent, false);
            holder = new CompanyListActivity$CompanyListAdapter$CountHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(CompanyListActivity$CompanyListAdapter$ViewHolder.LAYOUT_ID, parent, false);
            holder = new CompanyListActivity$CompanyListAdapter$ViewHolder(view);
        }
        return holder;
    }


    @Override
    public void onBindContentItemView(RecyclerView.ViewHolder holder, final int position) {
        // Type 0 positions are always below itemList.size(), since the position equal to the size
        // is the footer.
        int viewType = getContentItemType(position);
        if (viewType == 0) {
            CompanyListActivity$CompanyListAdapter$ViewHolder viewHolder = (CompanyListActivity$CompanyListAdapter$ViewHolder) holder;
            viewHolder.name.setText(itemList.get(position).getName());
            viewHolder.date.setText(
                    DateUtil.formatDateTimeShort(holder.itemView.getContext(),
                            DateUtil.formatDateTime(itemList.get(position).getDate())));
            String address = itemList.get(position).getAddress();
            ((CompanyListActivity$CompanyListAdapter$ViewHolder) holder).address.setText(address);
            viewHolder.address.setVisibility(View.VISIBLE);

            // The listener reads itemList when clicked, not when bound, so it opens the item at
            // that index in whatever list is current then. The id is sent as a string extra under
            // customer_id.
            viewHolder.mllitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(v.getContext(), CompanyDetailActivity.class);
                    i.putExtra("customer_id", String.valueOf(itemList.get(position).getId()));
                    v.getContext().startActivity(i);
                }
            });
        } else if (viewType == 1) {
            ((CompanyListActivity$CompanyListAdapter$CountHolder) holder).count.setText(totalItem + "位客户");
        }

    }

    @Override
    public long getHeaderId(int position) {
        // Every position returns header id 0, so the sticky decoration draws one header that stays
        // pinned for the whole list.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(CompanyListActivity$CompanyListAdapter$HeaderHolder.LAYOUT_ID, parent, false);
        return new CompanyListActivity$CompanyListAdapter$HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header counts loaded items, not totalItem: with 20 of 50 loaded it shows 20, and a
        // null list shows 0.
        if (itemList == null) {
            ((CompanyListActivity$CompanyListAdapter$HeaderHolder) holder).bind(0);
        } else {
            ((CompanyListActivity$CompanyListAdapter$HeaderHolder) holder).bind(itemList.size());
        }
    }

}
