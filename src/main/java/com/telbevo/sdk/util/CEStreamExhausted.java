/*
 * Checked IOException subtype with no message and an implicit no-argument constructor.
 */
package com.telbevo.sdk.util;

import java.io.IOException;

@SuppressWarnings("serial")
public class CEStreamExhausted extends IOException {
}
