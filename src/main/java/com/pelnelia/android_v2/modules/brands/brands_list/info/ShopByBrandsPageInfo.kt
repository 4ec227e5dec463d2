/*
 * Gson maps the page into an optional featured-brands list and the letter-grouped brands, which
 * stay an untyped JsonObject.
 */
package com.pelnelia.android_v2.modules.brands.brands_list.info

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class ShopByBrandsPageInfo(
    @SerializedName("featured_brands")
    var featuredBrands: List<FeaturedBrandsInfo>?,
    @SerializedName("brands_group_by_letter")
    var brandsGroupByLetter: JsonObject
): INotProguard
