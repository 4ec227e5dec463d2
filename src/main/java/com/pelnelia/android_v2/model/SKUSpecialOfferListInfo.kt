/*
 * Links a SKU id to its list of special offers, which Gson reads from special_offers and defaults
 * to null.
 */
package com.pelnelia.android_v2.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class SKUSpecialOfferListInfo(
    var skuId: Int = 0,
    @SerializedName("special_offers")
    var specialOffers: List<SkuSpecialOfferItemInfo>? = null
) : INotProguard
