/*
 * Camera-permission helpers for the card form. requestCameraPermission opens the scanner at once
 * when the permission is held; otherwise it requests the permission under RC_CAMERA.
 * handlePermissionsResult is called from onRequestPermissionsResult and routes the answer for that
 * code.
 */
package com.pelnelia.android_v2.modules.main.account.user.credit_card.edit

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val CAMERA_PERMISSIONS  : Array<String> = arrayOf(Manifest.permission.CAMERA)


private const val RC_CAMERA:Int = 0

fun AccountEditCreditCardActivity.handlePermissionsResult(requestCode: Int, grantResults: IntArray) {

    when (requestCode) {
        RC_CAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openScanner()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                showAppSettingsDialog()
            } else {
                showPermissionDeniedTip()
            }
        }

    }
}


fun AccountEditCreditCardActivity.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *CAMERA_PERMISSIONS)) {
        openScanner()
    } else {
        ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, RC_CAMERA)
    }
}
