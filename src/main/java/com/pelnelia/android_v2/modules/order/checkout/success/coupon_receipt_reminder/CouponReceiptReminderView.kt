/*
 * Displays an after-order coupon notice inside a padded, backgrounded ConstraintLayout. The layout
 * is inflated straight into this view. Construction sets up an underlined help link that opens the
 * support page in a web view. setInfo fills in the title and expiry, and shows the action button
 * only when the coupon has a use-now target. A tap on that button passes the target to
 * ZalmeLin.parseUri.
 */
package com.pelnelia.android_v2.modules.order.checkout.success.coupon_receipt_reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.AfterOrderCouponInfo
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ButtonImageTextBinding
import app.navigation.IntentNavigator
import app.spans.SpanBuilder

class CouponReceiptReminderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the layout's children directly to the
     * reminder view.
     */
    val binding = ButtonImageTextBinding.inflate(LayoutInflater.from(context), this)
    init {
        // Insets are 7dp on the left and right, none on top and 10dp at the bottom, each converted
        // to pixels for the current screen density.
        setPadding(
            Tools.dp2px(context, 7f),
            0,
            Tools.dp2px(context, 7f),
            Tools.dp2px(context, 10f)
        )
        setBackgroundResource(R.drawable.bg_coupon_receipt_reminder)
        binding.text2.text = SpanBuilder.underlined(context.getString(R.string.coupon_delay_remind_2))
        binding.text2.setOnClickListener {
            openHelpCenter(context)
        }
    }

    fun setInfo(info: AfterOrderCouponInfo) {
        // A missing title or expiry clears the text instead of keeping a value from an earlier
        // call.
        binding.text3.text = info.title ?: ""
        binding.text1.text = info.expiredAt ?: ""
        // Both null and empty strings hide the button, so a tap never reaches parseUri without a
        // target.
        if (info.useNow.isNullOrEmpty()) {
            binding.button.visibility = View.GONE
        } else {
            binding.button.visibility = View.VISIBLE
            binding.button.setOnClickListener {
                onUseNowClick(this, info)
            }
        }
    }

    companion object {
        private fun onUseNowClick(view: CouponReceiptReminderView, info: AfterOrderCouponInfo) {
            ZalmeLin.parseUri(view.context, info.useNow)
        }

        private fun openHelpCenter(context: Context) {
            IntentNavigator(context).openWebView(context.getString(R.string.support_url), false)
        }
    }
}
