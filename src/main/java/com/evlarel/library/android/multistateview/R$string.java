/*
 * Integer identifiers for four string resources, inlined as compile-time constants wherever they
 * are referenced.
 */
package com.evlarel.library.android.multistateview;

public final class R$string {
    public static final int error_title_network = 2131231114;
    public static final int error_title_permission = 2131231115;
    public static final int error_title_unknown = 2131231116;
    public static final int tap_to_retry = 2131231180;
}
