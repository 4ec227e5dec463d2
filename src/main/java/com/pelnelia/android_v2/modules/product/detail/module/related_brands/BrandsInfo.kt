/*
 * Gson-mapped related-brands model. When the JSON omits a field, the image and store id default to
 * null, the description to empty text and the brand list to empty.
 */
package com.pelnelia.android_v2.modules.product.detail.module.related_brands

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

class BrandsInfo : INotProguard {
    var brands: List<BrandsItemInfo> = mutableListOf()

    class BrandsItemInfo : INotProguard {
        var image: String? = null
        var description = ""

        @SerializedName(value = "store_id")
        var storeId: Int? = null
    }
}
