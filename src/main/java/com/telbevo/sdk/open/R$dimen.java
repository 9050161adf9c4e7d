/*
 * Lists dimension resource identifiers as inlined int constants.
 */
package com.telbevo.sdk.open;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131361817;
    /**
     * The six text-size ids are consecutive, while activity_horizontal_margin sits apart with a
     * lower value.
     */
    public static final int telbevo_text_16sp = 2131361962;
    public static final int telbevo_text_18sp = 2131361963;
    public static final int telbevo_text_20sp = 2131361964;
    public static final int telbevo_text_22sp = 2131361965;
    public static final int telbevo_text_24sp = 2131361966;
    public static final int telbevo_text_32sp = 2131361967;
}
