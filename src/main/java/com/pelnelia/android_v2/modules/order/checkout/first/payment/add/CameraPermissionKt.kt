/*
 * Gates card scanning on the camera permission: requestCameraPermission launches the scan at once
 * when granted, otherwise asks the system. handleCameraPermissionResult takes the answer, then
 * either launches the scan or shows one of two dialogs.
 */
package com.pelnelia.android_v2.modules.order.checkout.first.payment.add

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val PERMISSION_REQUEST_CODE = 2

@JvmField
val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

fun FirstCheckoutAddCreditCardActivity.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *cameraPermissions)) {
        launchScanCard()
    } else {
        ActivityCompat.requestPermissions(this, cameraPermissions, PERMISSION_REQUEST_CODE)
    }
}

fun FirstCheckoutAddCreditCardActivity.handleCameraPermissionResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Results for any other request code are ignored, so the activity's other permission requests
    // pass through untouched.
    if (requestCode != PERMISSION_REQUEST_CODE) return

    if (PermissionUtils.verifyPermissions(*grantResults)) {
        launchScanCard()
        return
    }

    // A rationale flag of true means the user may still be asked again, so the tip dialog is
    // shown; false after a denial leads to the discard dialog.
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
        showTipDialog()
    } else {
        showDiscardDialog()
    }
}
