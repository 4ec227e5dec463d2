/*
 * Stores a deferred download's arguments and replays them through downloadFile when grant is
 * called.
 */
package com.pelnelia.android_v2.modules.share.webview

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

class PendingDownload(
    target: WebViewActivity,
    val url: String,
    val userAgent: String?,
    val contentDisposition: String?,
    val mimeType: String?
) : GrantableRequest {

    /**
     * Weak, so a pending request does not keep a closed activity alive; grant then does nothing.
     */
    private val activityRef = WeakReference(target)

    override fun grant() {
        val activity = activityRef.get() ?: return

        activity.downloadFile(url, userAgent, contentDisposition, mimeType)
    }
}
