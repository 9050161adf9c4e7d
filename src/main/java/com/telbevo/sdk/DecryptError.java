package com.telbevo.sdk;

import com.telbevo.volley.NetworkResponse;
import com.telbevo.volley.VolleyError;

/**
 * VolleyError subtype; the response constructor keeps the NetworkResponse.
 */
public class DecryptError extends VolleyError {
	public DecryptError() {
		super();
	}

	public DecryptError(NetworkResponse response) {
		super(response);

	}
}
