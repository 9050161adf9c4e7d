/*
 * Reply to a QR authorization, naming the event, the requesting app and its logo, the IP, and the
 * auth and action types.
 */
package com.telbevo.sdk.entity;

public class QRAuthResponse extends BaseResponse {

	private static final long serialVersionUID = 194728108081234250L;

	public String app_logo;

	public String auth_type;

	public String event_id;

	public String app_name;

	public String action_type;

	public String ip;
	
	public String action_details;

}
