package cn.dramevio.library.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringEncrypt {

    private StringEncrypt() {
    }

    /**
     * The lower-case hex digest of strSrc's UTF-8 bytes. encName names the algorithm ("MD5",
     * "SHA-1", "SHA-256"); null or empty means SHA-256. An unknown name gives null.
     */
    public static String Encrypt(String strSrc, String encName) {
        if (encName == null || encName.isEmpty()) {
            encName = "SHA-256";
        }
        try {
            byte[] digest = MessageDigest.getInstance(encName).digest(strSrc.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
