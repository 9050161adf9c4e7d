/*
 * Integer identifiers for drawable resources: backgrounds, a logo, a face image, loading images,
 * item states and their selector, and pressed, unpressed and round outline variants. It also
 * covers a QR frame and voice images. Code passes these ids to resource lookups, and each name
 * maps to its own distinct id.
 */
package cn.dramevio.data;

public final class R$drawable {
    public static final int bg = 2130837574;
    public static final int bg_number = 2130837575;
    public static final int custom_dialog_bg = 2130837587;
    public static final int default_app_logo = 2130837588;
    public static final int dialog_loading = 2130837591;
    public static final int face = 2130837594;
    public static final int item_normal = 2130837712;
    public static final int item_select = 2130837713;
    public static final int item_selector = 2130837714;
    public static final int loading = 2130837718;
    public static final int outer_line_pressed = 2130837740;
    public static final int outer_line_pressed2 = 2130837741;
    public static final int outer_line_round = 2130837742;
    public static final int outer_line_unpressed = 2130837743;
    public static final int outer_line_unpressed2 = 2130837744;
    public static final int qrcode_kuang = 2130837750;
    public static final int voice = 2130837799;
    public static final int voice_circle = 2130837800;
}
