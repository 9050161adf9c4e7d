/*
 * Holds one company row: text views for name, date and address, plus the row container that takes
 * clicks. All four are found in itemView when the holder is constructed.
 */
package cn.dramevio.boss.module.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;

class CompanyListActivity$CompanyListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT_ID = R.layout.item_client;

    @Bind(R.id.name)
    public TextView name;
    @Bind(R.id.date)
    public TextView date;
    @Bind(R.id.address)
    public TextView address;
    @Bind(R.id.mllitem)
    public View mllitem;

    public CompanyListActivity$CompanyListAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
