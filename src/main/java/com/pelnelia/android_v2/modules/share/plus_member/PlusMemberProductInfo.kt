/*
 * Holds one membership product as parsed by Gson, where the JSON key selling_price fills
 * sellingPrice, and derives a per-day price from the price string and the day count.
 */
package com.pelnelia.android_v2.modules.share.plus_member

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import java.math.BigDecimal
import java.math.RoundingMode

data class PlusMemberProductInfo(
    val id: Int = 0,
    val name: String?,
    @SerializedName("selling_price")
    var sellingPrice: String?,
    val days: Int = 0,
    var status: String?,
    var info: String?,
    var showBestLabel: Boolean = false
) : INotProguard {

    /**
     * Returns null when the price string does not parse or when days is zero or negative.
     * Otherwise it divides by days to 4 decimal places with half-even rounding, so 10.00 over 3
     * days gives 3.3333.
     */
    val dayPrice: BigDecimal? get() {
        val price = MoneyTools.getBigDecimalFromPrice(sellingPrice)
        if (price != null) {
            if (days > 0) {
                return price.divide(BigDecimal(days), 4, RoundingMode.HALF_EVEN)
            }
        }

        return null
    }
}
