/*
 * Logs the ON_START and ON_STOP events of whatever Lifecycle this observer is added to, tagged
 * with the runtime simple class name. It keeps no state and does nothing else.
 */
package com.pelnelia.android_v2.modules.share.other;

import com.pelnelia.android_v2.modules.share.util.LogUtil;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 应用前后台监听器
 */
public class ApplicationObserver implements LifecycleObserver {

    /**
     * 应用进入前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        LogUtil.i(getClass().getSimpleName(), "onForeground: ");

    }

    /**
     * 应用进入后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        LogUtil.i(getClass().getSimpleName(), "onBackground: ");

    }

}
