/*
 * Shows an order's shipping method as a title, with an optional arrival-time subtitle and a
 * tappable image that opens the delivery choice. Each constructor inflates the binding, so setInfo
 * works on any instance and can be called again to rebuild all three parts from a new Order.
 */
package com.pelnelia.android_v2.modules.order.checkout.summary.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import app.ui.binding.InfoBannerBinding
import app.navigation.IntentNavigator
import java.math.BigDecimal

class CheckoutSummaryDeliveryMethodItemView : RelativeLayout {

    private lateinit var binding: InfoBannerBinding

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initBinding()
    }

    private fun initBinding() {
        binding = InfoBannerBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setInfo(order: Order) {
        val ssb = SpannableStringBuilder()

        val moduleName = order.shippingModuleName
        // A null or empty module name leaves the title empty, and the cost is only appended after
        // a name, never on its own.
        if (moduleName?.isNotEmpty() == true) {
            ssb.append(moduleName)

            val shippingCost = order.shippingCost
            if (shippingCost != null) {
                ssb.append(": ")

                var shippingCostStr = ""
                // BigDecimal's > uses compareTo, so 0 and 0.00 both fall to the free label, as
                // does a negative cost.
                if (shippingCost > BigDecimal.ZERO) {
                    shippingCostStr = MoneyTools.getMoneyStr(shippingCost)
                } else {
                    shippingCostStr = context.getString(R.string.free)
                }
                ssb.append(shippingCostStr)
                // The span covers only the cost text: for name "Express" plus ": " (9 chars) and
                // cost "Free" (4 chars), it colours characters 9 to 13 green and leaves the name
                // uncoloured.
                ssb.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)),
                    ssb.length - shippingCostStr.length,
                    ssb.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.titleText.text = ssb

        // GONE rather than INVISIBLE, so a missing arrival time takes no room under the title.
        if (!order.arrivalTime.isNullOrEmpty()) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = order.arrivalTime
        } else {
            binding.subtitleText.visibility = View.GONE
        }

        // The lambda captures this call's order, so a later setInfo call replaces the listener and
        // the id it opens.
        binding.imageView.setOnClickListener {
            IntentNavigator(context).openChooseDelivery(order.shippingModuleId)
        }
    }


}
