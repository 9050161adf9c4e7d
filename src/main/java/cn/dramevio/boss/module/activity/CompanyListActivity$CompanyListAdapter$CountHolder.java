/*
 * Holds the footer row shown after the last company once every item is loaded; the adapter writes
 * the customer total into its count text view.
 */
package cn.dramevio.boss.module.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;

class CompanyListActivity$CompanyListAdapter$CountHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT_ID = R.layout.item_client_list_count;

    @Bind(R.id.count)
    TextView count;

    public CompanyListActivity$CompanyListAdapter$CountHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
