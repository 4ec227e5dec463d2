/*
 * Holds one gift product redeemable with points, parsed by Gson with product_name mapped to
 * productName; every field has a default value and the class is Java Serializable.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.redeem.gift_product

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard
import java.io.Serializable

/**
 * 赠品类别兑换项
 */
data class GiftProductRedeemItemInfo(var id: Long = 0,
                                @SerializedName("product_name")
                                var productName: String = "",
                                var points: String = "",
                                var image: String = "",
                                var active: Boolean = false) : INotProguard, Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
