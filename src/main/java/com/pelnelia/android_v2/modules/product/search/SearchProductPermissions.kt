package com.pelnelia.android_v2.modules.product.search

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

internal fun SearchProductActivity.requestAudioPermission() {
    // Voice recognition starts at once only when the audio permission is already granted;
    // otherwise the result arrives through the permission callback.
    if (PermissionUtils.hasSelfPermissions(this, *audioPermissions)) {
        startVoiceRecognition()
    } else {
        // 10 is the permission request code
        ActivityCompat.requestPermissions(this, audioPermissions, 10)
    }
}

/** The permission callback: once the microphone is allowed, voice recognition starts. */
internal fun SearchProductActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 10 && PermissionUtils.verifyPermissions(*grantResults)) {
        startVoiceRecognition()
    }
}
