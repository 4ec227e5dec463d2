/*
 * Extends CouponInfo with the per-coupon claim state that ClickableCouponReceiveItemView reads:
 * is_oos, a progress percentage, the took flag and a link string.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo

class ClickCouponReceiveItemInfo : CouponInfo() {
    @SerializedName("is_oos")
    var isOos = false
    var progress = 0
    var took = false
    var link: String = ""
}
