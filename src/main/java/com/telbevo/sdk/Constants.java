package com.telbevo.sdk;

/**
 * 功能描述：常量
 */
public class Constants {

	// 状态码
	public static String STATUS_OK = "200";

}
