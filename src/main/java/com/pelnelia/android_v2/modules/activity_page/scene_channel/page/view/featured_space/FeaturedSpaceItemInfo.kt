/*
 * One featured entry with an image, a title and a link; Gson reads the image from the JSON key
 * image_url.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.view.featured_space

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 文件描述：FeaturedSpaceItemInfo
 */
class FeaturedSpaceItemInfo : INotProguard{
    @SerializedName("image_url")
    var imageUrl:String=""
    var title: String = ""
    var link: String = ""
}
