/*
 * Stores and reads single typed values by key in the app's default preferences, with one setter
 * and getter pair per type; each getter returns the supplied default when the key is absent.
 */
package com.pelnelia.android_v2.modules.share.util;

import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * Thin wrappers over the SharedPreferences returned by PreferenceManager.getDefaultSharedPreferences(context); every write uses apply, so it
 * is asynchronous and no result is reported.
 */
public class PreferenceUtils {

    public static void setPrefString(Context context, String key, String value) {
        // apply updates the in-memory copy at once, so a getter called right after this already
        // sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        // Getters expect the type that was written under that key; a key saved by a setter of
        // another type makes SharedPreferences throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }


    public static void setPrefInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void setPrefLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static Long getPrefLong(Context context, String key, Long defaultValue) {
        // The boxed default is unboxed for getLong, so it must be non-null; the result is boxed
        // back into a Long.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }

}
