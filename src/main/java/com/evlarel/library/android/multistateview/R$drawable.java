/*
 * Integer identifiers for four drawable resources, inlined as compile-time constants wherever they
 * are referenced.
 */
package com.evlarel.library.android.multistateview;

public final class R$drawable {
    public static final int btn_retry = 2130837576;
    public static final int color_retry_button = 2130837586;
    public static final int ic_error_network = 2130837597;
    public static final int ic_error_unkown = 2130837598;
}
