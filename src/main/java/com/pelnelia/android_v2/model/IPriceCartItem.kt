package com.pelnelia.android_v2.model

import java.math.BigDecimal

/**
 * Price parts of a cart line, kept as BigDecimal to avoid rounding drift.
 */
interface IPriceCartItem {
    fun getPrice(): BigDecimal

    fun getEhfTax(): BigDecimal

    fun getPriceWithEhf(): BigDecimal

    val isSpecialEhfDisplay: Boolean
}
