/*
 * Gson model for a home banner: id, image, link target and a background colour string, with
 * defaults for absent fields.
 */
package com.pelnelia.android_v2.modules.main.home.item.banner_hold_product

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.Image
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class HomeBannerInfo(
        var id: Int = -1,

        @SerializedName("image")
        var image: Image = Image(),

        @SerializedName(value = "link")
        var linkUrl: String = "",

        @SerializedName(value = "background_color")
        var backgroundColor: String = ""
) : INotProguard
