package com.privilin.library.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) for request parameters and encrypted response bodies. Parameter text is
 * Base64 (one line) of the cipher bytes, under the key shared with the server.
 */
public class CryptUtil {
    private static final byte[] PARAM_KEY = "ytsrv-aes-key-16".getBytes(StandardCharsets.UTF_8);

    public static byte[] aesEncrypt(byte[] data, byte[] key) {
        return aes(Cipher.ENCRYPT_MODE, data, key);
    }

    public static String aesEncryptParameter(String text) {
        return Base64.encodeToString(aesEncrypt(text.getBytes(StandardCharsets.UTF_8), PARAM_KEY), Base64.NO_WRAP);
    }

    /** The plain text, or "" when the text is not a cipher text under the parameter key. */
    public static String aesDecodeParameter(String text) {
        try {
            return new String(aes(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP), PARAM_KEY), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static byte[] aes(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
