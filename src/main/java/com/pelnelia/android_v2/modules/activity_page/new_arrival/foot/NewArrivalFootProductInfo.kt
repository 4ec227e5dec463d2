/*
 * Holds the product list that Gson reads from the JSON key "standard_products", together with an
 * optional mutable list of catalog entries.
 */
package com.pelnelia.android_v2.modules.activity_page.new_arrival.foot

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.share.base.INotProguard

class NewArrivalFootProductInfo : INotProguard {
    @SerializedName("standard_products")
    var spuList: List<StandardProduct>? = null

    var catalogs: MutableList<NewArrivalsCatalogsInfo>? = null
}
