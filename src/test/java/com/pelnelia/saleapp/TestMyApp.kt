package com.pelnelia.saleapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.test.platform.app.InstrumentationRegistry
import com.facebook.internal.FacebookInitProvider
import com.pelnelia.android_v2.MyApp
import org.robolectric.Robolectric
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as every test starts it (robolectric.properties names it): MyApp with the Facebook start-up
 * provider run, plus closing the screens a test opened when it ends. The repositories are objects that outlive a test, and a screen left
 * open would go on observing them in the next one.
 */
class TestMyApp : MyApp(), TestLifecycleApplication {
    /**
     * The activities alive right now: each is added on create and removed on destroy.
     */
    private val screens = mutableListOf<Activity>()

    override fun onCreate() {
        super.onCreate()
        // Android runs the Facebook library's start-up provider (declared in the manifest) with the
        // process; Robolectric runs no providers.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { screens += activity }
            override fun onActivityDestroyed(activity: Activity) { screens -= activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    /**
     * The interface requires these hooks. Only afterTest does any work.
     */
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // A copy is walked because destroying a screen calls onActivityDestroyed, which removes it
        // from screens while the loop runs.
        for (screen in screens.toList()) {
            // A screen that throws while being destroyed does not stop the others from being
            // closed.
            runCatching { instrumentation.callActivityOnDestroy(screen) }
        }
    }
}
