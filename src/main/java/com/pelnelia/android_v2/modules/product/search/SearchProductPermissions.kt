package com.pelnelia.android_v2.modules.product.search

import android.Manifest

private val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

internal fun SearchProductActivity.requestAudioPermission() {
    // Voice recognition starts at once only when the audio permission is already granted;
    // otherwise the result arrives through the permission callback.
    if (ac.b_2.b(this, *audioPermissions)) {
        startVoiceRecognition()
    } else {
        // 10 is the permission request code
        a0.b_2.f(this, audioPermissions, 10)
    }
}
