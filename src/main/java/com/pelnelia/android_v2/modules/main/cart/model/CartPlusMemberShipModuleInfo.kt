/*
 * Groups the plus-membership block's title, its saved-amount text and the product options it
 * offers.
 */
package com.pelnelia.android_v2.modules.main.cart.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class CartPlusMemberShipModuleInfo(
    val title: String?,
    @SerializedName("plus_saved_amount")
    val plusSaveAmount: String?,
    val products: CartPlusMemberProductsInfo?,
) : INotProguard {
}
