/*
 * Gson model of one scene channel group's detail: a banner, catalog tags and two product lists,
 * all left null when the JSON lacks them.
 */
package com.pelnelia.android_v2.modules.activity_page.scene_channel.page.info

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 特定场景渠道商品分组信息
 */

class SceneChannelPageGroupDetailInfo : INotProguard {
    var banner: BannerItemInfo2? = null
    var catalogs: List<CatalogsTagInfo>? = null

    @SerializedName("standard_products")
    var standardProducts: List<StandardProduct>? = null

    /**
     * Uses the same StandardProduct type as standardProducts.
     */
    @SerializedName("best_seller")
    var bestSeller: List<StandardProduct>? = null

    /**
     * One catalog tag; the JSON key background_color is stored as bgColor.
     */
    class CatalogsTagInfo : INotProguard {
        var id: Int? = null
        var title: String = ""
        var link: String = ""

        @SerializedName("background_color")
        var bgColor: String = ""
    }
}
