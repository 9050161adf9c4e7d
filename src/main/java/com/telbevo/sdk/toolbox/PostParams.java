package com.telbevo.sdk.toolbox;

import java.util.HashMap;

/**
 * Request parameters that can be added in a chain.
 */
public class PostParams extends HashMap<String, String> {

	public PostParams addParam(String key, String value) {
		put(key, value);
		return this;
	}
}
