/*
 * Callback pair for the outcome of a delete, with one method for success and one for failure.
 */
package com.telbevo.sdk;

public interface DeleteVoiceListenner {

	/**
	 * 删除成功
	 */
	public void onDeleteSuccess();

	/**
	 * 删除失败
	 */
	public void onDeleteFailed();

}
