package com.telbevo.sdk.toolbox;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON conversion for the SDK's requests and replies.
 */
public class GsonTools {

	/**
	 * Parses json into a cls object; null when the text is null or not JSON of that shape.
	 */
	public static <T> T getPerson(String json, Class<T> cls) {
		try {
			return new Gson().fromJson(json, cls);
		} catch (Exception e) {
			return null;
		}
	}

	public static String mapToJson(Map map) {
		return new Gson().toJson(map);
	}
}
