/*
 * Inflates a layout holding a SwipeRefreshLayout, a RecyclerView and a progress view, and fronts
 * the RecyclerView through setAdapter, setLayoutManager and addItemDecoration. An observer
 * registered on the current adapter recomputes the empty view on each count change. The nested
 * Adapter adds a load-more footer row whose holder forwards load requests to an OnLoadListener.
 * setCanLoadMore adds or removes that row, and loadComplete lets the footer ask again.
 */
package com.evlarel.library.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import cn.dramevio.library.R;

/**
 * A RecyclerView inside a pull-to-refresh, with a progress view that shows until an adapter is
 * set, and an optional empty view (attribute layout_empty) that shows while the adapter has no
 * rows.
 */
public class ExtendedRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout swipeToRefresh;
    private final RecyclerView recyclerView;
    private final View progress;
    private View empty;

    /**
     * Only the count-changing callbacks are overridden; moves and in-place changes keep the count,
     * so the empty state cannot change.
     */
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmpty();
        }
    };

    public ExtendedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout must supply the ptr_layout, list and progressbar ids, plus the empty
        // stub when layout_empty is set.
        LayoutInflater.from(context).inflate(R.layout.layout_progress_recyclerview, this);
        swipeToRefresh = (SwipeRefreshLayout) findViewById(R.id.ptr_layout);
        recyclerView = (RecyclerView) findViewById(android.R.id.list);
        progress = findViewById(R.id.progressbar);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.extendedrecyclerview);
        // 0 means there is no layout_empty attribute, so no empty view is made and updateEmpty
        // does nothing.
        int emptyLayout = a.getResourceId(R.styleable.extendedrecyclerview_layout_empty, 0);
        a.recycle();
        if (emptyLayout != 0) {
            ViewStub stub = (ViewStub) findViewById(R.id.empty);
            stub.setLayoutResource(emptyLayout);
            empty = stub.inflate();
            // Hidden until an adapter with no rows is set.
            empty.setVisibility(GONE);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        // Detaching from the old adapter stops its later changes from toggling the empty view;
        // setting the same adapter again just re-registers it.
        if (old != null) old.unregisterAdapterDataObserver(emptyObserver);
        recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(emptyObserver);
        // Any call hides the progress view, including a call with null.
        progress.setVisibility(GONE);
        updateEmpty();
    }

    private void updateEmpty() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Counts all adapter rows, so with this class's Adapter a lone load-more footer counts.
        // For example, 0 content rows with canLoadMore gives getItemCount 1 and keeps the empty
        // view hidden.
        if (empty != null) empty.setVisibility(adapter != null && adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeToRefresh.setOnRefreshListener(listener);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    /**
     * An adapter whose rows are the content rows plus, while more can be loaded, one load-more
     * footer at the end. The footer asks the OnLoadListener for the next page once, until
     * loadComplete() re-arms it.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The footer's view type, far from the small numbers that content types use. */
        private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 1;

        /**
         * False at first, so no footer row exists until setCanLoadMore(true).
         */
        private boolean canLoadMore;
        private OnLoadListener onLoadListener;
        private MoreViewHolder moreViewHolder;

        /** Handed to the footer holder; it forwards the footer's load request to OnLoadListener. */
        protected MoreViewHolder.OnLoadListener viewHolderListener = () -> {
            if (onLoadListener != null) onLoadListener.onLoad();
        };

        public abstract int getContentItemCount();

        public abstract int getContentItemType(int position);

        public abstract VH onCreateContentItemViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindContentItemView(VH holder, int position);

        public abstract MoreViewHolder onCreateLoadMoreItemViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindLoadMoreItemView(MoreViewHolder holder, int viewType);

        @Override
        public int getItemCount() {
            // Example: 10 content rows with canLoadMore give 11 rows, with the footer at position
            // 10.
            return getContentItemCount() + (canLoadMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Only the position just past the content is the footer, so content types are asked
            // for only positions 0 to getContentItemCount()-1.
            return canLoadMore && position == getContentItemCount() ? TYPE_LOAD_MORE : getContentItemType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Content view types must differ from TYPE_LOAD_MORE, or content rows would get a
            // footer holder.
            return viewType == TYPE_LOAD_MORE ? onCreateLoadMoreItemViewHolder(parent, viewType)
                    : onCreateContentItemViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == TYPE_LOAD_MORE) {
                // Keeps the last bound footer holder for loadComplete; it stays referenced after
                // the footer is removed.
                moreViewHolder = (MoreViewHolder) holder;
                onBindLoadMoreItemView(moreViewHolder, TYPE_LOAD_MORE);
            } else {
                onBindContentItemView((VH) holder, position);
            }
        }

        public void setOnLoadListener(OnLoadListener onLoadListener) {
            this.onLoadListener = onLoadListener;
        }

        public void setCanLoadMore(boolean canLoadMore) {
            if (this.canLoadMore != canLoadMore) {
                this.canLoadMore = canLoadMore;
                // Only a real change notifies. That notify also reaches any registered observer,
                // such as this view's emptyObserver, which re-checks the empty view.
                notifyDataSetChanged();
            }
        }

        /** Ends the running page load, so the footer can ask for the next one. */
        public void loadComplete() {
            // Does nothing before a footer has ever been bound.
            if (moreViewHolder != null) moreViewHolder.loadComplete();
        }

        public interface OnLoadListener {
            void onLoad();
        }
    }

    /**
     * The load-more footer's holder: the library's MoreViewHolder under this adapter's name.
     */
    public abstract static class MoreViewHolder
            extends com.evlarel.library.android.recyclerviewloadmoreadapter.MoreViewHolder {
        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
