/*
 * Cart item contract: BigDecimal price values plus a special display flag.
 */
package com.pelnelia.android_v2.model

import java.math.BigDecimal

interface IPriceCartItem {
    val price: BigDecimal

    val ehfTax: BigDecimal

    val priceWithEhf: BigDecimal

    val isSpecialEhfDisplay: Boolean
}
