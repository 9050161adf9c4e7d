/*
 * Integer identifiers for four layout resources, inlined as compile-time constants wherever they
 * are referenced.
 */
package com.evlarel.library.android.multistateview;

public final class R$layout {
    public static final int msv__error_network = 2130968690;
    public static final int msv__error_permission = 2130968691;
    public static final int msv__error_unknown = 2130968692;
    public static final int msv__loading = 2130968693;
}
