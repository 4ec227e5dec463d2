package com.pelnelia.android_v2.modules.share.webview

import ac.a_2
import java.lang.ref.WeakReference

class PendingDownload(
    target: WebViewActivity,
    val url: String,
    val userAgent: String?,
    val contentDisposition: String?,
    val mimeType: String?
) : a_2 {

    private val activityRef = WeakReference(target)

    override fun a() {
        val activity = activityRef.get() ?: return

        activity.downloadFile(url, userAgent, contentDisposition, mimeType)
    }
}
