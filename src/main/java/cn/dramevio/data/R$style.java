/*
 * Identifiers for the app's base theme, its main theme and one dialog style.
 */
package cn.dramevio.data;

public final class R$style {
    public static final int AppBaseTheme = 2131427333;
    public static final int AppTheme = 2131427381;
    public static final int Telbevo_Dialog = 2131427531;
}
