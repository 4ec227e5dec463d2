/*
 * Stand-in for the native signing library libJniUtils (not in the tree), as a Robolectric shadow of
 * JniUtils registered in src/test/resources/robolectric.properties: apiEncrypt signs with a plain
 * digest, the lower-case hex SHA-256 of the string; the stub server (StubServer) checks the same
 * digest on signed requests. The library is not loaded. myDecrypt gets no stand-in.
 */
package com.pelnelia.stubserver;

import com.pelnelia.android_v2.modules.share.jni.JniUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Implements(JniUtils.class)
public class ShadowJniUtils {

    /**
     * This replaces JniUtils's static initializer with an empty body, so under Robolectric its
     * static setup never runs and nothing native has to be present.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static String apiEncrypt(String json) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
