/*
 * Review summary parsed from JSON: the overall rating kept as a nullable String, the ratings_count
 * total, and a nullable review_stars list of ReviewStarsInfo entries.
 */
package com.pelnelia.android_v2.modules.product.detail.module.about_brand

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class ReviewSummaryInfo(
        var rating: String? = null, //星级(总)
        @SerializedName("ratings_count")
        val ratingCount: Int = 0, //总评价数量
        @SerializedName("review_stars")
        val reviewStarts: List<ReviewStarsInfo>? = null
) : INotProguard
