package cn.dramevio.boss.utils;

/**
 * Colour helpers.
 */
public class Color {

    private Color() {
    }

    /** Parses #RRGGBB, #AARRGGBB or a colour name, as android.graphics.Color does. */
    public static int parseColor(String colorString) {
        return android.graphics.Color.parseColor(colorString);
    }
}
