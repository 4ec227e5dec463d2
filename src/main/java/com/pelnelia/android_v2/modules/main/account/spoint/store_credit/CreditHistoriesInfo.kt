/*
 * Holds a store credit response parsed by Gson: the credit total as a raw and a display string
 * plus the StoreCredit history list, any of which may be null.
 */
package com.pelnelia.android_v2.modules.main.account.spoint.store_credit

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.StoreCredit
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class CreditHistoriesInfo(
    @SerializedName("store_credits")
    val storeCredits: String?,
    @SerializedName("store_credits_str")
    val storeCreditsStr: String?,
    @SerializedName("store_credit_histories")
    val storeCreditHistories: List<StoreCredit>?): INotProguard
