/*
 * Integer identifier for one string resource, inlined as a constant wherever used.
 */
package com.evlarel.library.android.extendedrecyclerview;

public final class R$string {
    public static final int loadmore = 2131231122;
}
