/*
 * Holds one featured-channel cell's image, title and link, each defaulting to empty.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.group.info

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class SceneChannelFeaturedChannelsItemInfo(
    var image: String = "",
    var title: String = "",
    var link: String = ""
) : INotProguard
