/*
 * Integer identifier for one style resource, inlined as a constant wherever used.
 */
package com.evlarel.library.android.multistateview;

public final class R$style {
    public static final int Button_Retry = 2131427510;
}
