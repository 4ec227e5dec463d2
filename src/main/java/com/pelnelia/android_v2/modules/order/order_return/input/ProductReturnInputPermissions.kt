/*
 * Checks the storage and camera runtime permissions for ProductReturnInputActivity before its
 * image actions, and asks for them through ActivityCompat when they are missing. If the permission
 * is already held, the action runs at once. Otherwise the activity has to forward its permission
 * result to onRequestPermissionsResult here. That function uses the request code to choose between
 * running the action, doing nothing, or showing a dialog.
 */
package com.pelnelia.android_v2.modules.order.order_return.input

import permissions.dispatcher.PermissionUtils
import androidx.core.app.ActivityCompat

/**
 * onRequestPermissionsResult tells the two flows apart only by the codes 8 and 9.
 */
private const val REQUEST_STORAGE_PERMISSIONS = 8

private const val REQUEST_CAMERA_PERMISSIONS = 9

private val STORAGE_PERMISSIONS = arrayOf(
    android.Manifest.permission.READ_EXTERNAL_STORAGE
)

private val CAMERA_PERMISSIONS = arrayOf(
    android.Manifest.permission.CAMERA
)

/**
 * Only the grant results are passed in, so each branch checks its own fixed permission array
 * instead of the permissions the system returns.
 */
internal fun ProductReturnInputActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        REQUEST_STORAGE_PERMISSIONS -> {
            when {
                // This is true only when every entry is granted. An empty result from a cancelled
                // request counts as not granted.
                PermissionUtils.verifyPermissions(*grantResults) -> startImageUpload()
                // The rationale flag is true after a plain denial, and then nothing is shown. It
                // is false once the user has picked "don't ask again", and that case falls through
                // to the dialog.
                PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS) -> {
                    /*  No Need Rationale*/
                }
                else -> {
                    showPermissionDialog()
                }
            }
        }

        REQUEST_CAMERA_PERMISSIONS -> {
            when {
                PermissionUtils.verifyPermissions(*grantResults) -> {
                    releaseImageUploader()
                }
                PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS) -> {
                    /*No Need Rationale*/
                }
                else -> {
                    showStorageDialog()
                }
            }
        }
    }
}

internal fun ProductReturnInputActivity.requestStoragePermission() {
    when {
        // When the permission is already held, no system prompt appears and the result callback is
        // never reached.
        PermissionUtils.hasSelfPermissions(
            this,
            *STORAGE_PERMISSIONS
        ) -> {
            startImageUpload()
        }

        else -> ActivityCompat.requestPermissions(
            this,
            STORAGE_PERMISSIONS,
            REQUEST_STORAGE_PERMISSIONS
        )
    }
}

internal fun ProductReturnInputActivity.requestCameraPermission() {
    when {
        PermissionUtils.hasSelfPermissions(
            this,
            *CAMERA_PERMISSIONS
        ) -> {
            releaseImageUploader()
        }
        else -> {
            ActivityCompat.requestPermissions(
                this,
                CAMERA_PERMISSIONS,
                REQUEST_CAMERA_PERMISSIONS
            )
        }
    }
}
