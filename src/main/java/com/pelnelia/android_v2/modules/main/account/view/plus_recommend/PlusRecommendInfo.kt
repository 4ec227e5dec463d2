/*
 * Data holder that Gson fills from JSON, mapping the flash_pass_title key onto flashPassTitle;
 * every field may be null, and status is a var so it can change after parsing.
 */
package com.pelnelia.android_v2.modules.main.account.view.plus_recommend

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.main.cart.model.CartPlusMemberProductsInfo
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class PlusRecommendInfo(
    @SerializedName("flash_pass_title")
    val flashPassTitle: String?,
    var status: String?,
    val products: CartPlusMemberProductsInfo?
) : INotProguard
