/*
 * Encrypts a map as JSON with an RSA public key and decrypts Base64 ciphertext with a private key,
 * both keys read from stored preferences and passed through RSAEncrypt. Plaintext is cut into
 * 117-byte pieces and ciphertext into 128-byte blocks, sizes that match a 1024-bit key with PKCS#1
 * v1.5 padding (128 minus 11). Each piece is processed on its own with subBytes and the outputs
 * joined in order with combineTowBytes.
 */
package com.telbevo.sdk.util;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;
import com.telbevo.sdk.toolbox.GsonTools;

import java.security.interfaces.RSAPrivateKey;
import java.util.Map;

/**
 * 加密，解密
 * 
 */
public class TelbevoEncrypt {

	/**
	 * Result of the most recent seckenencrypt call, set to null when that call fails.
	 */
	private static String lastEncoded;


	/**
	 * 
	 * @param a
	 *            字节数组a
	 * @param b
	 *            字节数组b
	 * @return a和b合并的字节数组
	 */
	public static byte[] combineTowBytes(byte[] a, byte[] b) {

		byte[] byte_3 = new byte[a.length + b.length];

		System.arraycopy(a, 0, byte_3, 0, a.length);

		System.arraycopy(b, 0, byte_3, a.length, b.length);

		return byte_3;

	}

	/**
	 * 解密方法
	 * 
	 * @param encode
	 *            密文
	 * @param mContext
	 *            上下文对象，获取本地私钥使用
	 * @return 明文
	 * @throws Exception
	 */
	public static String seckendecode(String encode, Context mContext) throws Exception {
		byte[] result = new byte[0];
		String srcStr = "";

		String key = RSAEncrypt.getprivate(TelbevoPrefrence
				.getInstance(mContext).getTelbevoString(
						"telbevo_myprivatekey", ""));
		RSAPrivateKey privatekey = RSAEncrypt.loadPrivateKey(key);

		byte[] encodedData = Base64Utils.decode(encode.replace("\\", ""));
		// The block count comes from the decoded length: 256 bytes give multiple 2, so blocks at
		// offsets 0 and 128 are decrypted in turn and their plaintexts appended.
		int multiple = encodedData.length / 128;

		for (int i = 0; i < multiple; i++) {
			byte[] doFinal = subBytes(encodedData, 128 * i, 128);
			byte[] temp = RSAEncrypt.decrypt(privatekey, doFinal);
			result = combineTowBytes(result, temp);
			srcStr += new String(result);
		}

		return new String(result);

	}

	/**
	 * 加密方法
	 * 
	 * @param params
	 *            传入的Map参数
	 * @param mContext
	 *            上下文对象，获取公钥使用
	 * @return 密文
	 */
	public static String seckenencrypt(Map params, Context mContext) {
		byte[] result = new byte[0];

		String ret;
		// 将传入的map转成json字符串
		String signEncode = GsonTools.mapToJson(params);
		int length = signEncode.getBytes().length;
		// One piece is added for the remainder: 250 bytes give 250 / 117 + 1 = 3 pieces of 117,
		// 117 and 16 bytes.
		int datacount = length / 117 + 1;

		try {
			String key = RSAEncrypt.getpublic(TelbevoPrefrence.getInstance(
					mContext).getTelbevoString(
					"telbevo_pubkey", ""));
			for (int i = 0; i < datacount; i++) {
				byte[] doFinal;

				try {
					// Reading a full 117 bytes past the end makes subBytes throw
					// ArrayIndexOutOfBoundsException; the catch retries with only the bytes left,
					// which is how the last short piece is taken.
					doFinal = subBytes(signEncode.getBytes(), 117 * i, 117);
				} catch (Exception e) {
					doFinal = subBytes(signEncode.getBytes(), 117 * i, length
							- 117 * i);
				}

				// The public key is parsed again for every piece; each cipher block is appended so
				// the Base64 text covers all blocks in order.
				byte[] temp = RSAEncrypt.encrypt(RSAEncrypt.loadPublicKey(key), doFinal);
				result = combineTowBytes(result, temp);
			}
			ret = Base64Utils.encode(result);
			lastEncoded = ret;
			return ret;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After a failure no ciphertext is returned; the result is null.
		ret = null;
		lastEncoded = ret;
		return ret;
	}

	/**
	 * 字节数组截取方法
	 * 
	 * @param bytes
	 *            字节数组
	 * @param start
	 *            开始字节
	 * @param length
	 *            字节长度
	 * @return 字节数组
	 */
	public static byte[] subBytes(byte[] bytes, int start, int length) {
		// Copies length bytes from start; start plus length must stay within the array, or
		// ArrayIndexOutOfBoundsException is thrown.
		byte[] ret = new byte[length];
		for (int i = start; i < start + length; i++) {

			ret[i - start] = bytes[i];
		}
		return ret;
	}

}
