package com.pelnelia.android_v2.modules.order.order_return.list.module.return_replace

import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo
import com.pelnelia.android_v2.modules.share.base.INotProguard

/**
 * Describe: 退货或替换产品info
 */
data class ReturnReplaceItemInfo(val returnInfo: ProductReturnInfo,
                                 val orderId: Int): INotProguard
