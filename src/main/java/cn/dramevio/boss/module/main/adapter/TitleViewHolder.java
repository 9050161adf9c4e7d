/*
 * Holds the single text view of a section heading row, which CompanyInfoAdapter fills with the
 * item title.
 */
package cn.dramevio.boss.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.dramevio.boss.R;

class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT_ID = R.layout.item_rv_title;
    public TextView tv_title;

    public TitleViewHolder(View itemView) {
        super(itemView);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
    }
}
