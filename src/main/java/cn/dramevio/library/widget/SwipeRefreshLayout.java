package cn.dramevio.library.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's pull-to-refresh layout, under the name the app's layouts use.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
