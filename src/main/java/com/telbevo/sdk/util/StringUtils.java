/*
 * Null-or-empty checks; text made only of whitespace counts as present.
 */
package com.telbevo.sdk.util;

public class StringUtils {

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static boolean isNotNull(String value) {
		return !isNullOrEmpty(value);
	}
}
