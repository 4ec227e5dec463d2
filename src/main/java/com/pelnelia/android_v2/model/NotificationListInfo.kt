/*
 * Wraps the JSON notifications array; Gson maps that key onto itemInfoList, the list of entries.
 */
package com.pelnelia.android_v2.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class NotificationListInfo(
    @SerializedName("notifications")
    var itemInfoList: List<NotificationListItemInfo>
) : INotProguard
