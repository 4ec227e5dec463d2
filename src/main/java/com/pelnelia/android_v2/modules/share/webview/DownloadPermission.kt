/*
 * Starts a web view download only once storage permission is held, otherwise parking its arguments
 * in the top-level pendingCallback and asking the system. downloadWithPermission must run first so
 * handlePermissionResult has a callback to grant, or to drop after showing a dialog or toast.
 */
package com.pelnelia.android_v2.modules.share.webview

import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import android.Manifest
import androidx.core.app.ActivityCompat

fun WebViewActivity.downloadWithPermission(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?
    ) {
        val permissions = storagePermissions

        if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
            downloadFile(url, userAgent, contentDisposition, mimeType)
            return
        }

        pendingCallback = PendingDownload(
            target = this,
            url = url,
            userAgent = userAgent,
            contentDisposition = contentDisposition,
            mimeType = mimeType
        )

        // Request code 11 must match the check in handlePermissionResult, or the result is
        // ignored.
        ActivityCompat.requestPermissions(
            this,
            permissions,
            11
        )
    }
fun WebViewActivity.handlePermissionResult(
    requestCode: Int,
    grantResults: IntArray
) {
    if (requestCode != 11) return

    when {
        PermissionUtils.verifyPermissions(*grantResults) ->
            pendingCallback?.grant()

        // No rationale after a denial means the user also chose not to be asked again.
        !PermissionUtils.shouldShowRequestPermissionRationale(
            this,
            *storagePermissions
        ) ->
            showPermissionRationaleDialog()

        else ->
            showNoPermissionToast()
    }

    // Cleared on every code-11 result so a later grant cannot replay an old download.
    pendingCallback = null
}

var pendingCallback: GrantableRequest? = null
val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
