/*
 * Gson reads the mobile_token field and a nested Customer, the same pairing that BindPhoneInfo
 * holds.
 */
package com.pelnelia.android_v2.modules.main.account.login.login.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.Customer
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class SignInResponse(
    @SerializedName("mobile_token")
    val mobileToken: String,
    val customer: Customer
):INotProguard
