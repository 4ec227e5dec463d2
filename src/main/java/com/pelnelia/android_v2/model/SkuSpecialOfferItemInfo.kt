/*
 * One special offer: a title, a description and a nullable list of gifts, marked Serializable.
 */
package com.pelnelia.android_v2.model

import com.pelnelia.android_v2.modules.share.base.INotProguard
import java.io.Serializable

data class SkuSpecialOfferItemInfo(
    val title: String = "",
    val description: String = "",
    val gifts: List<SpecialOfferGiftInfo>? = null
) : INotProguard , Serializable{
    private val serialVersionUID: Long = 1L
}
