/*
 * One entry of a review star breakdown, pairing a nullable level with the customer_amount count
 * read from JSON.
 */
package com.pelnelia.android_v2.modules.product.detail.module.about_brand

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class ReviewStarsInfo(
        val level: Int? = null,

        @SerializedName("customer_amount")
        val customerAmount: Int = 0
) : INotProguard
