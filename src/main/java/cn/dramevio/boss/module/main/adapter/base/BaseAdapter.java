/*
 * Supplies the load-more footer for adapters built on the library's extended RecyclerView adapter.
 * It inflates a BaseMoreHolder from its layout and, on each bind, gives it the adapter's load
 * listener and calls its bind, which starts a load.
 */
package cn.dramevio.boss.module.main.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlarel.library.android.widget.ExtendedRecyclerView.Adapter;
import com.evlarel.library.android.widget.ExtendedRecyclerView.MoreViewHolder;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends Adapter<VH> {
    @Override
    public void onBindLoadMoreItemView(MoreViewHolder vh, int type) {
        vh.setLoadListener(viewHolderListener);
        // The cast works only because onCreateLoadMoreItemViewHolder returns a BaseMoreHolder; a
        // subclass that returns another MoreViewHolder type would fail here with
        // ClassCastException.
        BaseMoreHolder baseMoreHolder = (BaseMoreHolder)vh;
        baseMoreHolder.bind();
    }

    @Override
    public MoreViewHolder onCreateLoadMoreItemViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(BaseMoreHolder.LAYOUT_ID, parent, false);
        return new BaseMoreHolder(view);
    }
}
