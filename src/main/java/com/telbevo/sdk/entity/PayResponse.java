/*
 * Reply to the face upload, parsed by FaceAscyTask. On a success code, only auth_token is passed
 * on to the listener.
 */
package com.telbevo.sdk.entity;

public class PayResponse extends BaseResponse {

	private static final long serialVersionUID = 22056387590024210L;

	public String auth_token;

	public String voice_id;

	public String reg_id;

	@Override
	public String toString() {
		return "PayResponse [auth_token=" + auth_token + ", voice_id="
				+ voice_id + ", reg_id=" + reg_id + "]";
	}
}
