/*
 * Fills a checkout price breakdown from an Order: optional coupon and plus savings, subtotal,
 * shipping, EHF, two tax rows, used credit, the total with a payment note, and an earned-points
 * line. Each optional row is a view group shown or set GONE by its own check, and the dividers
 * view1 and view4 are then set from the visibility of the groups around them, so those group
 * checks must run before the divider checks. The EHF title and the click wiring are set once at
 * inflation, while setInfo rewrites every value and can be called again for a new order.
 */
package com.pelnelia.android_v2.modules.order.checkout.summary.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.share.util.LocaleUtils
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.BarrierGroupLayoutBinding
import java.math.BigDecimal

class CheckoutSummaryDetailItemView : RelativeLayout {
    /**
     * Read at tap time, so it can be assigned after construction; while null, taps do nothing.
     */
    var onDescClickListener: (() -> Unit)? = null

    private lateinit var binding: BarrierGroupLayoutBinding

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
        binding = BarrierGroupLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Gives the view full width and a height that wraps its rows.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.textView4.text = getEHFTitleText()

        binding.imageView.setOnClickListener {
            onDescClickListener?.invoke()
        }

        // Forwards taps on the included section to the image, so both areas reach
        // onDescClickListener through one listener.
        binding.includedSection.root.setOnClickListener { binding.imageView.performClick() }
    }

    private fun getEHFTitleText(): SpannableStringBuilder? {
        // French locale gets the bare EHF label; other locales get the label, a space and a star,
        // with the span from the label's length to the end sizing the space and star at 15dp
        // converted to pixels.
        if (LocaleUtils.isFR()) {
            val text = context.getString(R.string.ehf)
            return SpannableStringBuilder(text)
        } else {
            val text =
                String.format(
                    "%s %s",
                    context.getString(R.string.ehf),
                    context.getString(R.string.star)
                )
            val ssb = SpannableStringBuilder(text)
            val size = Tools.dp2px(context, 15f)
            ssb.setSpan(
                AbsoluteSizeSpan(size),
                context.getString(R.string.ehf).length,
                ssb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return ssb
        }
    }

    private fun buildEarnSpointsText(o: Order): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        // Built with %s, so the points value is printed as its plain string form ahead of the
        // points label.
        val spointsStr = String.format("%s %s", o.earnSpoints, context.getString(R.string.spoints))
        ssb.append(spointsStr)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text appended at the end, so
        // the reinvest text added below stays unstyled.
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)),
            0,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)),
            0,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ssb.append(" ").append(context.getString(R.string.to_reinvest))

        return ssb
    }

    fun setInfo(order: Order) {
        var couponDiscount = order.couponDiscount
        // Only a positive coupon discount shows group A; null, zero or negative values hide it.
        if (couponDiscount != null && couponDiscount > BigDecimal.ZERO) {
            binding.groupA.visibility = View.VISIBLE
            binding.textView2.text = String.format(
                context.getString(R.string.got_coupon_saving),
                MoneyTools.getMoneyStr(couponDiscount)
            )
        } else {
            binding.groupA.visibility = View.GONE
        }

        val plusSavedAmount = order.plusSavedAmount
        // The plus amount is already a string and goes into the format as it stands, without
        // MoneyTools.
        if (plusSavedAmount != null && plusSavedAmount.isNotEmpty()) {
            binding.groupC.visibility = View.VISIBLE
            binding.textView6.text = String.format(
                context.getString(R.string.plus_saving),
                plusSavedAmount
            )
        } else {
            binding.groupC.visibility = View.GONE
        }

        // The divider under the savings rows is dropped when neither savings group is shown.
        if (binding.groupA.visibility == View.GONE && binding.groupC.visibility == View.GONE) {
            binding.view1.visibility = View.GONE
        } else {
            binding.view1.visibility = View.VISIBLE
        }

        val subTotalAfterDiscount = order.subTotalAfterDiscount
        // The subtotal row has no visibility check and is set on every call.
        binding.textView12.text = MoneyTools.getMoneyStr(subTotalAfterDiscount)

        val shippingCost = order.shippingCost
        // Unlike the coupon check, compareTo != 0 shows negative amounts too; only null or a zero
        // value of any scale hides the row.
        if (shippingCost != null && shippingCost.compareTo(BigDecimal.ZERO) != 0) {
            binding.groupD.visibility = View.VISIBLE
            binding.textView8.text = MoneyTools.getMoneyStr(shippingCost)
        } else {
            binding.groupD.visibility = View.GONE
        }

        val ehf = order.taxEhf
        if (ehf != null && ehf.compareTo(BigDecimal.ZERO) != 0) {
            binding.groupB.visibility = View.VISIBLE
            binding.textView5.text = MoneyTools.getMoneyStr(ehf)
        } else {
            binding.groupB.visibility = View.GONE
        }

        // 下面是 TAX
        val tax1Name = order.taxName1
        val tax1Cost = order.tax1
        // A tax row needs both a name and a non-zero amount; a name without an amount, or the
        // reverse, hides it.
        if (tax1Name != null && tax1Cost != null && tax1Cost.compareTo(BigDecimal.ZERO) != 0) {
            binding.groupF.visibility = View.VISIBLE
            binding.textView13.text = tax1Name
            binding.textView14.text = MoneyTools.getMoneyStr(tax1Cost)
        } else {
            binding.groupF.visibility = View.GONE
        }

        val tax2Name = order.taxName2
        val tax2Cost = order.tax2
        if (tax2Name != null && tax2Cost != null && tax2Cost.compareTo(BigDecimal.ZERO) != 0) {
            binding.groupG.visibility = View.VISIBLE
            binding.textView15.text = tax2Name
            binding.textView16.text = MoneyTools.getMoneyStr(tax2Cost)
        } else {
            binding.groupG.visibility = View.GONE
        }

        // The divider near the tax rows is set from groups F and G, so it follows the two tax
        // checks above.
        if (binding.groupF.visibility == View.GONE && binding.groupG.visibility == View.GONE) {
            binding.view4.visibility = View.GONE
        } else {
            binding.view4.visibility = View.VISIBLE
        }

        // A null usedCreditTotal counts as no credit used.
        if (order.usedCreditTotal != null && order.usedCreditTotal.compareTo(BigDecimal.ZERO) != 0) {
            binding.groupE.visibility = View.VISIBLE
            binding.textView10.text = String.format(
                context.getString(R.string.got_coupon_saving),
                MoneyTools.getMoneyStr(order.usedCreditTotal)
            )
        } else {
            binding.groupE.visibility = View.GONE
        }

        // The total is always shown; the note below depends on isUsedUsd together with a non-null
        // totalAfterExchange, whose value is not itself displayed.
        binding.textView19.text = MoneyTools.getMoneyStr(order.total)
        var cadAmountSub = order.totalAfterExchange
        if (order.isUsedUsd && cadAmountSub != null) {
            binding.textView18.text = context.getString(R.string.money_cad_exchange)
        } else {
            binding.textView18.text = context.getString(R.string.is_paid_by_credit)
        }

        val earnSpoints = order.earnSpoints
        // The points line appears only for a positive count; null or zero sets it GONE.
        if (earnSpoints != null && earnSpoints > 0) {
            binding.textView3.visibility = View.VISIBLE
            binding.textView3.text = buildEarnSpointsText(order)
        } else {
            binding.textView3.visibility = View.GONE
        }
    }
}
