/*
 * Turns bytes into Base64 text using the library encoder's output.
 */
package cn.soltetro.utils;

import cn.soltetro.lib.Base64;

public class BASE64Encoder {
    public static String encode(byte[] data) {
        return new String(Base64.encode(data));
    }
}
