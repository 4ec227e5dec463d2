/*
 * Builds display strings for order lines: line totals, discounted totals, return totals and
 * warranty text. Each total multiplies a unit price by a quantity and passes the product to
 * MoneyTools.getMoneyStrHasType, with a currency flag either given by the caller or taken from the
 * item.
 */
package com.pelnelia.android_v2.modules.share.util

import android.content.Context
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnItem
import java.math.BigDecimal

class OrderItemUtils() {
    companion object {
        fun getOrderItemTotalPrice(context: Context, orderItem: OrderItem, isUsd: Boolean): String? {
            return MoneyTools.getMoneyStrHasType(context, orderItem.unitPrice.multiply(orderItem.quantity), isUsd)
        }

        fun getOrderItemTotalPrice(context: Context, orderItem: OrderItem): String? {
            // The currency flag comes from the item's isUsedUsd rather than from the caller.
            return MoneyTools.getMoneyStrHasType(context, orderItem.unitPrice.multiply(orderItem.quantity), orderItem.isUsedUsd)
        }

        fun getOrderItemDiscountTotalPrice(context: Context, orderItem: OrderItem): String? {
            // A missing discount price yields an empty string, not null, so callers get text
            // either way.
            if (orderItem.unitPriceWithDiscount == null) return ""
            return MoneyTools.getMoneyStrHasType(context, orderItem.unitPriceWithDiscount.multiply(orderItem.quantity), orderItem.isUsedUsd)
        }

        fun getReturnItemTotalPrice(context: Context, productReturnItem: ProductReturnItem, isUsd: Boolean): String? {
            // The return quantity is wrapped in a BigDecimal so it can be multiplied by the order
            // item's unit price.
            return MoneyTools.getMoneyStrHasType(context, productReturnItem.orderItem.unitPrice.multiply(BigDecimal(productReturnItem.quantity)), isUsd)
        }

        fun getWarrantyStr(context: Context, orderItem: OrderItem): String? {
            // A clearance item always gets the clearance string, and its warranty value is
            // ignored.
            if (orderItem.isClearance) {
                return context.getString(R.string.p609)
            }
            // A null or empty warranty gives null. Otherwise the prefix string and the warranty
            // are joined with no separator.
            return if (orderItem.warranty.isNullOrEmpty()) null else String.format("%s%s", context.getString(R.string.p535), orderItem.warranty)
        }
    }


}
