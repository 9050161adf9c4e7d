package com.telbevo.sdk.util;

import android.content.Context;

import com.telbevo.sdk.TelbevoPrefrence;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA-1024 with PKCS#1 padding: the device's key pair and the block cipher of TelbevoEncrypt.
 * Keys are stored and exchanged as PEM text; getpublic and getprivate take the Base64 body out of
 * it for loadPublicKey and loadPrivateKey.
 */
public class RSAEncrypt {
	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
	private final Context context;

	public RSAEncrypt(Context context) {
		this.context = context;
	}

	/**
	 * Makes a new device key pair and stores it as telbevo_mypublic and telbevo_myprivatekey.
	 */
	public void genKeyPair() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		TelbevoPrefrence.getInstance(context).putTelbevoString("telbevo_mypublic", pem("PUBLIC KEY", pair.getPublic().getEncoded()));
		TelbevoPrefrence.getInstance(context).putTelbevoString("telbevo_myprivatekey", pem("PRIVATE KEY", pair.getPrivate().getEncoded()));
	}

	private static String pem(String type, byte[] key) {
		return "-----BEGIN " + type + "-----\n" + Base64Utils.encode(key) + "\n-----END " + type + "-----";
	}

	public static String getpublic(String key) {
		return pemBody(key);
	}

	public static String getprivate(String key) {
		return pemBody(key);
	}

	private static String pemBody(String key) {
		return key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
	}

	public static RSAPublicKey loadPublicKey(String key) throws Exception {
		return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64Utils.decode(key)));
	}

	public static RSAPrivateKey loadPrivateKey(String key) throws Exception {
		return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64Utils.decode(key)));
	}

	public static byte[] encrypt(RSAPublicKey key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	public static byte[] decrypt(RSAPrivateKey key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(data);
	}
}
