package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 特定场景渠道信息
 */

data class SceneChannelPageInfo(
        var name: String = "",
        var description: String = "",
        var icon: String = "",
        @SerializedName("background_image")
        var backgroundImage: String = "",
        @SerializedName("background_color")
        var backgroundColor: String = "",
        var banners: MutableList<BannerItemInfo2>? = null,
        var groups: MutableList<SceneChannelPageGroupSimpleInfo>? = null
) : INotProguard
