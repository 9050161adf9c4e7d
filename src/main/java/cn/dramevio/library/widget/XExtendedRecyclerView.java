package cn.dramevio.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evlarel.library.android.widget.ExtendedRecyclerView;

/**
 * The app's pull-to-refresh list, declared in the screens' layouts.
 */
public class XExtendedRecyclerView extends ExtendedRecyclerView {

    public XExtendedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
