/*
 * Holds three Gson-mapped promotion texts for the cart. Each defaults to an empty string, which
 * CartSpecialOfferView treats as absent.
 */
package com.pelnelia.android_v2.modules.main.cart

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.BaseModel

data class SpecialOfferInfo(
        @SerializedName("special_offer")
        var specialOffer: String = "",

        @SerializedName("spend_more_get")
        var spendMoreGet: String = "",

        @SerializedName("promotion_condition")
        var promotionCondition: String = "" //条件
): BaseModel() {
}
