/*
 * Gson reads the phone_exists flag and an info text into this response; both are null when absent.
 */
package com.pelnelia.android_v2.modules.main.account.login.login.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.data_layer.network.model.BaseResponseModel

data class CheckPhoneBindResponse(
    @SerializedName("phone_exists")
    val phoneExists: Boolean?,
    val info: String?
) : BaseResponseModel()
