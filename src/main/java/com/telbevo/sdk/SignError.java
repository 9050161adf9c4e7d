/*
 * A VolleyError subtype with no added state; it can carry the NetworkResponse that caused it.
 */
package com.telbevo.sdk;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class SignError extends VolleyError {
	public SignError() {
		super();
	}

	public SignError(NetworkResponse response) {
		super(response);

	}
}
