/*
 * Holds the single raw-resource identifier, for a beep sound.
 */
package cn.dramevio.data;

public final class R$raw {
    public static final int telbevo_beep = 2131165185;
}
