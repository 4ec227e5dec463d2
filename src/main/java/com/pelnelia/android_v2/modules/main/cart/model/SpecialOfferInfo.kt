/*
 * Carries the special offer, spend-more-get and promotion condition texts from the API fields
 * named in the annotations, on top of BaseModel.
 */
package com.pelnelia.android_v2.modules.main.cart.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.BaseModel

data class SpecialOfferInfo(
    @SerializedName("special_offer")
    var specialOffer: String = "",
    @SerializedName("spend_more_get")
    var spendMoreGet: String = "",
    @SerializedName("promotion_condition")
    var promotionCondition: String = "",
) : BaseModel() {
}
