/*
 * Gson-mapped search reply carrying a nullable list of nullable products, an ink-toner finder flag
 * that defaults to false, and an optional redirect link.
 */
package com.pelnelia.android_v2.modules.product.search

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.StandardProduct

class SearchResponse : BaseResponse<List<StandardProduct?>?>() {
    @SerializedName("show_ink_toner_finder")
    var showInkTonerFinder = false

    @SerializedName("redirect_link")
    var redirectLink: String? = null
}
