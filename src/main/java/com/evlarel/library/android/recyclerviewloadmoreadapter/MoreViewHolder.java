/*
 * A RecyclerView holder that triggers a load-more callback at most once until loadComplete is
 * called. loadMore sets a busy flag and notifies the listener, and loadComplete clears the flag
 * and hands off to the subclass.
 */
package com.evlarel.library.android.recyclerviewloadmoreadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class MoreViewHolder extends RecyclerView.ViewHolder {

    /**
     * Stays true from loadMore until loadComplete, which blocks repeat requests.
     */
    private boolean isLoad = false;
    private OnLoadListener loadListener;

    public MoreViewHolder(View itemView) {
        super(itemView);
    }

    public void loadComplete() {
        isLoad = false;
        onLoadComplete();
    }

    protected abstract void onLoadComplete();

    protected void loadMore() {
        // Without a listener nothing happens, and the flag stays false.
        if (!isLoad && loadListener != null) {
            isLoad = true;
            loadListener.onLoad();
        }
    }

    public void setLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface OnLoadListener {
        public void onLoad();
    }
}
