/*
 * Draws each character uniformly from the 62 letters and digits, using one shared SecureRandom.
 */
package com.telbevo.sdk.util;

import java.security.SecureRandom;

/**
 * Random letters and digits, for seeds, push ids and request secrets.
 */
public class StringRandom {
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	public static String getStringRandom() {
		return getStringRandom(16);
	}

	/**
	 * A length of 0 gives an empty string, and a negative length throws from the StringBuilder
	 * constructor.
	 */
	public static String getStringRandom(int length) {
		StringBuilder value = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			value.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		}
		return value.toString();
	}
}
