/*
 * Drives the write-review screen's storage and camera permission flow. Each request function opens
 * the image picker or the camera at once if access is already granted. Otherwise it asks the
 * system with a request code, and handlePermissionResult later matches that code to resume the
 * same action or show a dialog.
 */
package com.pelnelia.android_v2.modules.review.write

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Each code ties a request to its own branch in handlePermissionResult, so the two codes must stay
 * distinct.
 */
private const val RC_STORAGE = 12
private const val RC_CAMERA = 13

private val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE
)

private val cameraPermissions = arrayOf(
    Manifest.permission.CAMERA
)

fun WriteReviewActivity.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        RC_STORAGE -> {
            // Every result must be granted to continue. A denial where no rationale should be
            // shown, such as a permanent denial, brings up the exit dialog. A denial where a
            // rationale applies does nothing.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openImagePicker()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *storagePermissions)) {
                showExitConfirmDialog()
            }
        }
        RC_CAMERA -> {
            // This works the same as the storage branch, but a permanent denial brings up the
            // discard dialog instead.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openCamera()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
                showDiscardConfirmDialog()
            }
        }
    }
}

fun WriteReviewActivity.requestStoragePermission() {
    if (PermissionUtils.hasSelfPermissions(this, *storagePermissions)) {
        openImagePicker()
    } else {
        ActivityCompat.requestPermissions(this, storagePermissions, RC_STORAGE)
    }
}

fun WriteReviewActivity.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)) {
        openCamera()
    } else {
        ActivityCompat.requestPermissions(this, cameraPermissions, RC_CAMERA)
    }
}
