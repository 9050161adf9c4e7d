package com.telbevo.sdk;

/**
 * 功能描述：状态码
 * 
 */
public class TelbevoCode {

	/**
	 * 人脸训练成功
	 */
	public static final int FACE_TRAIN_SUCCESS = 10020;

	/**
	 * 人脸训练失败
	 */
	public static final int FACE_TRAIN_FAIL = 10021;

	/**
	 * 用户取消了人脸训练
	 */
	public static final int FACE_TRAIN_CANCEL = 10022;

	/**
	 * 声音训练成功
	 */
	public static final int VOICE_TRAIN_SUCCESS = 10023;

	/**
	 * 声音训练失败
	 */
	public static final int VOICE_TRAIN_FAIL = 10024;

	/**
	 * 声音训练取消
	 */
	public static final int VOICE_TRAIN_CANCEL = 10025;

	/**
	 * 验证成功
	 */
	public static final int VERTIFY_SUCCESS = 10026;

	/**
	 * 验证失败
	 */
	public static final int VERTIFY_FAIL = 10027;

	/**
	 * 验证取消
	 */
	public static final int VERTIFY_CANCEL = 10028;

}
