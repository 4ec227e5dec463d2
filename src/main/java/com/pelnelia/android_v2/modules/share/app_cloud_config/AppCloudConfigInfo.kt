/*
 * Holds two remote config switches that Gson reads under the two serialized keys, and both default
 * to true when built in Kotlin without arguments.
 */
package com.pelnelia.android_v2.modules.share.app_cloud_config

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class AppCloudConfigInfo(
    // 是否启用 收货地址页面的 美国模块的选项
    @SerializedName("usa_address_enable")
    val usaAddressEnable: Boolean = true,

    //购物车商品价格 货币下方展示加拿大元 的开关
    @SerializedName("cad_to_usd_enable")
    val cadToUsdEnable: Boolean = true

) : INotProguard
