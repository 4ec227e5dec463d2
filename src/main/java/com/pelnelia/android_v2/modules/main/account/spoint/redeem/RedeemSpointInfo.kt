/*
 * Maps the redeem-options response onto this model. The snake_case JSON keys go to the renamed
 * fields through SerializedName. Every field is nullable, so a missing key gives null. The view
 * model then keeps its previous list or label in place of that null.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.redeem

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.data_layer.network.model.BaseResponseModel
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.SpointReward
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.gift_product.GiftProductRedeemItemInfo

data class RedeemSpointInfo(
    val email: String?,
    @SerializedName("short_name")
    val shortName: String?,
    val name: String?,
    val points: Int?,
    @SerializedName("store_credit_rules")
    val storeCreditRules: List<SpointReward>?,
    @SerializedName("gift_cards")
    val giftCard: List<SpointReward>?,
    @SerializedName("gift_products")
    val giftProduct: List<GiftProductRedeemItemInfo>?,
    @SerializedName("default_address")
    val defaultAddress: Address?,
) : BaseResponseModel()
