package com.pelnelia.android_v2.modules.main.cart.select_coupon

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo

/**
 * Gson model of a coupon-list response that splits coupons into valid and invalid lists, either of
 * which may be absent.
 */
data class CartSelectCouponInfo(
    @SerializedName("valid_coupons")
    var validCoupons: List<CouponInfo>?,
    @SerializedName("invalid_coupons")
    var invalidCoupons: List<CouponInfo>?
)
