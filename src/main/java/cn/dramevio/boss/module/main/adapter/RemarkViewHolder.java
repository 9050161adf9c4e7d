/*
 * Holds the title and text views of a remark row, using the same view ids as InfoViewHolder but a
 * different layout resource.
 */
package cn.dramevio.boss.module.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.dramevio.boss.R;

class RemarkViewHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT_ID = R.layout.item_rv_remark;
    public TextView tv_title;
    public TextView tv_context;

    public RemarkViewHolder(View itemView) {
        super(itemView);
        tv_title = (TextView) itemView.findViewById(R.id.tv_remarkname);
        tv_context = (TextView) itemView.findViewById(R.id.tv_context);
    }
}
