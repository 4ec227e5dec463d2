/*
 * Response body for the pending-review list: the order items read from the "order_items" JSON
 * field.
 */
package com.pelnelia.android_v2.modules.review.list

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class PendingReviewItemListResponse(
    @SerializedName("order_items")
    val orderItems: List<OrderItem>
) : INotProguard
