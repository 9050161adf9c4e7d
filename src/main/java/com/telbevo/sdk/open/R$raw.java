package com.telbevo.sdk.open;

public final class R$raw {
    /**
     * The only raw id declared here; telbevo_beep is the one sound exposed.
     */
    public static final int telbevo_beep = 2131165185;
}
