/*
 * Lists nine attribute identifiers in one array and gives each one's index in it. Values returned
 * by a styled-attribute lookup with that array can then be picked by name. The array and its
 * indexes must change together.
 */
package com.evlarel.library.android.multistateview;

public final class R$styleable {
    public static final int[] MultiStateView = {R$attr.msvState, R$attr.msvLoadingLayout, R$attr.msvErrorUnknownLayout, R$attr.msvErrorNetworkLayout, R$attr.msvErrorPermissionLayout, R$attr.msvErrorTitleUnknownStringId, R$attr.msvErrorTitleNetworkStringId, R$attr.msvErrorTitlePermissionStringId, R$attr.msvErrorTapToRetryStringId};
    /**
     * The indexes are declared alphabetically but follow array order. msvErrorNetworkLayout is 3
     * because it is the fourth element, after msvState, msvLoadingLayout and
     * msvErrorUnknownLayout.
     */
    public static final int MultiStateView_msvErrorNetworkLayout = 0x00000003;
    public static final int MultiStateView_msvErrorPermissionLayout = 0x00000004;
    public static final int MultiStateView_msvErrorTapToRetryStringId = 0x00000008;
    public static final int MultiStateView_msvErrorTitleNetworkStringId = 0x00000006;
    public static final int MultiStateView_msvErrorTitlePermissionStringId = 0x00000007;
    public static final int MultiStateView_msvErrorTitleUnknownStringId = 0x00000005;
    public static final int MultiStateView_msvErrorUnknownLayout = 0x00000002;
    public static final int MultiStateView_msvLoadingLayout = 0x00000001;
    public static final int MultiStateView_msvState = 0x00000000;
}
