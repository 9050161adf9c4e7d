/*
 * Builds one Volley request queue from the application context on the first getInstace call; later
 * calls ignore their context argument and return the same queue.
 */
package com.telbevo.sdk.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue that every SDK request goes through.
 */
public class VolleyTool {
	private static VolleyTool instance;
	private final RequestQueue requestQueue;

	private VolleyTool(Context context) {
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	/**
	 * Synchronized so that two threads calling first at once cannot build two queues.
	 */
	public static synchronized VolleyTool getInstace(Context context) {
		if (instance == null) {
			instance = new VolleyTool(context);
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}
}
