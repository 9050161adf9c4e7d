/*
 * Maps eight color resource names to integer identifiers, which run consecutively in alphabetical
 * name order; as constant ints they are copied into each compiled caller.
 */
package com.telbevo.sdk.open;

public final class R$color {
    public static final int telbevo_bg_color = 2131624269;
    public static final int telbevo_black = 2131624270;
    public static final int telbevo_content_bg = 2131624271;
    public static final int telbevo_red = 2131624272;
    public static final int telbevo_text_color = 2131624273;
    public static final int telbevo_text_color2 = 2131624274;
    public static final int telbevo_transparent = 2131624275;
    public static final int telbevo_white = 2131624276;
}
