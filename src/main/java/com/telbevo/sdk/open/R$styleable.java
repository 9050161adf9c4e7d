/*
 * Groups the custom attribute ids into two arrays and gives each attribute its position within its
 * array.
 */
package com.telbevo.sdk.open;

public final class R$styleable {
    /**
     * Each index constant must equal its attribute's position in the matching array. For example,
     * Telbevo_Roundcorner_telbevo_roundHeight = 1 selects element 1, R$attr.telbevo_roundHeight;
     * reordering an array without updating these indices would read the wrong attribute.
     */
    public static final int Telbevo_Roundcorner_telbevo_isRoundImageview = 3;
    public static final int Telbevo_Roundcorner_telbevo_isShowRoundCorner = 2;
    public static final int Telbevo_Roundcorner_telbevo_roundHeight = 1;
    public static final int Telbevo_Roundcorner_telbevo_roundWidth = 0;
    public static final int Telbevo_roundedimageview_telbevo_border_inside_color = 1;
    public static final int Telbevo_roundedimageview_telbevo_border_outside_color = 2;
    public static final int Telbevo_roundedimageview_telbevo_border_thickness = 0;
    /**
     * Both arrays list their ids in ascending value order, running from 2130772178 up to
     * 2130772184 across the two.
     */
    public static final int[] Telbevo_Roundcorner = {R$attr.telbevo_roundWidth, R$attr.telbevo_roundHeight, R$attr.telbevo_isShowRoundCorner, R$attr.telbevo_isRoundImageview};
    public static final int[] Telbevo_roundedimageview = {R$attr.telbevo_border_thickness, R$attr.telbevo_border_inside_color, R$attr.telbevo_border_outside_color};
}
