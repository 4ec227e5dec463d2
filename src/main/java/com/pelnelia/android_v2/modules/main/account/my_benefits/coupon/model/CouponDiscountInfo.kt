/*
 * Holds a discount as nullable type and value strings, with no parsing or checks.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class CouponDiscountInfo(
    val type: String?,
    val value: String?
) : INotProguard
