/*
 * Wraps android.util.Log so that output happens only while the static isPrint switch is on. Each
 * call returns Log's result, or -1 when printing is off or the message is null. Overloads take an
 * explicit tag, the simple class name of an object, or the default tag "log", which setTag can
 * change.
 */
package com.pelnelia.android_v2.modules.share.util;

public final class LogUtil {

    private static String defaultTag = "log";

    private LogUtil() {
    }

    /**
     * Concatenates toString of each non-null argument with no separator, so ("a", null, 3) gives
     * "a3". An empty or null array gives "".
     */
    private static String getLogMessage(Object... objects) {
        if (objects == null || objects.length <= 0) {
            return "";
        }

        StringBuilder logMsg = new StringBuilder();
        for (Object ob : objects) {
            if (ob != null) {
                logMsg.append(ob.toString());
            }
        }
        return logMsg.toString();
    }

    public static void setTag(String tag) {
        defaultTag = tag;
    }

    /**
     * A static boolean starts false, so nothing is logged until a caller sets it.
     */
    public static boolean isPrint;

    public static int v(String tag, Object... objects) {
        return isPrint ? android.util.Log.v(tag, getLogMessage(objects)) : -1;
    }

    public static int v(String tag, String msg) {
        return (isPrint && null != msg) ? android.util.Log.v(tag, msg) : -1;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return (isPrint && null != msg) ? android.util.Log.v(tag, msg, tr) : -1;
    }

    /**
     * Uses the object's simple class name as the tag, and a null msg is still passed to Log.
     */
    public static int v(Object obj, String msg) {
        return isPrint ? android.util.Log.v(obj.getClass().getSimpleName(), msg) : -1;
    }

    public static int d(String tag, Object... objects) {
        return isPrint ? android.util.Log.d(tag, getLogMessage(objects)) : -1;
    }

    public static int d(String tag, String msg) {
        return (isPrint && null != msg) ? android.util.Log.d(tag, msg) : -1;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return (isPrint && null != msg) ? android.util.Log.d(tag, msg, tr) : -1;
    }

    public static int d(Object obj, String msg) {
        return isPrint ? android.util.Log.d(obj.getClass().getSimpleName(), msg) : -1;
    }

    public static int i(String tag, Object... objects) {
        return isPrint ? android.util.Log.i(tag, getLogMessage(objects)) : -1;
    }

    /**
     * Uses defaultTag. A call with two Strings resolves to the tag-and-message overload, not the
     * varargs one.
     */
    public static int i(String msg) {
        return (isPrint && null != msg) ? android.util.Log.i(defaultTag, msg) : -1;
    }

    public static int i(Object objects) {
        return (isPrint && null != objects) ? android.util.Log.i(defaultTag, objects.toString()) : -1;
    }

    public static int i(String tag, String msg) {
        return (isPrint && null != msg) ? android.util.Log.i(tag, msg) : -1;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return (isPrint && null != msg) ? android.util.Log.i(tag, msg, tr) : -1;
    }

    public static int i(Object obj, String msg) {
        return isPrint ? android.util.Log.i(obj.getClass().getSimpleName(), msg) : -1;
    }

    public static int w(String tag, Object... objects) {
        return isPrint ? android.util.Log.w(tag, getLogMessage(objects)) : -1;
    }

    public static int w(String tag, String msg) {
        return (isPrint && null != msg) ? android.util.Log.w(tag, msg) : -1;
    }

    public static int w(String tag, String msg, Throwable tr) {
        return (isPrint && null != msg) ? android.util.Log.w(tag, msg, tr) : -1;
    }

    public static int w(Object obj, String msg) {
        return isPrint ? android.util.Log.w(obj.getClass().getSimpleName(), msg) : -1;
    }

    public static int e(String tag, Object... objects) {
        return isPrint ? android.util.Log.e(tag, getLogMessage(objects)) : -1;
    }

    public static int e(String tag, String msg) {
        return (isPrint && null != msg) ? android.util.Log.e(tag, msg) : -1;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return (isPrint && null != msg) ? android.util.Log.e(tag, msg, tr) : -1;
    }

    public static int e(Object obj, String msg) {
        return isPrint ? android.util.Log.e(obj.getClass().getSimpleName(), msg) : -1;
    }

    /**
     * Uses defaultTag like i(String). The other error overloads need an explicit tag or object.
     */
    public static int e(String msg) {
        return (isPrint && null != msg) ? android.util.Log.e(defaultTag, msg) : -1;
    }
}
