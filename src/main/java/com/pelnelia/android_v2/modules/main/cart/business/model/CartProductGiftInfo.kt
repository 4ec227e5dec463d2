/*
 * Cart line for a gift product, filled by Gson. @SerializedName maps snake_case JSON keys, and
 * unannotated fields match by name. Because every parameter has a default, Kotlin generates a
 * no-arg constructor, so missing keys keep zero or empty values. The override fields implement
 * IPriceCartItem, which MoneyTools reads.
 */
package com.pelnelia.android_v2.modules.main.cart.business.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.IPriceCartItem
import com.pelnelia.android_v2.modules.share.base.INotProguard
import java.math.BigDecimal

data class CartProductGiftInfo(
    var id: Long = 0,
    @SerializedName("product_id")
    var productId: Long = 0,
    var quantity: Int = 0,
    override val price: BigDecimal = BigDecimal.ZERO,
    var name: String = "",
    var model: String = "",
    @SerializedName("product_image_url")
    var productImageUrl: String = "",
    @SerializedName("standard_product_id")
    var spuId: Long = 0,
    @SerializedName("ehf_tax")
    override val ehfTax: BigDecimal = BigDecimal.ZERO,
    @SerializedName("price_with_ehf")
    override val priceWithEhf: BigDecimal = BigDecimal.ZERO,
    @SerializedName("is_special_ehf_display")
    override val isSpecialEhfDisplay: Boolean = false,
    @SerializedName("reduce_point")
    var reducePoint: String = "",
) : INotProguard, IPriceCartItem
