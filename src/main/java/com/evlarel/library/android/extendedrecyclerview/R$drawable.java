/*
 * Integer identifiers for two drawable resources, inlined wherever referenced as constants.
 */
package com.evlarel.library.android.extendedrecyclerview;

public final class R$drawable {
    public static final int loadmore_item_selector = 2130837719;
    public static final int loadmore_item_selector_ripple = 2130837720;
}
