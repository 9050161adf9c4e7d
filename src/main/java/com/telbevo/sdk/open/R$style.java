package com.telbevo.sdk.open;

public final class R$style {
    /**
     * Of these three styles, only Telbevo_Dialog carries the Telbevo prefix.
     */
    public static final int AppBaseTheme = 2131427333;
    public static final int AppTheme = 2131427381;
    public static final int Telbevo_Dialog = 2131427531;
}
