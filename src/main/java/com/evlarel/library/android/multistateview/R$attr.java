/*
 * Integer identifiers for nine attributes, all of which R$styleable places in its MultiStateView
 * array in a fixed order. They are inlined as compile-time constants wherever they are used.
 */
package com.evlarel.library.android.multistateview;

public final class R$attr {
    public static final int msvErrorNetworkLayout = 2130772139;
    public static final int msvErrorPermissionLayout = 2130772140;
    public static final int msvErrorTapToRetryStringId = 2130772144;
    public static final int msvErrorTitleNetworkStringId = 2130772142;
    public static final int msvErrorTitlePermissionStringId = 2130772143;
    public static final int msvErrorTitleUnknownStringId = 2130772141;
    public static final int msvErrorUnknownLayout = 2130772138;
    public static final int msvLoadingLayout = 2130772137;
    public static final int msvState = 2130772136;
}
