/*
 * Hashes the UTF-8 bytes of a text and writes two lower-case hex digits per byte, so SHA1 yields
 * 40 characters and string2MD5 yields 32.
 */
package com.telbevo.sdk.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex digests of UTF-8 text, for request signatures and the push handshake.
 */
public class ShaMD5Utils {

	public static String SHA1(String text) {
		return digest("SHA-1", text);
	}

	public static String string2MD5(String text) {
		return digest("MD5", text);
	}

	private static String digest(String algorithm, String text) {
		try {
			byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : hash) {
				// Masking with 0xff stops negative bytes from sign-extending, and %02x pads, so
				// byte 0x0a becomes "0a", not "a".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			// Java platforms must provide SHA-1, MD5 and UTF-8, so these checked exceptions are
			// only rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}
}
