/*
 * A VolleyError subtype with no added state; it can carry the NetworkResponse behind it.
 */
package com.telbevo.sdk;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class ServerError extends VolleyError {
	public ServerError() {
		super();
	}

	public ServerError(NetworkResponse response) {
		super(response);

	}
}
