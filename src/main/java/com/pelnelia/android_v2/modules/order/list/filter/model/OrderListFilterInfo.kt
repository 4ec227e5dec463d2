/*
 * Holds the order status and date range filter option lists, read by Gson from the order_status
 * and date_range JSON keys.
 */
package com.pelnelia.android_v2.modules.order.list.filter.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard

data class OrderListFilterInfo(
    @SerializedName("order_status")
    var orderStatus: ArrayList<OrderListFilterItemInfo> = ArrayList(),
    @SerializedName("date_range")
    var dataRange: ArrayList<OrderListFilterItemInfo> = ArrayList()
) : INotProguard
