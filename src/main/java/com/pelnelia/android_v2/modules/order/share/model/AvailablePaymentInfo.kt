/*
 * Holds one payment option's id, name, code and image, each nullable, and implements INotProguard.
 */
package com.pelnelia.android_v2.modules.order.share.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class AvailablePaymentInfo(
    val id: Int?,
    val name: String?,
    val code: String?,
    val image: String?,
) : INotProguard
