/*
 * Hashes a string with MD5 and returns the 32-character lowercase hex digest, or null when hashing
 * fails, for example when the input is null.
 */
package com.privilin.etherealsoundelderly.utils;

import java.security.MessageDigest;

public class MD5Util {
    public static final String MD5(String s) {
        try {
            // Uses the platform default charset, so the digest of non-ASCII text depends on it.
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest messageDigest = MessageDigest
                    .getInstance("MD5");
            messageDigest.update(btInput);
            byte[] md = messageDigest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < md.length; i++) {
                // Masking maps a signed byte to 0–255, and values under 16 get a leading zero so
                // every byte becomes two characters. For example, byte 10 gives "0a" and byte -1
                // gives 255, which gives "ff".
                int val = (md[i]) & 0xff;
                if (val < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(val));

            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
