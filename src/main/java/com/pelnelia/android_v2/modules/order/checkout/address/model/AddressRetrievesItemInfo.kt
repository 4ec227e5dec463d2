/*
 * One autocomplete suggestion, parsed by Gson, with a street text, description, city, province
 * code and postal code.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class AddressRetrievesItemInfo(
    val text: String = "",
    val description: String = "",
    @SerializedName(value = "text_description")
    val textDescription: String = "",
    val city: String = "",
    val province: String = "",
    val zip: String = ""
): INotProguard
