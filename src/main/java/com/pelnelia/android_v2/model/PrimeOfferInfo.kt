/*
 * Offer content of an image URL, title and body text, each nullable; Gson reads img_url into
 * imgUrl.
 */
package com.pelnelia.android_v2.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class PrimeOfferInfo(
    @SerializedName("img_url")
    var imgUrl: String?,
    var title: String?,
    var content: String?
) : INotProguard
