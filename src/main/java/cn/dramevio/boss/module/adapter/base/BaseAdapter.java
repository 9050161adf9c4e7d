/*
 * Supplies the load-more footer for RecyclerViewLoadMoreAdapter subclasses, so concrete adapters
 * only provide their item rows. The footer is a BaseMoreHolder that starts loading as soon as it
 * is bound.
 */
package cn.dramevio.boss.module.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evlarel.library.android.recyclerviewloadmoreadapter.MoreViewHolder;
import com.evlarel.library.android.recyclerviewloadmoreadapter.RecyclerViewLoadMoreAdapter;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerViewLoadMoreAdapter<VH> {
    @Override
    public MoreViewHolder onCreateLoadMoreItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new BaseMoreHolder(LayoutInflater.from(parent.getContext()).inflate(BaseMoreHolder.LAYOUT_ID, parent, false));
    }

    @Override
    public void onBindLoadMoreItemView(MoreViewHolder viewHolder, int position) {
        // The listener is set before bind(), because bind() runs the button's click handler and so
        // calls loadMore() at once. The cast holds only while footers come from
        // onCreateLoadMoreItemViewHolder above.
        viewHolder.setLoadListener(viewHolderListener);
        ((BaseMoreHolder) viewHolder).bind();
    }
}
