/*
 * Extension functions that let NotificationsActivity request the post-notifications permission.
 * Both a permission already held and a later grant through the result callback end in
 * onNotificationPermissionGranted.
 */
package com.pelnelia.android_v2.modules.main.account.notification_center

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

fun NotificationsActivity.requestNotificationPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *notificationPermissions)) {
        onNotificationPermissionGranted()
        return
    }
    ActivityCompat.requestPermissions(this, notificationPermissions, 5)
}

fun NotificationsActivity.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    // The code must match the 5 passed to requestPermissions; verifyPermissions requires every
    // result to be granted.
    if (requestCode == 5 &&
        PermissionUtils.verifyPermissions(*grantResults)
    ) {
        onNotificationPermissionGranted()
    }
}
