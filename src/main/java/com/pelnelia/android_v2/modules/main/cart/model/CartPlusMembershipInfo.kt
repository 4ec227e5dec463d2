package com.pelnelia.android_v2.modules.main.cart.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * Plus会员
 */
data class CartPlusMembershipInfo(
    @SerializedName("show_plus_block")
    val showPlusBlock: Boolean = false,
    @SerializedName("can_use_plus_price")
    val canUsePlusPrice: Boolean = false,
    @SerializedName("plus_data")
    val plusData: CartPlusMemberShipModuleInfo? = null
) : INotProguard {
}
