/*
 * Integer identifiers for two dimension resources, inlined at each use as constants.
 */
package com.evlarel.library.android.extendedrecyclerview;

public final class R$dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361923;
    public static final int swipe_progress_bar_height = 2131361968;
}
