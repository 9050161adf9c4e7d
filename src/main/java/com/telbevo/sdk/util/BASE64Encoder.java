package com.telbevo.sdk.util;

/**
 * Encodes binary data, such as an uploaded image, as Base64 text on one line.
 */
public class BASE64Encoder {

	public String encode(byte[] data) {
		return Base64Utils.encode(data);
	}
}
