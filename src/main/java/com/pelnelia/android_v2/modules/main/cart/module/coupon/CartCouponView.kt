/*
 * Shows one fixed-height cart row whose HTML text depends on the cart's state: an applied coupon,
 * with its discount when there is one, or a count of available coupons, or a fallback message.
 * bindCoupon sets both the text and the click handler, so the row has no text or click behaviour
 * until it is called. Clicks report the applied coupon's id, or null when no coupon is applied.
 * onCouponClickListener is read only when a click happens, so it can be assigned before or after
 * binding.
 */
package com.pelnelia.android_v2.modules.main.cart.module.coupon

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.SingleTextBinding5
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import java.math.BigDecimal

class CartCouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var onCouponClickListener: ((couponId: Long?) -> Unit)? = null

    /**
     * Inside also, `this` is the LinearLayout, so the orientation, ripple background and fixed
     * 72dp height apply to the row itself rather than to the inflated binding.
     */
    private val binding = SingleTextBinding5.inflate(LayoutInflater.from(context), this)
        .also {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundResource(R.drawable.container_fill_bg_ripple)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dp2px(context, 72f))
        }

    fun bindCoupon(cartInfo: CartInfo, couponAmount: Int) {
        // The code is wrapped in quotes with a trailing space, so SAVE10 becomes "SAVE10" followed
        // by a space before it is formatted into the message.
        val couponCode = cartInfo.coupon?.couponCode?.let { "\"$it\" " } ?: ""

        if (cartInfo.coupon != null) {
            // The amount is null unless the discount is above zero and the cart is not a
            // promotion; then only the first line of the message is shown.
            val couponAmountStr = cartInfo.getCouponDiscount
                    ?.takeIf { it > BigDecimal.ZERO && !cartInfo.isPromotion }
                    ?.let { MoneyTools.getMoneyStr(it) }

            val sb = StringBuilder(String.format(context.getString(R.string.cart_coupon), couponCode))
            if (couponAmountStr != null)
                // The `:<br>` is HTML, so after fromHtml the amount line appears on a second line.
                sb.append(":<br>").append(String.format(context.getString(R.string.cart_coupon_msg2), couponAmountStr))

            binding.textView.text = Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_LEGACY)
        } else if (couponAmount > 0) {
            // Exactly one coupon uses cart_coupon3, and any count above one uses cart_coupon4;
            // both receive the count as a format argument.
            binding.textView.text = if (couponAmount == 1)
                Html.fromHtml(String.format(context.getString(R.string.cart_coupon3), couponAmount), Html.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml(String.format(context.getString(R.string.cart_coupon4), couponAmount), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textView.text = Html.fromHtml(context.getString(R.string.cart_coupon2), Html.FROM_HTML_MODE_LEGACY)
        }

        // The handler is replaced on every bind, so it always reports the coupon from the latest
        // CartInfo.
        setOnClickListener { onCouponClickListener?.invoke(cartInfo.coupon?.id) }
    }
}
