/*
 * Groups attribute identifiers into arrays and gives each attribute's index within its array. A
 * styled-attribute lookup with an array returns values in that array's order, so the index
 * constants pick values from the result. The arrays and their indexes must change together.
 */
package com.evlarel.library.android.extendedrecyclerview;

public final class R$styleable {
    /**
     * Puts a platform attribute at index 0 ahead of this package's attributes. For example,
     * RecyclerView_spanCount is 2 because spanCount is the third element.
     */
    public static final int[] RecyclerView = {android.R.attr.orientation, R$attr.layoutManager, R$attr.spanCount, R$attr.reverseLayout, R$attr.stackFromEnd};
    public static final int RecyclerView_android_orientation = 0x00000000;
    public static final int RecyclerView_layoutManager = 0x00000001;
    public static final int RecyclerView_reverseLayout = 0x00000003;
    public static final int RecyclerView_spanCount = 0x00000002;
    public static final int RecyclerView_stackFromEnd = 0x00000004;
    public static final int[] extendedrecyclerview = {R$attr.layout_empty, R$attr.recyclerClipToPadding, R$attr.recyclerPadding, R$attr.recyclerPaddingTop, R$attr.recyclerPaddingBottom, R$attr.recyclerPaddingLeft, R$attr.recyclerPaddingRight, R$attr.scrollbarStyle};
    public static final int extendedrecyclerview_layout_empty = 0x00000000;
    public static final int extendedrecyclerview_recyclerClipToPadding = 0x00000001;
    public static final int extendedrecyclerview_recyclerPadding = 0x00000002;
    /**
     * The index constants are declared alphabetically but follow array order. Top is 3 and Bottom
     * is 4 because the array lists top before bottom.
     */
    public static final int extendedrecyclerview_recyclerPaddingBottom = 0x00000004;
    public static final int extendedrecyclerview_recyclerPaddingLeft = 0x00000005;
    public static final int extendedrecyclerview_recyclerPaddingRight = 0x00000006;
    public static final int extendedrecyclerview_recyclerPaddingTop = 0x00000003;
    public static final int extendedrecyclerview_scrollbarStyle = 0x00000007;
}
