/*
 * Holds the settings of a daily-deal banner: when it ends, its colors, background image, an
 * optional product and whether a timer is shown. Gson maps the snake_case key in each annotation
 * onto its field.
 */
package com.pelnelia.android_v2.modules.main.home.item.daily_deal

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class DailyDealsBannerInfo(
    @SerializedName("end_at")
    val endAt: String = "",
    @SerializedName("bg_color")
    var bgColor: String = "",
    @SerializedName("price_color")
    var priceColor: String = "",
    @SerializedName("timer_text_color")
    var timerTextColor: String = "",
    @SerializedName("bg_image")
    var bgImage: String = "",
    @SerializedName("standard_product")
    var standardProduct: StandardProduct? = null,
    @SerializedName("show_timer")
    var timerEnable: Boolean = false,
) : INotProguard
