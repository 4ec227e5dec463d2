/*
 * Holds the reset_token JSON field, which Gson reads into the non-null resetToken.
 */
package com.pelnelia.android_v2.modules.main.account.login.login.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class ResetPwdResponse(
    @SerializedName("reset_token")
    val resetToken: String
): INotProguard
