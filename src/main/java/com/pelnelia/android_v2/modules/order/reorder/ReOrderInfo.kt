/*
 * Gson maps the order_items JSON array into orderItems when building this response model.
 */
package com.pelnelia.android_v2.modules.order.reorder

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class ReOrderInfo (
    @SerializedName("order_items")
    val orderItems: List<OrderItem>
): INotProguard
