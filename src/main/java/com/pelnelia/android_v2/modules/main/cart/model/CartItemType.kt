/*
 * Lists the cart item kinds, each paired with the string the API uses.
 */
package com.pelnelia.android_v2.modules.main.cart.model

enum class CartItemType(val apiType: String) {
    NORMAL("normal"),
    PROMOTION("promotion"),
    GIFT("gift"),
    GIFT_PRODUCT("gift_product"),
    OUT_OF_STOCK("out_of_stock"),
}
