/*
 * Holds integer identifiers for seven custom view attributes as compile-time constants; javac
 * inlines them into callers, so a changed value only takes effect once every user is recompiled.
 */
package com.telbevo.sdk.open;

public final class R$attr {
    public static final int telbevo_border_inside_color = 2130772183;
    public static final int telbevo_border_outside_color = 2130772184;
    public static final int telbevo_border_thickness = 2130772182;
    public static final int telbevo_isRoundImageview = 2130772181;
    public static final int telbevo_isShowRoundCorner = 2130772180;
    public static final int telbevo_roundHeight = 2130772179;
    public static final int telbevo_roundWidth = 2130772178;
}
