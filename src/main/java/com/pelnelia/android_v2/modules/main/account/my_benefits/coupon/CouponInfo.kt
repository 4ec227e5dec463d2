/*
 * Describes one coupon parsed from JSON with Gson, mapping the annotated properties by their
 * SerializedName keys, and turns its discount into a display label. Most properties are val or
 * have private setters, so after parsing, only isValid, status and isCheck can be set by callers.
 * status carries one of the STATE_ constants, which MyBenefitsViewModel uses to sort coupons into
 * lists. getTypeDesc reads discount.type and discount.value and fills the matching string
 * resource.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.coupon

import com.google.gson.annotations.SerializedName
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.model.CouponDiscountInfo
import com.pelnelia.android_v2.modules.share.base.INotProguard
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

open class CouponInfo :
    INotProguard {
    @SerializedName("product_filter_desc")
    var productFilterDesc: String? = null
        private set

    @SerializedName("total_or_quantity_limit")
    var totalOrQuantityLimit: String? = null
        private set

    @SerializedName("left_times_desc")
    var leftTimesDesc: String? = null
        private set

    @SerializedName("cannot_use_reason")
    var cannotUseReason: List<String>? = null
        private set

    @SerializedName("use_type")
    val useType = ""

    @SerializedName("source_desc")
    var sourceDesc: String? = null
        private set

    @SerializedName("source_bg_color")
    var sourceBgColor: String? = null
        private set

    @SerializedName("platform_desc")
    var platformDesc: String? = null
        private set
    val id =-1L

    val notice = ""
        get() = field

    val description = ""
        get() = field

    val discount = CouponDiscountInfo(null, null)
        get() = field

    @SerializedName("valid_until")
    val validUntil = ""

    @SerializedName("hash_id")
    var hashId: String? = null
        private set

    @SerializedName("coupon_code")
    var couponCode: String? = null
        private set

    @SerializedName("coupon_gift")
    var couponGift: CouponGift? = null
        private set

    @SerializedName("share_it")
    val shareIt = ""

    @SerializedName("use_now")
    val useNow = ""

    var isValid = false
    var status = ""
        get() = field

    var isCheck = false

    /**
     * Returns an empty string when the type is null or unknown, when the value is missing, or when
     * the value is not a number, because the caught NumberFormatException leaves tips empty.
     */
    fun getTypeDesc(): String {
        // Keeps at most one decimal place and drops a trailing zero: "15.50" becomes 15.5 and "20"
        // becomes 20.
        val decimalFormat: NumberFormat = DecimalFormat("#0.#")
        var tips = ""
        when (discount.type) {
            null -> {
            }

            COUPON_TYPE_FREE_SHIPPING -> tips = Tools.getString(R.string.common_title_coupontype_freeshipping)
            COUPON_TYPE_AMOUNT_PER_ITEM -> {
                val value = discount.value ?: return tips
                try {
                    // BigDecimal keeps the exact decimal text for MoneyTools; non-numeric text
                    // throws here and leaves the label empty.
                    val money = BigDecimal(value)
                    tips = String.format(
                        Tools.getString(R.string.common_title_coupontype_amountoff),
                        MoneyTools.getMoneyStr(money)
                    )
                } catch (e: NumberFormatException) {
                }
            }

            COUPON_TYPE_PERCENT -> {
                // For the percent and per-order types, a missing value ends the method early with
                // an empty label.
                val value2 = discount.value ?: return ""
                try {
                    tips = String.format(
                        Tools.getString(R.string.common_title_coupontype_percentoff),
                        decimalFormat.format(value2.toDouble())
                    )
                } catch (e: NumberFormatException) {
                }
            }

            COUPON_TYPE_FREE_GIFT -> tips = Tools.getString(R.string.common_title_coupontype_gift)
            COUPON_TYPE_AMOUNT_PER_ORDER -> {
                val value3 = discount.value ?: return ""
                try {
                    val money2 = BigDecimal(value3)
                    tips = String.format(
                        Tools.getString(R.string.common_title_coupontype_amountoff),
                        MoneyTools.getMoneyStr(money2)
                    )
                } catch (e2: NumberFormatException) {
                }
            }
        }
        return tips
    }

    /**
     * The gift attached to a coupon, read from the coupon_gift key.
     */
    data class CouponGift(
        val name: String,
        val image: String
    ) : INotProguard

    /**
     * COUPON_TYPE_ strings are matched against discount.type in getTypeDesc, and STATE_ strings
     * against status when coupons are sorted. A when on a String compares with equals, so matching
     * is exact and case-sensitive.
     */
    companion object {
        const val COUPON_TYPE_FREE_SHIPPING = "Free_Shipping"
        const val COUPON_TYPE_AMOUNT_PER_ITEM = "Amount_Per_Item"
        const val COUPON_TYPE_PERCENT = "Percent"
        const val COUPON_TYPE_FREE_GIFT = "Free_Gift"
        const val COUPON_TYPE_AMOUNT_PER_ORDER = "Amount_Per_Order"
        const val STATE_VALID = "can_use"
        const val STATE_USED = "used"
        const val STATE_EXPIRED = "expired"
        const val USE_TYPE_CODE = "code"
        const val USE_TYPE_CLICK = "click"
    }
}
