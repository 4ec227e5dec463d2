/*
 * Describes one home page section: a title, an optional type and path, and a nullable list of
 * ContentItem entries. Each entry carries an image, text, a link, colors and an ImageSize, with
 * snake_case JSON keys mapped through SerializedName.
 */
package com.pelnelia.android_v2.model.home

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.BaseModel
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 首页内容
 */
class HomePageContent : BaseModel() {
    var title: String = ""
    var type: String? = null
    var path : String? = null
    /**
     * Null, not empty, when the JSON gives no items, so callers must check it before iterating.
     */
    var items: MutableList<ContentItem>? = null

    class ContentItem : INotProguard {
        var image : String = ""
        var text : String = ""
        var link : String = ""
        @SerializedName("image_size")
        var imageSize : ImageSize = ImageSize()
        var title : String = ""
        @SerializedName("sub_title")
        var subTitle : String = ""
        var icon :String = ""
        var size = 1
        @SerializedName("background_color")
        var backGroundColor = ""
        @SerializedName("font_color")
        var fontColor = ""

    }


}
