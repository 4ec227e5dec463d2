/*
 * Holds the home page payload: flags for promotion pictures and the daily bonus, an optional bar
 * color and search placeholder, and a list of HomePageContent sections. It also holds a GroupInfo
 * with the product groups plus an optional repeat banner and catalogs.
 */
package com.pelnelia.android_v2.model.home

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.BaseModel
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 首页的数据模型
 */

class HomePageData : BaseModel() {
    @SerializedName("display_news_feed_promotion_pictures")
    var displayPromotionPictures: Boolean = false

    @SerializedName("navigation_bar_bg_color")
    var navigationBarBgColor: String? = null

    var contents: MutableList<HomePageContent> = mutableListOf<HomePageContent>()
    var groups: GroupInfo = GroupInfo()

    //签到标识
    @SerializedName("daily_bonus_enabled")
    var dailyBonusEnable: Boolean = false

    @SerializedName("search_placeholder")
    var searchPlaceholder:String? = null


    /**
     * repeatBanner and catalogs reuse HomePageContent, so they share its title and item layout.
     */
    data class GroupInfo  constructor(
        @SerializedName("product_groups")
        var productGroups: MutableList<HomeProductGroupInfo> = mutableListOf(),
        @SerializedName("repeat_banner")
        var repeatBanner: HomePageContent? = null,
        var catalogs: HomePageContent? = null
    ):INotProguard

}
