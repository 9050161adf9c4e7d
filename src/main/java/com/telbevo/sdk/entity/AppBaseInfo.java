/*
 * Request payload with no fields of its own; it carries only the token, username and optional push
 * id it inherits from BaseInfo.
 */
package com.telbevo.sdk.entity;

public class AppBaseInfo extends BaseInfo {
	private static final long serialVersionUID = -253853100002420L;

	public AppBaseInfo(String token, String username) {
		super(token, username);
	}

	public AppBaseInfo(String token, String username, String push_id) {
		super(token, username, push_id);
	}
}
