/*
 * Integer identifiers for seven view ids, all distinct, inlined as compile-time constants.
 * Distinct values keep a lookup by id from matching the wrong view.
 */
package com.evlarel.library.android.multistateview;

public final class R$id {
    public static final int content = 2131689553;
    public static final int error_network = 2131689554;
    public static final int error_permission = 2131689555;
    public static final int error_title = 2131689830;
    public static final int error_unknown = 2131689556;
    public static final int loading = 2131689557;
    public static final int tap_to_retry = 2131689831;
}
