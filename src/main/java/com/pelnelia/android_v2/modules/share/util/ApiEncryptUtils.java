/*
 * Signs request parameters: the JSON fields are sorted by key, joined into a query-style string,
 * passed to the native apiEncrypt routine, and whitespace is stripped from the result.
 */
package com.pelnelia.android_v2.modules.share.util;

import com.google.gson.reflect.TypeToken;
import com.pelnelia.android_v2.modules.share.jni.JniUtils;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class ApiEncryptUtils {
    /**
     * A TreeMap orders keys, so {"b":"2","a":"1"} becomes "a=1&b=2" before encryption. Null input
     * returns "".
     */
    public static String getSign(JSONObject paramsJson) {
        if(paramsJson == null) return "";
        MyGson gson = new MyGson();
        TreeMap<String, String> treeMap = gson.fromJson(paramsJson.toString(), new TypeToken<TreeMap<String, String>>(){}.getType());
        StringBuilder str = new StringBuilder();
        for (Map.Entry<String, String> entry:treeMap.entrySet()) {
            if (str.length()>0) {
                str.append("&");
            }
            str.append(entry.getKey());
            str.append("=");
            str.append(entry.getValue());
        }

        String strBase64ApiEncrypt = JniUtils.apiEncrypt(str.toString());
        // The pattern also removes '*' characters, not only spaces, tabs and line breaks.
        strBase64ApiEncrypt = strBase64ApiEncrypt.replaceAll("[\\s*\t\n\r]", "");

        return strBase64ApiEncrypt;
    }
    /**
     * Current time in whole seconds, truncated by integer division.
     */
    public static long getUnixStamp() {
        return System.currentTimeMillis()/1000;
    }
}
