package com.telbevo.sdk.entity;

/**
 * A message from the push socket: its type (1 is a new message) and the hash that proves it.
 */
public class SocketBean {
	private int type;
	private String hash;

	public int getType() {
		return type;
	}

	public String getHash() {
		return hash;
	}
}
