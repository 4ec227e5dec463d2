/*
 * Requests the Android 13+ notification permission for the notification settings screen and
 * handles the result. If the permission is granted or already held, the system state is re-synced.
 * If it is denied and there is no rationale to show, the user is sent to the app's system
 * settings.
 */
package com.pelnelia.android_v2.modules.main.account.setting.notification

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

// Request code shared by the permission request and its result callback
private const val REQUEST_NOTIFICATION_PERMISSION = 4

private val notificationPermissions: Array<String> =
    arrayOf(Manifest.permission.POST_NOTIFICATIONS)

fun NotificationSettingActivity.handlePermissionResult(
    requestCode: Int,
    grantResults: IntArray,
) {
    if (requestCode != REQUEST_NOTIFICATION_PERMISSION) {
        return
    }
    if (PermissionUtils.verifyPermissions(*grantResults)) {
        refreshSettings()
        return
    }
    // After a denial, a false rationale flag means the system will not show its prompt again, so
    // opening the app settings is the only route left.
    val neverAsked = !PermissionUtils.shouldShowRequestPermissionRationale(this, *notificationPermissions)
    if (neverAsked) {
        openAppSettings()
    }
}

fun NotificationSettingActivity.requestNotificationPermission() {
    when {
        PermissionUtils.hasSelfPermissions(this, *notificationPermissions) -> {
            refreshSettings()
        }
        else -> {
            ActivityCompat.requestPermissions(
                this,
                notificationPermissions,
                REQUEST_NOTIFICATION_PERMISSION,
            )
        }
    }
}
