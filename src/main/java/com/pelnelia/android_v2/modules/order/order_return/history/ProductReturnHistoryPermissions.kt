/*
 * Extension functions that put the activity's media picker and camera behind runtime permissions.
 * Each request function launches at once if the permission is already held. Otherwise it asks with
 * request code 6 for storage or 7 for camera. The launch only resumes when the activity passes the
 * permission result to handlePermissionResult with those same codes.
 */
package com.pelnelia.android_v2.modules.order.order_return.history

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val READ_STORAGE_PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

fun ProductReturnHistoryActivity.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        // On a grant, the picker starts. On a denial where no rationale should be shown, which
        // usually means "don't ask again", a dialog appears. A plain denial does nothing.
        6 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                launchMediaPicker()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *READ_STORAGE_PERMISSIONS)) {
                showPermissionDeniedDialog()
            }
        }

        7 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                launchCamera()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                showStoragePermissionDialog()
            }
        }
    }
}

fun ProductReturnHistoryActivity.requestStoragePermission() {
    // The code 6 here must match the first branch of handlePermissionResult.
    if (PermissionUtils.hasSelfPermissions(this, *READ_STORAGE_PERMISSIONS)) {
        launchMediaPicker()
    } else {
        ActivityCompat.requestPermissions(
            this,
            READ_STORAGE_PERMISSIONS,
            6
        )
    }
}

fun ProductReturnHistoryActivity.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        launchCamera()
    } else {
        ActivityCompat.requestPermissions(
            this,
            CAMERA_PERMISSIONS,
            7
        )
    }
}
