/*
 * Loads the native JniUtils library when the class is first used and exposes its two string
 * functions.
 */
package com.pelnelia.android_v2.modules.share.jni;

public class JniUtils {

    static {
        System.loadLibrary("JniUtils");
    }

    public static native String apiEncrypt(String json);

    public static native String myDecrypt(String encrypted, String key);
}
