/*
 * Reply fields that describe an event, all kept as raw strings: ids, auth and action types, the
 * app name and logo, an IP address, and an info title, content and action details.
 */
package com.telbevo.sdk.entity;

public class PullResponse extends BaseResponse {

	private static final long serialVersionUID = -22465352356371L;

	public String auth_type;

	public String ip;

	public String event_id;

	public String app_name;

	public String app_logo;

	public String action_type;

	public String info_title;

	public String info_content;

	public String action_details;
	
	public String type;
	
	public String message_id;

}
