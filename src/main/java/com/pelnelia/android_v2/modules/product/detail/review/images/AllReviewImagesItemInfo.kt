/*
 * Describes one review image attachment as Gson reads it from JSON. SerializedName maps snake_case
 * keys onto these properties, which carry the review text, rating, author details and like state
 * alongside the image.
 */
package com.pelnelia.android_v2.modules.product.detail.review.images

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.Image
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; any field
 * absent from the JSON keeps these defaults.
 */
data class AllReviewImagesItemInfo(
    @SerializedName("attachment_id")
    val attachmentId: String? = null,
    @SerializedName("review_id")
    val reviewId: String? = null,
    val comment: String? = null,
    var likes: Int = 0,
    @SerializedName("is_liked")
    var isLike: Boolean = false,
    @SerializedName("cs_reply")
    val csReply: String? = null,
    val rating: Float = 0f,
    @SerializedName("customer_name")
    val customerName: String? = null,
    @SerializedName("created_at_string")
    val createdAtString: String = "",
    @SerializedName("is_anonym")
    val isAnonym: Boolean = false,
    @SerializedName("prime_img")
    val primeImg: String = "",
    @SerializedName("review_by_current_customer")
    val reviewByCurrentCustomer: Boolean = false,
    val image: Image? = null,
    @SerializedName("customer_is_plus_membership")
    var customerIsPlusMembership: Boolean = false
): INotProguard
