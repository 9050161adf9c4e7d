package com.evlarel.library.utils;

/**
 * Helpers for e-mail addresses.
 */
public class EmailUtils {

    private EmailUtils() {
    }

    /**
     * The nickname of an address is its part before the @; a text without @ is its own nickname,
     * and null gives an empty one.
     */
    public static String findNickName(String email) {
        if (email == null) return "";
        int at = email.indexOf('@');
        return at < 0 ? email : email.substring(0, at);
    }
}
