/*
 * Authentication request payload that pairs a username with details about the device. The
 * hostname, type, OS and API version are copied from AppUtil constants when the object is built.
 * The token is set to an empty string, and getDevice_platform returns the stored device type.
 */
package com.telbevo.sdk.entity;

import android.content.Context;

import com.telbevo.sdk.util.AppUtil;

public class AuthInfo extends BaseInfo {

	private static final long serialVersionUID = 30253875185197123L;

	private String device_hostname = AppUtil.MOBILE_NAME;

	private String device_type = AppUtil.MOBILE_TYPE;

	private String device_os = AppUtil.MOBILE_OS;

	private String device_version = AppUtil.CURRENTAPIVERSION + "";

	public AuthInfo(Context context, String username) {
		super("", username);
	}

	public String getDevice_hostname() {
		return device_hostname;
	}

	public String getDevice_os() {
		return device_os;
	}

	public String getDevice_platform() {
		return device_type;
	}

	public String getDevice_version() {
		return device_version;
	}
}
