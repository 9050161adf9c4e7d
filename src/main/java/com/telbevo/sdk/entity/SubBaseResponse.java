/*
 * Reply carrying a public key, a result string and an availability flag, all as text.
 */
package com.telbevo.sdk.entity;

public class SubBaseResponse extends BaseResponse {

	private static final long serialVersionUID = -5385389519010023412L;

	public String pubkey;

	public String result;

	public String available;
}
