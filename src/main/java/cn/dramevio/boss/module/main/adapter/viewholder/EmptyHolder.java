/*
 * Plain holder for the empty-list placeholder; it binds no data and only exposes the layout to
 * inflate.
 */
package cn.dramevio.boss.module.main.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dramevio.boss.R;

public class EmptyHolder extends RecyclerView.ViewHolder {
    public static int LAYOUT_ID = R.layout.view_layout_empty;

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
