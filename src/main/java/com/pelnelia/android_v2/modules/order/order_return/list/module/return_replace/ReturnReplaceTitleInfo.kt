package com.pelnelia.android_v2.modules.order.order_return.list.module.return_replace

import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * Describe: 退货或替换title info
 */

data class ReturnReplaceTitleInfo(val title: String):INotProguard
