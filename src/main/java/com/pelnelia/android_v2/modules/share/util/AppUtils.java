/*
 * General app helpers: static utilities for screen size, keyboard, main-thread posting and a
 * persisted install UUID, plus instance methods reached through the lazily created getInstance
 * singleton. Several methods read and write values kept by NewPreferenceUtils under
 * PreferenceKeys: the UUID, the device token and a notification id counter.
 */
package com.pelnelia.android_v2.modules.share.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.pelnelia.android_v2.MyApp;
import com.pelnelia.android_v2.model.PushMessage;
import com.pelnelia.android_v2.modules.share.util.preference.NewPreferenceUtils;
import com.pelnelia.android_v2.modules.share.util.preference.PreferenceKeys;

import java.util.GregorianCalendar;
import java.util.List;

public class AppUtils {
    public static AppUtils instance;

    public static final int MAX_IMAGE_SIZE = 6;
    public static final String USER_IMG = ".jpg";

    /**
     * Returns the stored id, generating and saving a random UUID the first time one is missing or
     * empty, so later calls return the same value.
     */
    public static String getUUID() {
        NewPreferenceUtils newPreferenceUtils = NewPreferenceUtils.INSTANCE;
        PreferenceKeys keys = PreferenceKeys.INSTANCE;
        String UUID = newPreferenceUtils.getPreData(keys.getKEY_UUID(), "");
        if (TextUtils.isEmpty(UUID)) {
            UUID = java.util.UUID.randomUUID().toString();
            newPreferenceUtils.setPreData(keys.getKEY_UUID(), UUID);
        }
        return UUID;
    }

    /**
     * Posts runnable to the main looper after delay milliseconds. runInMainThread does the same.
     */
    public static void Answers(Context context, Runnable runnable, long delay) {
        Handler handler = new Handler(context.getMainLooper());
        handler.postDelayed(runnable, delay);
    }

    public String getOffset() {
        // Raw time-zone offset in seconds, without daylight saving. For example, UTC+8 gives
        // "28800".
        return new GregorianCalendar().getTimeZone().getRawOffset() / 1000 + "";
    }

    public static void AnswersPush(Context context, PushMessage pushMessage, String type, boolean isUrlNull) {

        if (pushMessage != null) {
            pushMessage.getUrls().isEmpty();
        }

    }

    /**
     * Double-checked locking: the synchronized re-check stops two threads that both saw null from
     * creating two instances.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;

    }

    /**
     * Height in pixels from the default display's metrics.
     */
    public static int getWindowHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     *
     * 获取窗口宽度
     *
     * @return int 窗口宽度
     */

    public static int getWindowWidth(Context context) {

        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    /**
     * 隐藏输入法
     */

    public static void hideInput(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = activity.getCurrentFocus();

        if (imm != null && v != null) {

            imm.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        }

    }

    public static String getPicDir() {
        return "PelneLiaPic";
    }

    public static void runInMainThread(Context context, Runnable runnable, long delay) {
        Handler handler = new Handler(context.getMainLooper());
        handler.postDelayed(runnable, delay);

    }

    public static String getFileCacheDir() {
        return "PelneLiaFile";
    }

    /**
     * Falls back to the fixed string "188" when the package lookup fails.
     */
    public String getVersionCode() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApp.getAppContext().getPackageManager().getPackageInfo(MyApp.getAppContext().getPackageName(), 0);
            return packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "188";
    }

    /**
     * Falls back to the fixed string "7.11.3" when the package lookup fails.
     */
    public String getVersionName() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApp.getAppContext().getPackageManager().getPackageInfo(MyApp.getAppContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "7.11.3";
    }

    /**
     * 获取DeviceToken
     */
    public String getDeviceToken() {
        NewPreferenceUtils newPreferenceUtils = NewPreferenceUtils.INSTANCE;
        PreferenceKeys keys = PreferenceKeys.INSTANCE;
        return newPreferenceUtils.getPreData(keys.getKEY_DEVICE_TOKEN(), "");

    }

    /**
     * 复制到剪贴板
     */

    public void copyToClipBoard(Context context, String string) {
        //复制到粘贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建剪贴板data的对象数据的data

        ClipData data = ClipData.newPlainText(null, string);
        // The clip carries no label, only the plain text.
        clipboard.setPrimaryClip(data);
    }

    /**
     * True only when a running process named after this package has foreground importance. A null
     * process list counts as not foreground.
     */
    public boolean isAppOnForeground() {
        ActivityManager am = (ActivityManager) MyApp.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = MyApp.getAppContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取本地通知Id，每次调用递减
     */

    public int getNotificationLocalId() {
        NewPreferenceUtils newPreferenceUtils = NewPreferenceUtils.INSTANCE;
        PreferenceKeys keys = PreferenceKeys.INSTANCE;
        int id = newPreferenceUtils.getPreData(keys.getKEY_NOTIFICATION_LOCAL_ID(), 0);
        if (id == Integer.MIN_VALUE) {
            id = -1;
        } else {
            id--;
        }
        newPreferenceUtils.setPreData(keys.getKEY_NOTIFICATION_LOCAL_ID(), id);
        return id;
    }

    /**
     * Makes the view focusable and focused before forcing the keyboard, since the keyboard
     * attaches to the focused view.
     */
    public static void showSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }
}
