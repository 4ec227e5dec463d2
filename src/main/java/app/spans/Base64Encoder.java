/*
 * Encodes a string's US-ASCII bytes as single-line Base64; characters outside ASCII become '?'
 * before encoding.
 */
package app.spans;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Encoder {
    public static String encode(String content){
        byte[] bytes = content.getBytes(StandardCharsets.US_ASCII);
        String base64 = android.util.Base64.encodeToString(bytes, Base64.NO_WRAP);

        return base64;
    }
}
