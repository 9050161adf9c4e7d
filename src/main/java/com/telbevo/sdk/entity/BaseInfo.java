/*
 * Package-private serializable base for the request payloads here, holding a token, a username and
 * a push id. The values are set only through the constructors and read only through getters, so
 * they are fixed once an object is built. The no-argument form leaves all three null.
 */
package com.telbevo.sdk.entity;

import java.io.Serializable;

class BaseInfo implements Serializable {


	private String token;
	private String username;
	private String push_id;
	

	public BaseInfo() {
		super();
	}
	public BaseInfo(String token, String username) {
		super();
		this.token = token;
		this.username = username;
	}
	
	public BaseInfo(String token, String username, String push_id) {
		super();
		this.token = token;
		this.username = username;
		this.push_id = push_id;
	}
	public String getPush_id() {
		return push_id;
	}

	public String getToken() {
		return token;
	}
	
	public String getUsername() {
		return username;
	}
}
