package com.pelnelia.android_v2.modules.main.account

import android.app.Activity
import android.content.Intent
import com.pelnelia.saleapp.AppTestKit
import org.robolectric.Robolectric

/** Starts a screen as the app would and lets its first requests be answered. */
fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { AppTestKit.settle() }
