/*
 * Switches visibility among its XML children and the state views by ContentState ordinal. Each
 * state view is made once, stored by ordinal and added as a child, and every child not among them
 * counts as content. The start state comes from the msvState attribute and is applied once
 * inflation finishes.
 */
package com.evlarel.library.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.dramevio.library.R;

/**
 * Shows its content children, a loading view, or one error view per error state. The state views
 * are inflated the first time they are needed; a tap on an error view's retry button calls the
 * listener given to setOnTapToRetryClickListener.
 */
public class MultiStateView extends FrameLayout {

    public enum ContentState {
        CONTENT, LOADING, ERROR_GENERAL, ERROR_NETWORK, ERROR_PERMISSION
    }

    /**
     * Indexed by ContentState ordinal, so the order must match the enum; CONTENT has no layout
     * because its views are the XML children.
     */
    private static final int[] STATE_LAYOUTS = {0, R.layout.msv__loading, R.layout.msv__error_unknown,
            R.layout.msv__error_network, R.layout.msv__error_permission};

    private final View[] stateViews = new View[STATE_LAYOUTS.length];
    private ContentState state;
    private OnClickListener onTapToRetryClickListener;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        // Defaults to 0, which is CONTENT; a value past the last ordinal throws.
        state = ContentState.values()[a.getInt(R.styleable.MultiStateView_msvState, 0)];
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children exist, so they are hidden too when the start state is not
        // CONTENT.
        setState(state);
    }

    public ContentState getState() {
        return state;
    }

    public void setState(ContentState state) {
        this.state = state;
        int shown = state.ordinal();
        if (shown > 0 && stateViews[shown] == null) {
            View view = LayoutInflater.from(getContext()).inflate(STATE_LAYOUTS[shown], this, false);
            View retry = view.findViewById(R.id.tap_to_retry);
            if (retry != null) {
                // The listener is read at tap time, so setting it after the view is inflated still
                // works.
                retry.setOnClickListener(v -> {
                    if (onTapToRetryClickListener != null) onTapToRetryClickListener.onClick(v);
                });
            }
            stateViews[shown] = view;
            addView(view);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childState = 0;
            for (int s = 1; s < stateViews.length; s++) {
                if (stateViews[s] == child) childState = s;
            }
            // Example: ERROR_NETWORK is ordinal 3, so only the network error view stays visible,
            // while content children, with childState 0, are hidden.
            child.setVisibility(childState == shown ? VISIBLE : GONE);
        }
    }

    public void setOnTapToRetryClickListener(OnClickListener listener) {
        this.onTapToRetryClickListener = listener;
    }
}
