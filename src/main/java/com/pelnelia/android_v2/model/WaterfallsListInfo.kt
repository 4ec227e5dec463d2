package com.pelnelia.android_v2.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * 瀑布流的数据实体
 */

data class WaterfallsListInfo(
    @SerializedName("standard_products")
    var standardProducts : MutableList<StandardProduct> = mutableListOf()
):INotProguard
