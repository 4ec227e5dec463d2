package com.pelnelia.android_v2.modules.share.webview

import ac.a_2
import ac.b_2
import android.Manifest
import androidx.core.app.ActivityCompat

fun WebViewActivity.downloadWithPermission(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?
    ) {
        val permissions = storagePermissions

        if (b_2.b(this, *permissions)) {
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
        b_2.e(*grantResults) ->
            pendingCallback?.a()

        !b_2.d(
            this,
            *storagePermissions
        ) ->
            showPermissionRationaleDialog()

        else ->
            showNoPermissionToast()
    }

    pendingCallback = null
}

var pendingCallback: a_2? = null
val storagePermissions = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
