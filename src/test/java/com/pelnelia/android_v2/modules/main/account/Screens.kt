package com.pelnelia.android_v2.modules.main.account

import android.app.Activity
import android.content.Intent
import com.pelnelia.saleapp.AppTestKit
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The screens a test opened, closed again after it: the facades' live data outlive a test, and a
 * screen left open would still answer them in the next one.
 */
class Screens {
    private val opened = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get().also { AppTestKit.settle() }

    fun closeAll() {
        opened.reversed().forEach {
            runCatching { it.pause() }
            runCatching { it.stop() }
            runCatching { it.destroy() }
        }
        opened.clear()
    }
}
