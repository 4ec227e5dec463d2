/*
 * Gson model holding the standard products shown beside a home banner, defaulting to an empty
 * list.
 */
package com.pelnelia.android_v2.modules.main.home.item.banner_hold_product

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class HomeBannerProductInfo(
        @SerializedName("standard_products")
        var standardProducts: MutableList<StandardProduct> = ArrayList()
) : INotProguard
