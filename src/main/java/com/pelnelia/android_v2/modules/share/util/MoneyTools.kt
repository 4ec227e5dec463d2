/*
 * Price helpers for products, cart items and orders: they pick which stored price to show, format
 * BigDecimal amounts as currency text and build EHF fee captions. Most product and cart getters
 * branch on isSpecialEhfDisplay, taking the matching WithEhf field in that mode and the plain
 * field otherwise, so the shown price already includes the fee. The StandardProduct overloads
 * forward to the Product overloads through masterProduct. setMasterDisplayPrice combines
 * getFormerPrice, getSellingPrice and getMoneyStr to fill two TextViews. All formatting uses
 * LocaleUtils.appLocale, so the output follows the app locale.
 */
package com.pelnelia.android_v2.modules.share.util

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.model.IPriceCartItem
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.model.StandardProduct
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * All members sit in the companion object, so callers use MoneyTools.x without creating an
 * instance.
 */
class MoneyTools {
    companion object {
        /**
         * 拿到不包含EHF在内的售价
         * originSellPrice
         * @param product
         */
        private fun getNoSpecialEhfSellPrice(product: Product): BigDecimal {
            // Falls back to retailPrice when sellingPrice is null; if both are null, the !! throws
            // a NullPointerException.
            return if (product.sellingPrice != null) product.sellingPrice!! else product.retailPrice!!
        }

        /**
         * 拿到 resellPrice
         * @param product
         */
        private fun getResellPrice(product: Product): BigDecimal {
            // Throws a NullPointerException when resellPrice is null.
            return product.resellPrice!!
        }

        /**
         * 去掉$和空格，逗号换成小数点后转换为数值
         * @param priceText
         */
        fun getBigDecimalFromPrice(priceText: String?): BigDecimal? {
            // Null or empty text gives null without any parsing.
            if (priceText == null || priceText.length == 0) {
                return null
            }
            // Example: "$ 12,99" becomes "12.99" and parses to 12.99. Text with both a grouping
            // comma and a decimal point, such as "1,234.50", becomes "1.234.50". BigDecimal
            // rejects that, so the catch below returns null.
            val str = priceText.replace("$", "").replace(" ", "").replace(",", ".")
            try {
                return BigDecimal(str)
            } catch (e: NumberFormatException) {
                return null
            }
        }

        /**
         * 购物车使用的 Ehf 描述
         *
         * @param cartItemInfo
         */
        fun getCartItemEhfText(cartItemInfo: IPriceCartItem): String? {
            // The application context supplies the string resource here because no Context is
            // passed in, unlike getEhfText.
            val context = MyApp.getAppContext()
            val ehfStr: String?
            val ehfTax = cartItemInfo.ehfTax
            // Only a fee strictly above zero produces text; a null, zero or negative EHF gives
            // null.
            if (ehfTax != null && ehfTax.compareTo(BigDecimal.ZERO) > 0) {
                val isSpecialEhf = cartItemInfo.isSpecialEhfDisplay
                // In special display the base price comes first: price 10 and EHF 2 give the
                // formatted 10, " + ", the formatted 2 and the ehf_fee string. Otherwise only "+
                // ", the fee and the label are produced.
                ehfStr = if (isSpecialEhf) {
                    String.format(
                        "%s + %s %s",
                        getMoneyStr(cartItemInfo.price),
                        getMoneyStr(ehfTax),
                        context.getString(R.string.ehf_fee)
                    )
                } else {
                    String.format("+ %s %s", getMoneyStr(ehfTax), context.getString(R.string.ehf_fee))
                }
            } else {
                ehfStr = null
            }
            return ehfStr
        }

        fun getCartItemFormerPrice(cartItemInfo: CartItem): BigDecimal? {
            // The former price is shown only when it is strictly above the price, both compared
            // without EHF. An equal or lower former
            // price gives null.
            if (cartItemInfo.formerPrice != null && cartItemInfo.formerPrice.compareTo(cartItemInfo.price) > 0) {
                val bigDecimalPrice: BigDecimal?
                val isSpecialEhf = cartItemInfo.isSpecialEhfDisplay
                // The check above always uses the non-EHF fields; only the returned value switches
                // to formerPriceWithEhf in special display.
                bigDecimalPrice = if (isSpecialEhf) {
                    cartItemInfo.formerPriceWithEhf
                } else {
                    cartItemInfo.formerPrice
                }
                return bigDecimalPrice
            } else {
                return null
            }
        }

        /**
         * Returns priceWithEhf in special display, so the EHF is already included, and price
         * otherwise.
         */
        fun getCartItemPrice(cartItemInfo: IPriceCartItem): BigDecimal {
            val bigDecimalPrice: BigDecimal
            val isSpecialEhf = cartItemInfo.isSpecialEhfDisplay
            bigDecimalPrice = if (isSpecialEhf) {
                cartItemInfo.priceWithEhf
            } else {
                cartItemInfo.price
            }
            return bigDecimalPrice
        }

        /**
         * Wraps the caption from getCartItemEhfText in parentheses, so caption X becomes "(X)".
         * With no caption the result is null rather than "()".
         */
        fun getCartItemPriceDescText(cartItemInfo: IPriceCartItem): String? {
            val extrasStr = StringBuilder()
            val ehfStr = getCartItemEhfText(cartItemInfo)
            if (ehfStr != null) {
                extrasStr.append(ehfStr)
            }
            if (extrasStr.length > 0) {
                return String.format("(%s)", extrasStr.toString())
            } else {
                return null
            }
        }

        fun getDiscount(originPrice: BigDecimal, nowPrice: BigDecimal): Int {
            // Percent off, truncated: origin 80 and now 60 give 2000 / 80 = 25.00, so 25. Origin 3
            // and now 2 give 100 / 3 = 33.33, returned as 33. ROUND_DOWN truncates toward zero,
            // and toInt drops the two kept decimals.
            return originPrice.subtract(nowPrice).multiply(BigDecimal(100)).divide(originPrice, 2, BigDecimal.ROUND_DOWN)
                .toInt()
        }

        /**
         * Product counterpart of getCartItemEhfText with the same threshold. Here the format has
         * no spaces around "+", and the special-display base price comes from
         * getNoSpecialEhfSellPrice.
         */
        fun getEhfText(context: Context, masterProduct: Product): String? {
            val ehfStr: String?
            if (masterProduct.ehfTax != null && masterProduct.ehfTax!!.compareTo(BigDecimal.ZERO) > 0) {
                val isSpecialEhf = masterProduct.isSpecialEhfDisplay
                ehfStr = if (isSpecialEhf) {
                    String.format(
                        "%s+%s %s",
                        getMoneyStr(getNoSpecialEhfSellPrice(masterProduct)),
                        getMoneyStr(masterProduct.ehfTax),
                        context.getString(R.string.ehf_fee)
                    )
                } else {
                    String.format("+%s %s", getMoneyStr(masterProduct.ehfTax), context.getString(R.string.ehf_fee))
                }
            } else {
                ehfStr = null
            }
            return ehfStr
        }

        fun getFormerPrice(standardProduct: StandardProduct): BigDecimal? {
            val masterProduct = standardProduct.masterProduct
            // Null when there is no master product, whereas getSellingPrice falls back to zero.
            // setMasterDisplayPrice relies on that null to hide the former price.
            return if (masterProduct == null) {
                null
            } else {
                getFormerPrice(masterProduct)
            }
        }

        /**
         * 产品市场价
         *
         * @param masterProduct
         * @return
         */
        fun getMarketPrice(masterProduct: Product): BigDecimal? {
            val bigDecimalPrice: BigDecimal?
            val isSpecialEhf = masterProduct.isSpecialEhfDisplay
            // Same EHF switch as the other getters: marketPriceWithEhf in special display,
            // marketPrice otherwise; either may be null.
            bigDecimalPrice = if (isSpecialEhf) {
                masterProduct.marketPriceWithEhf
            } else {
                masterProduct.marketPrice
            }
            return bigDecimalPrice
        }

        fun getMoneyStr(moneyValue: BigDecimal): String {
            // Shorthand that always pads the amount to two fraction digits.
            return getMoneyStr(moneyValue, true)
        }

        /**
         * 带币种的货币字符串
         */
        fun getMoneyStrHasType(context: Context, moneyValue: BigDecimal, isUsCAd: Boolean): String {
            // The chosen resource acts as a format pattern and receives the amount already
            // formatted by getMoneyStr as its only argument.
            val string = context.getString(if (isUsCAd) R.string.text_usd else R.string.text_cad)
            return String.format(string, getMoneyStr(moneyValue, true))
        }

        /**
         * 返回不包括货币字符串
         */
        fun getMoneyValueStr(moneyValue: BigDecimal, withFraction: Boolean): String {
            // Plain number format without a currency symbol; withFraction caps the decimals at
            // two, while false keeps the formatter's default limit.
            val format = NumberFormat.getNumberInstance(LocaleUtils.appLocale)
            if (withFraction) {
                format.setMaximumFractionDigits(2)
            }
            return format.format(moneyValue)
        }

        fun getSellingPrice(standardProduct: StandardProduct): BigDecimal {
            val masterProduct = standardProduct.masterProduct
            return if (masterProduct == null) {
                // Zero rather than null when masterProduct is missing, so setMasterDisplayPrice
                // always has an amount to show.
                BigDecimal.ZERO
            } else {
                getSellingPrice(masterProduct)
            }
        }

        fun getSellingPriceAfterExchange(standardProduct: StandardProduct): BigDecimal? {
            val masterProduct = standardProduct.masterProduct
            // Null when the master product is missing; otherwise the Product overload picks the
            // exchanged price by EHF mode.
            return if (masterProduct == null) {
                null
            } else {
                getSellingPriceAfterExchange(masterProduct)
            }
        }

        /**
         * 获取订单的总税费
         */
        fun getTotalTaxCost(order: Order): Double {
            // Each of the four parts counts as 0 when null, and the sum is a Double. For example,
            // tax1 1.30 and tax2 0.65 with the rest null give about 1.95.
            val tax = +(order.tax1?.toDouble() ?: 0.0) +
                    (order.tax2?.toDouble() ?: 0.0) +
                    (order.taxEhf?.toDouble() ?: 0.0) +
                    (order.taxDeposit?.toDouble() ?: 0.0)
            return tax
        }

        /**
         * 设置MasterProduct的售价
         *
         * @param priceView
         * @param formerPriceView 设置null时默认会隐藏原价
         */
        fun setMasterDisplayPrice(
            context: Context, standardProduct: StandardProduct,
            priceView: TextView, formerPriceView: TextView?
        ) {
            var formerPrice = getFormerPrice(standardProduct)
            val sellingPrice = getSellingPrice(standardProduct)
            // The former price is dropped unless it is strictly above the selling price. Selling
            // 19.99 with former 24.99 shows both, while former 19.99 or a missing master product
            // hides it.
            if (formerPrice == null || formerPrice.compareTo(sellingPrice) <= 0) {
                formerPrice = null
            }
            priceView.text = getMoneyStr(sellingPrice, true)
            if (formerPriceView != null) {
                if (formerPrice == null) {
                    formerPriceView.visibility = View.GONE
                } else {
                    formerPriceView.visibility = View.VISIBLE
                    // The flags are assigned, not added. The former price is drawn struck through
                    // and antialiased, and any other flags on that paint are cleared.
                    formerPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    formerPriceView.text = getMoneyStr(formerPrice, true)
                }
            }
        }

        /***********************************************   begin 普通产品价格代码处理   */

        /**
         * 货币字符串
         */
        fun getMoneyStr(moneyValue: BigDecimal, withFraction: Boolean): String {
            // A new formatter is built on each call.
            val currency = NumberFormat.getCurrencyInstance(LocaleUtils.appLocale)
            if (withFraction) {
                // A minimum of 2 pads whole amounts, so 5 prints with two decimals. A minimum of 0
                // lets 5 print without decimals, while 5.5 still shows its fraction.
                currency.minimumFractionDigits = 2
            } else {
                currency.minimumFractionDigits = 0
            }
            val moneyStr = currency.format(moneyValue)
            // 当数值表现为 XX.00$ CAD时，移除掉后面的CAD
            return moneyStr.replace("\u00A0CA", "")
        }

        /**
         * 普通产品原价
         *
         * @param masterProduct
         * @return
         */
        fun getFormerPrice(masterProduct: Product): BigDecimal? {
            // Special display uses only listPriceWithEhf. Otherwise listPrice is preferred,
            // formerPrice is the fallback, and the result is null when both are null.
            return if (masterProduct.isSpecialEhfDisplay) {
                masterProduct.listPriceWithEhf
            } else {
                if (masterProduct.listPrice != null) masterProduct.listPrice else masterProduct.formerPrice
            }
        }

        /***********************************************   end 普通产品价格代码处理   */
        /**
         * 普通产品售价
         *
         * @param masterProduct
         * @return
         */
        fun getSellingPrice(masterProduct: Product): BigDecimal {
            val bigDecimalPrice: BigDecimal
            // In special display sellingPriceWithEhf must be set or the !! throws; otherwise the
            // sellingPrice-then-retailPrice fallback applies.
            bigDecimalPrice = if (masterProduct.isSpecialEhfDisplay) {
                masterProduct.sellingPriceWithEhf!!
            } else {
                getNoSpecialEhfSellPrice(masterProduct)
            }
            return bigDecimalPrice
        }

        fun getSellingPriceAfterExchange(masterProduct: Product): BigDecimal? {
            val bigDecimalPrice: BigDecimal?
            val isSpecialEhf = masterProduct.isSpecialEhfDisplay
            bigDecimalPrice = if (isSpecialEhf) {
                masterProduct.sellingPriceWithEhfAfterExchange
            } else {
                masterProduct.sellingPriceAfterExchange
            }
            return bigDecimalPrice
        }

    }
}
