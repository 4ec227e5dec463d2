/*
 * Gson model for a brand detail response: title, banner URL from image_url, and products from
 * standard_products. It is marked with INotProguard.
 */
package com.pelnelia.android_v2.modules.brands.detail

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class BrandsDetailInfo(
    var title: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("standard_products")
    var standardProducts: MutableList<StandardProduct>): INotProguard
