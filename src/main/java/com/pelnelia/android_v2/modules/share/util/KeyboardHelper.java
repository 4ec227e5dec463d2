package com.pelnelia.android_v2.modules.share.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reports the height of the soft keyboard of an activity's window: the part of the window that
 * the visible frame leaves uncovered at the bottom (0 while the keyboard is closed).
 */
public class KeyboardHelper {

    private static final Map<Window, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public interface OnKeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    /**
     * The listener is called after each layout of the window; one listener per window.
     */
    public static void addKeyboardHeightListener(Activity activity, OnKeyboardHeightListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        removeKeyboardHeightListener(activity.getWindow());
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            listener.onKeyboardHeightChanged(Math.max(0, decorView.getRootView().getHeight() - visible.bottom));
        };
        LISTENERS.put(activity.getWindow(), layoutListener);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void removeKeyboardHeightListener(Window window) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(window);
        if (layoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
