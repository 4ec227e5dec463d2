/*
 * A filter option: title, value, and a mutable checked flag starting false.
 */
package com.pelnelia.android_v2.modules.order.list.filter.model

import com.pelnelia.android_v2.modules.share.base.INotProguard

data class OrderListFilterItemInfo(
    val title: String,
    val value: String,
    var isCheck: Boolean = false
) : INotProguard
