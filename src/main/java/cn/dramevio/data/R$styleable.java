/*
 * Attribute arrays for two custom view styles. Each array comes with index constants that give one
 * attribute's position in it, for reading a TypedArray obtained with that array.
 */
package cn.dramevio.data;

public final class R$styleable {
    /**
     * Each index constant is a position in its array: roundWidth = 0 points at 2130772178, the
     * value of R$attr.telbevo_roundWidth.
     */
    public static final int[] Telbevo_Roundcorner = { 2130772178, 2130772179, 2130772180, 2130772181 };
    public static final int Telbevo_Roundcorner_telbevo_isRoundImageview = 3;
    public static final int Telbevo_Roundcorner_telbevo_isShowRoundCorner = 2;
    public static final int Telbevo_Roundcorner_telbevo_roundHeight = 1;
    public static final int Telbevo_Roundcorner_telbevo_roundWidth = 0;
    /**
     * Index order differs from name order here: border_thickness is 0 because its attribute id
     * comes first in the array, followed by inside_color at 1 and outside_color at 2.
     */
    public static final int[] Telbevo_roundedimageview = { 2130772182, 2130772183, 2130772184 };
    public static final int Telbevo_roundedimageview_telbevo_border_inside_color = 1;
    public static final int Telbevo_roundedimageview_telbevo_border_outside_color = 2;
    public static final int Telbevo_roundedimageview_telbevo_border_thickness = 0;
}
