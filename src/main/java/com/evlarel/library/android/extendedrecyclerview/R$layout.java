/*
 * Integer identifiers for two layout resources, inlined as constants wherever used.
 */
package com.evlarel.library.android.extendedrecyclerview;

public final class R$layout {
    public static final int adapter_loadmore_item = 2130968601;
    public static final int layout_progress_recyclerview = 2130968654;
}
