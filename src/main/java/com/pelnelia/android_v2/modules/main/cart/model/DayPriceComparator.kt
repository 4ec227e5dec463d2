/*
 * Orders plus-member products by ascending day price, logging each price it reads.
 */
package com.pelnelia.android_v2.modules.main.cart.model

import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberProductInfo
import com.pelnelia.android_v2.modules.share.util.LogUtil
import java.math.BigDecimal

class DayPriceComparator<T> :
    Comparator<PlusMemberProductInfo?> {
    override fun compare(
        o1: PlusMemberProductInfo?,
        o2: PlusMemberProductInfo?
    ): Int {
        // Products without a day price sort last
        LogUtil.i("CartPlusMemberProductsInfo", "getDayPrice(): ${o1?.dayPrice}")
        // A missing price becomes Int.MAX_VALUE, so two missing prices compare equal and the
        // stable sortedWith keeps their input order.
        val value1 = o1?.dayPrice ?: BigDecimal(Int.MAX_VALUE)
        LogUtil.i("CartPlusMemberProductsInfo", "getDayPrice(): ${o2?.dayPrice}")
        val value2 = o2?.dayPrice ?: BigDecimal(Int.MAX_VALUE)
        return compareValues(value1, value2)
    }
}
