/*
 * Integer identifiers for ten view ids, all distinct, used as compile-time constants. Two views
 * sharing an id in one hierarchy would make a lookup by that id return whichever match it finds
 * first.
 */
package com.evlarel.library.android.extendedrecyclerview;

public final class R$id {
    public static final int button = 2131689614;
    public static final int empty = 2131689741;
    public static final int insideInset = 2131689563;
    public static final int insideOverlay = 2131689564;
    public static final int item_touch_helper_previous_elevation = 2131689483;
    public static final int outsideInset = 2131689565;
    public static final int outsideOverlay = 2131689566;
    public static final int progressbar = 2131689615;
    public static final int ptr_layout = 2131689740;
    public static final int recyclerview_swipe = 2131689497;
}
