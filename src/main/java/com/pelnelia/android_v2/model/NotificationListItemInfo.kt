/*
 * One notification entry; Gson renames the created_at, image_url, urls and read keys onto
 * differently named properties.
 */
package com.pelnelia.android_v2.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class NotificationListItemInfo(
    var id: Int,
    var title: String = "",
    var content: String = "",
    @SerializedName("created_at")
    var date: String = "",
    @SerializedName("image_url")
    var imgUrl: String = "",
    @SerializedName("urls")
    var clickUrls: ArrayList<String> = ArrayList(),
    @SerializedName("read")
    var hasRead: Boolean = false
) : INotProguard {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var isMinorGroupVisible = false
}
