package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 特定场景渠道商品分组列表信息
 */

data class SceneChannelPageGroupSimpleInfo(
    @SerializedName("group_id")
    var groupId: Int = -1,
    @SerializedName("group_title")
    var groupTitle: String = "",
    @SerializedName("catalog_title")
    var catalogTitle: String? = "",
    @SerializedName("image")
    var imageUrl: String = ""
) : INotProguard
