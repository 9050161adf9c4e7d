/*
 * Holds the title and text views of the default company info row, which CompanyInfoAdapter uses
 * for every item with no type flag set.
 */
package cn.dramevio.boss.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.dramevio.boss.R;

class InfoViewHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT_ID = R.layout.item_rv_company_info;
    public TextView tv_title;
    public TextView tv_context;

    public InfoViewHolder(View itemView) {
        super(itemView);
        tv_title = (TextView) itemView.findViewById(R.id.tv_remarkname);
        tv_context = (TextView) itemView.findViewById(R.id.tv_context);
    }
}
