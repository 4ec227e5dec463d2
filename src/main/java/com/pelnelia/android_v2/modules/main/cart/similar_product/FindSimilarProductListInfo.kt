/*
 * Gson model for the similar-products response: the "standard_products" array becomes spuList,
 * which is null when that key is missing.
 */
package com.pelnelia.android_v2.modules.main.cart.similar_product

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.StandardProduct

data class FindSimilarProductListInfo(

    @field:SerializedName("standard_products")
    val spuList: List<StandardProduct>? = null
)
