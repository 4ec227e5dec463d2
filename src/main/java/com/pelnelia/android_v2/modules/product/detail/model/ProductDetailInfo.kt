/*
 * Extends StandardProduct with the detail page's store and the promotion_banners and
 * special_deal_tag fields, both typed BannerItemInfo2; StoreInfo nests the store's id, name,
 * description, logo and star rating.
 */
package com.pelnelia.android_v2.modules.product.detail.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.BaseModel
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.home.item.banner.model.BannerItemInfo2

class ProductDetailInfo : StandardProduct() {
    var store: StoreInfo? = null

    @SerializedName("promotion_banners")
    var promotionBanner: List<BannerItemInfo2>? = null

    @SerializedName("special_deal_tag")
    var specialDealTag: BannerItemInfo2? = null

    class StoreInfo : BaseModel() {
        var id: Int? = null

        var name = ""

        var description = ""

        var logo = ""

        var stars: Float = 5f
    }
}
