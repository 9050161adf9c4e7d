/*
 * Integer identifiers for two color resources, inlined at each use as constants.
 */
package com.evlarel.library.android.extendedrecyclerview;

public final class R$color {
    public static final int grey_300 = 2131624103;
    public static final int white = 2131624319;
}
