/*
 * Extension functions on MainActivity that request the notification permission only when it is not
 * already held, and recognise the result by its request code.
 */
package com.pelnelia.android_v2.modules.main

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Exposed to Java as a plain static field.
 */
@JvmField
val NOTIFICATION_PERMISSIONS = arrayOf(
    "android.permission.POST_NOTIFICATIONS"
)

fun MainActivity.requestNotificationPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *NOTIFICATION_PERMISSIONS)) {
        doNothing()
        return
    }

    // 3 is the request code for the notification permission
    ActivityCompat.requestPermissions(
        this,
        NOTIFICATION_PERMISSIONS,
        3
    )
}

fun MainActivity.handlePermissionResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // The request code must match and all grant results must be granted; otherwise nothing
    // happens.
    if (requestCode == 3 &&
        PermissionUtils.verifyPermissions(*grantResults)
    ) {
        doNothing()
    }
}
