/*
 * Integer identifiers for dimension resources: one horizontal margin and a set of text sizes whose
 * names run from 16sp to 32sp.
 */
package cn.dramevio.data;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131361817;
    public static final int telbevo_text_16sp = 2131361962;
    public static final int telbevo_text_18sp = 2131361963;
    public static final int telbevo_text_20sp = 2131361964;
    public static final int telbevo_text_22sp = 2131361965;
    public static final int telbevo_text_24sp = 2131361966;
    public static final int telbevo_text_32sp = 2131361967;
}
