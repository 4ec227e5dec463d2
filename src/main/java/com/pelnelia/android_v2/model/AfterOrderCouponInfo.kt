/*
 * Holds one coupon record read from JSON, where Gson maps the snake_case keys expired_at and
 * use_now onto camelCase properties; Serializable with a fixed version id.
 */
package com.pelnelia.android_v2.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard
import java.io.Serializable

data class AfterOrderCouponInfo(
    val id: Long = 0,
    val title: String?,
    @SerializedName("expired_at")
    val expiredAt: String?,
    @SerializedName("use_now")
    val useNow: String?
    ) : INotProguard, Serializable {
        companion object {
            private const val serialVersionUID: Long = 1L
        }
}
