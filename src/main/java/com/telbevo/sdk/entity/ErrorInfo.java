/*
 * Failure record handed to listeners. FaceAscyTask puts the server's code in status and puts
 * either the text mapped from that code or the server's message in errorMsg. toString shows status
 * and both messages but leaves out more_link.
 */
package com.telbevo.sdk.entity;

public class ErrorInfo extends BaseInfo{
	private static final long serialVersionUID = -2465000253551L;

	private String internalErrorMsg;

	public String errorMsg;

	public String status;
	
	public String more_link;
	
	public ErrorInfo() {
		super();
	}

	public ErrorInfo(String status, String errorMsg) {
		super();
		this.status = status;
		this.errorMsg = errorMsg;
	}

	@Override
	public String toString() {
		return "ErrorInfo [internalErrorMsg=" + internalErrorMsg + ", errorMsg="
				+ errorMsg + ", status=" + status + "]";
	}
}
