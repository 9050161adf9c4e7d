package com.telbevo.sdk;

import com.telbevo.sdk.entity.ErrorInfo;

/**
 * Shared by initCheckVoice and initRegistVoice; onResult carries the password text they produce.
 */
public interface OnVoiceListener {

	/**
	 * 成功回调结果
	 * 
	 * @param result
	 */
	public void onResult(String result);

	/**
	 * 失败回调
	 * 
	 * @param info
	 *            错误信息
	 */
	public void onFail(ErrorInfo info);

}
