/*
 * Gson-mapped data for one clickable coupon block: header title, description content, text colour
 * and background image strings, and its coupons, which stay null when absent.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

class ClickCouponReceiveInfo : INotProguard {
    @SerializedName("title")
    var titleStr = ""
    var content = ""
    @SerializedName("text_color")
    var textColor = ""
    @SerializedName("background_image")
    var backgroundImage = ""
    var coupons: List<ClickCouponReceiveItemInfo>? = null
}
