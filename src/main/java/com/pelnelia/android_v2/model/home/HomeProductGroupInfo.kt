/*
 * Names a home product group by its text, maps the JSON key items_url to itemUrl, and may hold a
 * banner.
 */
package com.pelnelia.android_v2.model.home

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class HomeProductGroupInfo(
    var text: String = "",
    @SerializedName("items_url")
    var itemUrl: String = "",
    var banner: HomeProductGroupBannerInfo? = null
) : INotProguard
