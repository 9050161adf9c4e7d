/*
 * Returns a random version-4 UUID as 36-character hyphenated text.
 */
package com.telbevo.sdk.util;

import java.util.UUID;

public class UUIDGenerator {

	public static String getUUID() {
		return UUID.randomUUID().toString();
	}
}
