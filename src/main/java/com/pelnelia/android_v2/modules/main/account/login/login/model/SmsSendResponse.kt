/*
 * Gson maps expires_in to the integer expiresIn and reads an optional code string beside it.
 */
package com.pelnelia.android_v2.modules.main.account.login.login.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class SmsSendResponse constructor(
    @SerializedName("expires_in")
    val expiresIn : Int,
    val code: String?
) : INotProguard
