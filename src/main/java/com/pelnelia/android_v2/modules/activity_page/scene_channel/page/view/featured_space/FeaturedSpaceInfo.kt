/*
 * Data for one featured section: a title and the items shown beneath it.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 文件描述：FeaturedSpaceInfo
 */
class FeaturedSpaceInfo :INotProguard{
    var title: String = ""
    var items: List<FeaturedSpaceItemInfo> = ArrayList()
}
