/*
 * Integer identifiers for attribute resources. R$styleable places all twelve of them in its two
 * arrays, and the order of those arrays fixes where each attribute's value is read from. As static
 * final ints, these values are inlined into any class that uses them, so changing one means
 * recompiling those callers.
 */
package com.evlarel.library.android.extendedrecyclerview;

public final class R$attr {
    public static final int layoutManager = 2130772153;
    public static final int layout_empty = 2130772368;
    public static final int recyclerClipToPadding = 2130772369;
    public static final int recyclerPadding = 2130772370;
    public static final int recyclerPaddingBottom = 2130772372;
    public static final int recyclerPaddingLeft = 2130772373;
    public static final int recyclerPaddingRight = 2130772374;
    public static final int recyclerPaddingTop = 2130772371;
    public static final int reverseLayout = 2130772155;
    public static final int scrollbarStyle = 2130772375;
    public static final int spanCount = 2130772154;
    public static final int stackFromEnd = 2130772156;
}
