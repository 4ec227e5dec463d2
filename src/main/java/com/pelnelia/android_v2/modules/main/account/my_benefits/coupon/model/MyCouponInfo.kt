/*
 * Groups a user's coupons into available, used and expired lists.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.model

import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class MyCouponInfo(
    val availableList: List<CouponInfo>,
    val usedList: List<CouponInfo>,
    val expired: List<CouponInfo>
) : INotProguard {
    /**
     * True only when all three lists are empty, so a single expired coupon makes it false.
     */
    fun isEmpty() = availableList.isEmpty() && usedList.isEmpty() && expired.isEmpty()
}
