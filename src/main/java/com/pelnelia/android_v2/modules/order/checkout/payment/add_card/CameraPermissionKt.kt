/*
 * Camera-permission helpers written as extensions on the add-card activity.
 * requestCameraPermission opens the scanner right away when the permission is held, and otherwise
 * asks the system using request code 1. The activity routes the system's answer back through
 * handleCameraPermissionResult.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.add_card

import android.Manifest
import android.annotation.SuppressLint
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

@SuppressLint("InlinedApi")
private val CAMERA_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA)

fun CheckoutAddCreditCardActivity.handleCameraPermissionResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    if (requestCode == REQUEST_CODE_CAMERA_PERMISSIONS) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            launchScanner()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
            showCameraPermissionDeniedDialog()
        } else {
            showTipDialog()
        }
    }
}

fun CheckoutAddCreditCardActivity.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        launchScanner()
    } else {
        ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_PERMISSIONS)
    }
}

private const val REQUEST_CODE_CAMERA_PERMISSIONS: Int = 1
