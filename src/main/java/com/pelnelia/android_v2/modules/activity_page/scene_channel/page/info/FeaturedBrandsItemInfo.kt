/*
 * Gson fills one featured brand from JSON, mapping snake_case keys through SerializedName; keys
 * missing from the JSON keep the empty-string defaults.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.Image
import com.pelnelia.android_v2.modules.share.base.INotProguard

class FeaturedBrandsItemInfo : INotProguard {
    var name: String = ""
    var description: String = ""
    var logo: String = ""

    @SerializedName("sku_image")
    var skuImage: Image? = null

    /**
     * Only link and skuImage may be null.
     */
    var link: String? = null

    @SerializedName("background_color")
    var backgroundColor: String = ""
}
