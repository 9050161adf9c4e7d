/*
 * Holds the one sticky header above the company list, showing how many companies are currently
 * loaded.
 */
package cn.dramevio.boss.module.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.dramevio.boss.R;

class CompanyListActivity$CompanyListAdapter$HeaderHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT_ID = R.layout.item_client_list_header;

    @Bind(R.id.count)
    TextView count;

    public CompanyListActivity$CompanyListAdapter$HeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Puts number into the client_count format string from resources, so only the figure comes
     * from the adapter; 20 loaded rows give that string with 20 in its placeholder.
     */
    void bind(int number) {
        count.setText(String.format(
                count.getContext().getResources().getString(R.string.client_count), number));
    }

}
