package com.telbevo.sdk.util;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the SDK's stored values. The key is the SHA-256 of the key text, the mode CBC with a
 * random IV that leads the Base64 output.
 */
public class SecretUtils {
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	public static String encryptAES(String data, String key) throws Exception {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
		return Base64Utils.encode(TelbevoEncrypt.combineTowBytes(iv, cipher.doFinal(data.getBytes("UTF-8"))));
	}

	public static String decryptAES(String data, String key) throws Exception {
		byte[] all = Base64Utils.decode(data);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(all, 0, 16));
		return new String(cipher.doFinal(all, 16, all.length - 16), "UTF-8");
	}

	private static SecretKeySpec secretKey(String key) throws Exception {
		return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")), "AES");
	}
}
