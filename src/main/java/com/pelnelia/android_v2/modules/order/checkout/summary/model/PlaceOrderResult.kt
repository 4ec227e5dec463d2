package com.pelnelia.android_v2.modules.order.checkout.summary.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.data_layer.network.model.Meta
import com.pelnelia.android_v2.data_layer.network.model.BaseResponseModel
import com.pelnelia.android_v2.model.Order

/**
 * Every field is nullable with a null default, so keys absent from the response stay null rather
 * than failing. The errors the server sends come from BaseResponseModel.
 */
data class PlaceOrderResult(
    var data: Order? = null,
    var meta: Meta? = null,
    var url: String? = null,
    @SerializedName("ld_product_ids")
    var ldProductIds: List<Int>? = null,
    @SerializedName("error_redirect")
    var errorRedirect: String? = null,
    @SerializedName("error_title")
    var errorTitle: String? = null,
) : BaseResponseModel()
