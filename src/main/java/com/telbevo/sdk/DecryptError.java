/*
 * A VolleyError subtype with no added state; it can carry the NetworkResponse that produced it.
 */
package com.telbevo.sdk;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class DecryptError extends VolleyError {
	public DecryptError() {
		super();
	}

	public DecryptError(NetworkResponse response) {
		super(response);

	}
}
