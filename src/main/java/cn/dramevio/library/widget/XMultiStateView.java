package cn.dramevio.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.evlarel.library.android.widget.MultiStateView;

/**
 * The app's state view, declared in the screens' layouts.
 */
public class XMultiStateView extends MultiStateView {

    public XMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
