/*
 * Converts text to and from Base64 with Android's codec: encoding reads the input as US-ASCII and
 * emits one unwrapped line, and decoding reverses it.
 */
package com.pelnelia.android_v2.modules.share.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * base64编解码
 */
public class Base64Utils {
    public static String decodeToString(String content) {
        byte[] bt = Base64.decode(content.getBytes(StandardCharsets.US_ASCII), Base64.DEFAULT);
        // The decoded bytes are read in the platform default charset.
        String key = new String(bt);
        return key;
    }
    public static String encodeToString(String content) {
        return Base64.encodeToString(content.getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP);
    }
}
