/*
 * Holds the trial, season and year plus-member products and flags the best value among them:
 * calBestValue orders them by day price, then sets showBestLabel only on the winner and clears it
 * on the others.
 */
package com.pelnelia.android_v2.modules.main.cart.model

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.modules.share.base.INotProguard
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberProductInfo
import com.pelnelia.android_v2.modules.share.util.LogUtil

data class CartPlusMemberProductsInfo(
    @SerializedName("trial_product")
    val trialProduct: PlusMemberProductInfo?,
    @SerializedName("season_product")
    val seasonProduct: PlusMemberProductInfo?,
    @SerializedName("year_product")
    val yearProduct: PlusMemberProductInfo?,
) : INotProguard {



    //计算最优值
    fun calBestValue() {
        val productList = listOf(yearProduct, seasonProduct, trialProduct)
        val compareList = productList.sortedWith(DayPriceComparator<PlusMemberProductInfo?>())
        LogUtil.i("CartPlusMemberProductsInfo", "calBestValue: $compareList")
        // Null products and null prices sort last, so a null price at index 0 means no product has
        // one, and the year product is used instead.
        val bestProduct = if (compareList.isNotEmpty() && (compareList[0]?.dayPrice != null))
            compareList[0]
        else
            yearProduct
        // If that year fallback is also null, no label is changed.
        bestProduct?.let { bestValueProduct ->
            productList.forEach { product ->
                product?.apply {
                    showBestLabel = product == bestValueProduct
                }
            }
        }
    }
}
