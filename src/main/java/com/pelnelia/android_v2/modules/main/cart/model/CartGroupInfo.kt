/*
 * Models one cart group, with its type and optional condition, link and message, and holds the
 * group's regular cart items and gift items as replaceable lists.
 */
package com.pelnelia.android_v2.modules.main.cart.model

import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.modules.main.cart.business.model.CartProductGiftInfo
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class CartGroupInfo(
    val type: String = "",
    val condition: String? = null,
    val link: String? = null,
    val message: String? = null,
) : INotProguard {
    var productCartItemList: List<CartItem> =
        ArrayList()
    var productGiftItemList: List<CartProductGiftInfo> =
        ArrayList()
    /**
     * A cart item with a null quantity adds 0, so items of 2 and null plus a gift of 1 total 3.
     */
    fun getGroupAllQty() =
        productCartItemList.sumOf { it.quantity ?: 0 } + productGiftItemList.sumOf { it.quantity }
}
