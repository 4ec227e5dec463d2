/*
 * Describes one promotion gift parsed from snake_case JSON keys. Quantity defaults to 1, sku_id
 * and spu_id stay null when absent, and the class is Serializable.
 */
package com.pelnelia.android_v2.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard
import java.io.Serializable

/**
 * 活动赠品信息
 */
data class SpecialOfferGiftInfo(
    @SerializedName("promotion_link")
    val promotionLink: String = "",
    val description: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    val quantity: Int = 1,
    @SerializedName("sku_id")
    val skuId: Long? = null,
    @SerializedName("spu_id")
    val spuId: Long? = null
) : INotProguard, Serializable {

    private val serialVersionUID = 1L
}
