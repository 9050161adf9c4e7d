/*
 * Shared reply shape: the response classes here extend it to get a status code and a message.
 */
package com.telbevo.sdk.entity;

import java.io.Serializable;

public class BaseResponse implements Serializable {
	public String code;
    public  String message;	
}
