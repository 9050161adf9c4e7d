/*
 * Checked IOException subtype whose only data is its constructor message.
 */
package com.telbevo.sdk.util;

import java.io.IOException;

@SuppressWarnings("serial")
public class CEFormatException extends IOException {

	public CEFormatException(String s) {
		super(s);
	}
}
