/*
 * Wraps the standard_products list of recommended StandardProduct items, starting as an empty
 * ArrayList when constructed without arguments.
 */
package com.pelnelia.android_v2.modules.product.detail.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class ProductDetailRecommendInfo(
        @SerializedName("standard_products")
        var standardProducts: List<StandardProduct> = ArrayList()) : INotProguard
