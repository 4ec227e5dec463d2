/*
 * Response to a customer merge: Gson maps merge_success to mergeSuccess and reads token; either
 * may be null.
 */
package com.pelnelia.android_v2.modules.main.account.login.login.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.data_layer.network.model.BaseResponseModel

data class MergeCustomerResponse constructor(
    @SerializedName("merge_success")
    val mergeSuccess: Boolean?,
    val token: String?
) : BaseResponseModel()
