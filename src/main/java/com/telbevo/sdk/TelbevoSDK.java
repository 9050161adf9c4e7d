/*
 * Static entry point of the SDK. Its request methods each build a one-shot API object and hand it
 * the caller's RequestListener. The voice-print methods drive the speech library's
 * SpeakerVerifier, held in the static field verifier and shared by every voice call. init creates
 * the speech utility, fills the local store with a seed, key pair and push id, saves the app key
 * and id, and starts the push service. For registration, initRegistVoice has to run before
 * registSpeak, which uses the verifier it creates. checkSpeak verifies against the authID that a
 * completed training saved.
 */
package com.telbevo.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.SpeakerVerifier;
import com.iflytek.cloud.SpeechUtility;
import com.telbevo.sdk.entity.AppBaseInfo;
import com.telbevo.sdk.entity.AuthInfo;
import com.telbevo.sdk.entity.FaceInfo;
import com.telbevo.sdk.entity.QRAuthInfo;
import com.telbevo.sdk.entity.VoiceInfo;
import com.telbevo.sdk.net.api.AuthAPI;
import com.telbevo.sdk.net.api.FaceAPI;
import com.telbevo.sdk.net.api.LogoutAPI;
import com.telbevo.sdk.net.api.PaymentAPI;
import com.telbevo.sdk.net.api.PushAPI;
import com.telbevo.sdk.net.api.QRAuthAPI;
import com.telbevo.sdk.net.api.VoiceAPI;
import com.telbevo.sdk.socket.PushService;
import com.telbevo.sdk.toolbox.RequestListener;
import com.telbevo.sdk.util.FileDate;
import com.telbevo.sdk.util.RSAEncrypt;
import com.telbevo.sdk.util.TelbevoUtils;
import com.telbevo.sdk.util.StringRandom;
import com.telbevo.sdk.util.StringUtils;
import com.telbevo.sdk.util.ToastUtils;

import java.io.File;

/**
 * 功能描述：TelbevoSDK的总接口
 */
public class TelbevoSDK {

	/**
	 * Reassigned by initRegistVoice, deleteVoice, checkSpeak and InitVoiceRequestListener, so the
	 * most recent assignment is what getNumber, registSpeak and cleanVoice act on.
	 */
	static SpeakerVerifier verifier;
	/**
	 * Set from the updateBrick reply in InitVoiceRequestListener; it is null until that succeeds.
	 */
	static String auth_token;
	/**
	 * Recording path of the latest checkSpeak or registSpeak session, which lets cleanVoice delete
	 * that file.
	 */
	private static String audioPath;
	/**
	 * Dash-joined password list written by PasswordListListener; it is null until the list
	 * arrives.
	 */
	static String numberSegs;

	/**
	 * Called from both authorize and init. A service that is already running receives another
	 * start command rather than a second instance.
	 */
	private static void startPushService(Context context) {
		Intent intent = new Intent(context, PushService.class);
		context.startService(intent);
	}

	/**
	 * 二维码授权
	 * 
	 * @param context
	 *            Context
	 * @param qrinfo
	 *            QRAuthInfo实体类
	 * @param listener
	 *            RequestListener 对接结果
	 */
	public static void authCode(Context context, QRAuthInfo qrinfo, RequestListener listener) {
		new QRAuthAPI(context, qrinfo).qrAuth(listener);
	}

	/**
	 * 授权验证，本地没有公钥时先获取公钥
	 * 
	 * @param context
	 *            Context
	 * @param authinfo
	 *            AuthInfo实体类
	 * @param listener
	 *            RequestListener 对接结果
	 */
	public static void authorize(final Context context, final AuthInfo authinfo, final RequestListener listener) {
		startPushService(context);
		// An empty stored server key means it has to be fetched first. init is re-run with the
		// stored app key and id, then getPubkey runs with an AuthPubkeyListener, which calls
		// authorize on success.
		if (StringUtils.isNullOrEmpty(TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_pubkey", ""))) {
			init(context, TelbevoPrefrence.getInstance(context).getTelbevoString("appKey", ""), TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_app_id", ""));
			AuthPubkeyListener pubkeylistener = new AuthPubkeyListener(context, authinfo, listener);
			// No AuthInfo is needed for the key request; AuthPubkeyListener keeps the caller's
			// authinfo for the follow-up.
			AuthAPI authAPI = new AuthAPI(context, null);
			authAPI.getPubkey(pubkeylistener);
		} else {
			// With a key present, the request goes out at once and the caller's listener receives
			// the server's answer.
			AuthAPI authAPI = new AuthAPI(context, authinfo);
			authAPI.authorize(listener);
		}

	}

	/**
	 * 方法描述：完整度验证
	 * 
	 * @param context
	 *            传入一个Context上下文
	 * @param password
	 *            要验证的密码
	 * @param speechListener
	 *            验证结果回调
	 */
	public static void checkSpeak(Context context, String password, final OnVerifierListener speechListener) {
		// The verify recording goes to a fixed file under external storage, and cleanVoice deletes
		// it later.
		audioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/msc/test_verify.wav";
		// Any exception, including a missing speech library class, is swallowed, so the listener
		// then receives no callback at all.
		try {
			// The id saved by RegistVerifierListener after a finished training; if none was saved,
			// the default is sent unchanged.
			String authid = TelbevoPrefrence.getInstance(context).getTelbevoString("authID", "");
			// 获取到verifier对象
			verifier = SpeakerVerifier.getVerifier();
			// Reuses the engine's current verifier; a new one is made only when none exists, with
			// an init callback that ignores the result.
			if (null == verifier) {
				verifier = SpeakerVerifier.createVerifier(context, new NoOpInitListener());
			}
			// All parameters are set again on every call because the verifier object is shared
			// with registration, which sets its own values.
			verifier.setParameter("params", null);
			verifier.setParameter("isv_audio_path", audioPath);
			// 设置为验证模式
			verifier.setParameter("sst", "verify");
			// 设置前静音长度
			verifier.setParameter("vad_bos", "5000");
			// 设置后静音长度
			verifier.setParameter("vad_eos", "800");

			verifier.setParameter("audio_source", "6");
			verifier.setParameter("audio_format", "wav");

			// ptxt is the password the user reads aloud; pwdt "3" is the same value that
			// registration and deletion use.
			verifier.setParameter("ptxt", password);
			verifier.setParameter("auth_id", authid);
			verifier.setParameter("pwdt", "3");
			// 设置回调接口
			verifier.startListening(new AuthVerifierListener(speechListener));
		} catch (NoClassDefFoundError e) {
		} catch (Exception e) {

		}
	}

	/**
	 * Each step is skipped while its field is still null, so calling this before any session does
	 * nothing.
	 */
	public static void cleanVoice() {
		if (null != audioPath) {
			FileDate.deleteFile(new File(audioPath));
		}
		if (null != verifier) {
			verifier.stopListening();
			verifier.cancel(false);
		}
	}

	/**
	 * Replaces the shared verifier with a new one and sends a del request for authid.
	 * DeleteVoiceListener gets the reply, the caller is told nothing, and exceptions are
	 * swallowed.
	 */
	public static void deleteVoice(Context context, String authid) {
		try {
			verifier = SpeakerVerifier.createVerifier(context, new NoOpInitListener());
			verifier.setParameter("params", null);
			verifier.setParameter("pwdt", "3");
			verifier.sendRequest("del", authid, new DeleteVoiceListener());
		} catch (NoClassDefFoundError e) {
		} catch (Exception e) {
		}
	}

	/**
	 * 人脸验证
	 * 
	 * @param context
	 *            Context
	 * @param info
	 *            FaceInfo实体类
	 * @param listener
	 *            RequestListener 对接结果
	 */
	public static void faceCompare(Context context, FaceInfo info, RequestListener listener) {
		new FaceAPI(context, info).faceCompare(listener);

	}

	/**
	 * Like faceTrain and faceCompare, this builds a new FaceAPI that carries the info for this one
	 * request.
	 */
	public static void faceDelete(Context context, FaceInfo info, RequestListener listener) {
		new FaceAPI(context, info).faceDelete(listener);
	}

	/**
	 * 人脸训练
	 * 
	 * @param context
	 *            Context
	 * @param info
	 *            FaceInfo实体类
	 * @param listener
	 *            RequestListener 对接结果
	 */
	public static void faceTrain(Context context, FaceInfo info, RequestListener listener) {

		new FaceAPI(context, info).faceTrain(listener);

	}

	/**
	 * Returns null until InitVoiceRequestListener has stored a token from a successful updateBrick
	 * call.
	 */
	public static String getAuthToken() {
		return auth_token;
	}

	/**
	 * Each call draws a new length-8 password from the current verifier and returns an empty
	 * string when no verifier exists yet.
	 */
	public static String getNumber() {
		String number = "";
		if (null != verifier) {
			number = verifier.generatePassword(8);
		}
		return number;
	}

	public static String getNumberSegs() {
		return numberSegs;
	}

	/**
	 * Answered synchronously by a FaceAPI built without FaceInfo; hasVoice does the same with
	 * VoiceAPI.
	 */
	public static boolean hasFace(Context context) {
		return new FaceAPI(context, null).hasFace();
	}
	
	public static boolean hasVoice(Context context) {
		return new VoiceAPI(context, null).hasVoice();
	}

	/**
	 * 后台推送连接通道
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            appKey（必填）
	 * @param id
	 *            appid（必填）
	 */
	public static void init(final Context context, String key, String id) {
		// With a null context nothing is set up; the problem is only logged.
		if (context == null) {
			Log.e("telbevo_sdk", "init error : context is null");
		} else {
			try {
				// Sets up the speech engine with the voice app id from TelbevoUtils. A missing
				// speech library is tolerated, and the rest of init still runs.
				SpeechUtility.createUtility(context, "appid=" + TelbevoUtils.getVoiceAppId());
			} catch (NoClassDefFoundError e) {
			}
			try {
				// Each block below writes only when its value is empty, so repeated init calls
				// keep the seed, key pair and push id. After TelbevoPrefrence.clean they are
				// created afresh. The seed alone uses the plain getString and putString pair
				// rather than the encrypting methods.
				if (StringUtils.isNullOrEmpty(TelbevoPrefrence.getInstance(context).getString("telbevo_seed", "")) == true) {
					// The seed is 32 random characters passed through TelbevoUtils.encryptMethod.
					String seedRandom = TelbevoUtils.encryptMethod(StringRandom.getStringRandom(32));
					TelbevoPrefrence.getInstance(context).putString("telbevo_seed", seedRandom);
				}
				if (StringUtils.isNullOrEmpty(TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_mypublic", "")) == true) {
					// Whether the key pair exists is judged by the stored public half only.
					new RSAEncrypt(context).genKeyPair();
				}
				
				if (StringUtils.isNullOrEmpty(TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_pushid", "")) == true) {
					// A push id is "A" followed by 40 random characters, 41 in all.
					String pushID = "A" + StringRandom.getStringRandom(40);
					TelbevoPrefrence.getInstance(context).putTelbevoString("telbevo_pushid", pushID);
					// Only a newly created id is broadcast, and the value sent is read back from
					// the store after saving.
					Intent intent = new Intent();
					intent.setAction("action_synchronous");
					intent.putExtra("push_id", TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_pushid", ""));
					context.sendBroadcast(intent);
				}
				// A key or id that fails StringUtils.isNotNull leaves the stored value as it is.
				// This lets authorize and clean pass stored values back in without harm.
				if (StringUtils.isNotNull(key)) {
					TelbevoPrefrence.getInstance(context).putTelbevoString("appKey", key);
				}

				if (StringUtils.isNotNull(id)) {
					TelbevoPrefrence.getInstance(context).putTelbevoString("telbevo_app_id", id);
				}

				// Reached only when every step above completed without an exception; an exception
				// skips it and is only printed.
				startPushService(context);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Reads the stored token and user name and calls PaymentAPI.updateBrick. On success,
	 * InitVoiceRequestListener saves the auth token, builds a new verifier and returns a password
	 * through onVoiceListener.
	 */
	public static void initCheckVoice(Context context, OnVoiceListener onVoiceListener) {
		String token = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_token", "");
		String userName = TelbevoPrefrence.getInstance(context).getTelbevoString("telbevo_username", "");
		AppBaseInfo info = new AppBaseInfo(token, userName);
		new PaymentAPI(context, info).updateBrick(new InitVoiceRequestListener(context, onVoiceListener));
	}

	/**
	 * Replaces the shared verifier with one set up for registration, then requests the password
	 * list. PasswordListListener joins the list into numberSegs and passes it to voiceListener.
	 * registSpeak relies on the verifier created here, and exceptions are swallowed.
	 */
	public static void initRegistVoice(Context context, OnVoiceListener voiceListener) {
		try {
			// 初始化验证对象
			verifier = SpeakerVerifier.createVerifier(context, new RegistInitListener(context));
			verifier.setParameter("params", null);
			verifier.setParameter("pwdt", "3");

			verifier.setParameter("rgn", "3");
			// 获取密码列表
			verifier.getPasswordList(new PasswordListListener(context, voiceListener));
		} catch (NoClassDefFoundError e) {
		} catch (Exception e) {
		}
	}

	/**
	 * 注销方法
	 * 
	 * @param context
	 *            上下文
	 * @param baseinfo
	 *            AppBaseInfo实体类 用户名和token
	 * @param listener
	 *            RequestListener 对接结果
	 */
	public static void logout(Context context, AppBaseInfo baseinfo, RequestListener listener) {
		new LogoutAPI(context, baseinfo).logout(listener);
	}

	/**
	 * 主动去拉取消息推送
	 * 
	 * @param context
	 *            Context
	 * @param baseinfo
	 *            AppBaseInfo实体类 用户名和token
	 * @param listener
	 *            RequestListener 对接结果
	 */
	public static void pull(Context context, AppBaseInfo baseinfo, RequestListener listener) {
		new PushAPI(context, baseinfo).pull(listener);
	}

	/**
	 * 回复验证请求
	 * 
	 * @param context
	 *            Context
	 * @param qrinfo
	 *            QRAuthInfo实体类
	 * @param listener
	 *            RequestListener 对接结果
	 */
	public static void qrConfirm(Context context, QRAuthInfo qrinfo, RequestListener listener) {

		new QRAuthAPI(context, qrinfo).qrConfirm(listener);

	}

	/**
	 * Needs a verifier already created, normally by initRegistVoice, because nothing here creates
	 * or null-checks it.
	 */
	public static void registSpeak(Context context, String password, final OnVerifierListener speechListener) {
		// An empty or null password only shows a toast; the listener gets no callback.
		if (TextUtils.isEmpty(password)) {
			ToastUtils.showToast(context, "pwd numbe is null or empty");
		} else {
			// The id is "yc", the Unix time in seconds and a random string; for example,
			// 1700000000 with random "abc" gives yc1700000000abc.
			long timestamp = System.currentTimeMillis() / 1000L;
			String random = StringRandom.getStringRandom();
			final String authid = "yc" + Long.toString(timestamp) + random;
			// Stored under regist_authID before training starts; only a completed training copies
			// it to authID, which checkSpeak reads.
			TelbevoPrefrence.getInstance(context).putTelbevoString("regist_authID", authid);
			// Fixed recording file for registration; cleanVoice deletes it.
			audioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/msc/test_voice_regist.wav";
			// Parameters are reset before the training values are applied, because checkSpeak
			// configures the same shared object for verification.
			verifier.setParameter("params", null);
			verifier.setParameter("isv_audio_path", audioPath);
			verifier.setParameter("audio_format", "wav");
			verifier.setParameter("audio_source", "6");
			// 设置前静音长度
			verifier.setParameter("vad_bos", "5000");
			// 设置后静音长度
			verifier.setParameter("vad_eos", "800");

			// 设置需要合成成功的音频条数
			verifier.setParameter("rgn", "3");
			// 设置声纹密码
			verifier.setParameter("ptxt", password);
			// 设置authid
			verifier.setParameter("auth_id", authid);
			// 设置注册模式为训练
			verifier.setParameter("sst", "train");
			// The same pwdt value that verification and deletion use.
			verifier.setParameter("pwdt", "3");

			// 设置监听器，开始训练
			verifier.startListening(new RegistVerifierListener(speechListener, context, authid));
		}
	}

	/**
	 * 设置初始值
	 * 
	 * @param context
	 * @param key
	 *            appKey（必填）
	 * @param id
	 *            appid（必填）
	 */
	public static void setAppInfo(Context context, String key, String id) {
		// A null context is dropped silently here, whereas init would log it.
		if (context != null) {
			init(context, key, id);
		}
	}

	/**
	 * 声音识别删除信息
	 * 
	 * @param context
	 *            上下文
	 * @param voiceinfo
	 *            VoiceInfo实体类
	 * @param listener
	 *            RequestListener 对接结果
	 */
	public static void voiceDelete(Context context, VoiceInfo voiceinfo, RequestListener listener) {

		new VoiceAPI(context, voiceinfo).voiceDelete(listener);

	}

	/**
	 * 声音训练
	 * 
	 * @param context
	 *            上下文
	 * @param voiceinfo
	 *            VoiceInfo 实体类
	 * @param listener
	 *            RequestListener 对接结果
	 */
	public static void voiceTrain(Context context, VoiceInfo voiceinfo, RequestListener listener) {

		new VoiceAPI(context, voiceinfo).voiceTrain(listener);
	}

}
