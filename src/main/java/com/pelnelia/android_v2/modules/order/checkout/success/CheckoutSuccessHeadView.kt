/*
 * Header block for the order success screen, inflated into itself in init. bindOrderInfo fills the
 * order id line and chooses between a savings message and a plain thank-you title.
 * setAfterOrderCouponInfo shows or hides the coupon reminder, and setRecommendTitleVisible toggles
 * the title above the product grid. The activity calls bindOrderInfo before adding the view, then
 * sets the coupon, and turns the recommend title on when products arrive.
 */
package com.pelnelia.android_v2.modules.order.checkout.success

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.ui.binding.CouponReceiptReminderBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.AfterOrderCouponInfo
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import java.math.BigDecimal

/**
 * 下单成功页头部信息块：订单号、节省金额与优惠券信息。
 */
class CheckoutSuccessHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CouponReceiptReminderBinding

    init {
        // Inflating in init sets the lateinit binding before any public setter can run.
        initBinding()
    }

    private fun initBinding() {
        binding = CouponReceiptReminderBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * 刷新订单号与金额文案。优惠券区域由 [setAfterOrderCouponInfo] 单独控制。
     */
    fun bindOrderInfo(orderId: String, payAmount: BigDecimal?) {
        // An empty order id hides the id line entirely rather than showing an empty format.
        if (orderId.isEmpty()) {
            binding.couponCodeText.visibility = View.GONE
        } else {
            val coupon = String.format(context.getString(R.string.coupon_id), orderId)
            binding.couponCodeText.text = coupon
            binding.couponCodeText.visibility = View.VISIBLE
        }
        // compareTo ignores scale, so 0.00 counts as zero here, where equals would treat 0.00 and
        // 0 as different.
        if (payAmount != null && payAmount.compareTo(BigDecimal.ZERO) != 0) {
            binding.titleText.setText(R.string.thank_you)
            binding.messageText.visibility = View.VISIBLE
            // The formatted amount is placed into the string resource, which is then parsed as
            // HTML in legacy mode, so markup in the resource is rendered.
            val savings = String.format(context.getString(R.string.congratulations_you_ve_saved), MoneyTools.getMoneyStr(payAmount))
            binding.messageText.text = Html.fromHtml(savings, Html.FROM_HTML_MODE_LEGACY)
        } else {
            // A null or zero amount gives the plain title and hides the savings line.
            binding.titleText.setText(R.string.thanks_for_your_purchase)
            binding.messageText.visibility = View.GONE
        }
    }

    /**
     * 设置下单后赠送的优惠券信息，为空时隐藏。
     */
    fun setAfterOrderCouponInfo(coupon: AfterOrderCouponInfo?) {
        if (coupon == null) {
            binding.reminderView.visibility = GONE
            return
        }
        // The reminder is made visible before it is filled, so a non-null coupon always shows the
        // block.
        binding.reminderView.visibility = VISIBLE
        binding.reminderView.setInfo(coupon)
    }

    /**
     * 控制推荐标题是否显示。
     */
    fun setRecommendTitleVisible(visible: Boolean) {
        binding.actionText.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
