/*
 * Shows a product's plus-member price with an underlined label and a countdown to the end of that
 * price, and tapping the label or the header opens the plus-member page in a web view. setDataInfo
 * hides the view when there is no price; otherwise it stores the end time in endTime and enables
 * the heartbeat only when TimeSpan reports fewer than 3 days left. updateCountdown runs from the
 * heartbeat, reads the shared endTime and rewrites the first text on each tick until the end
 * passes. The timer is started on window attach and stopped on detach.
 */
package com.pelnelia.android_v2.modules.product.detail.module.plus_price

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Product
import com.pelnelia.android_v2.modules.share.heart_beat.HeartbeatTask
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberUrls
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import app.ui.binding.TagFlexBinding
import app.navigation.IntentNavigator
import app.spans.TimeSpan
import java.util.Date

/** UI for displaying & updating the plus membership price and its countdown */
class ProductDetailPlusPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: TagFlexBinding = TagFlexBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var timer: HeartbeatTask
    private var endTime: Date? = null

    init {
        with(binding.secondTextView) {
            // Assigning flags replaces every paint flag with underline only, which is why
            // anti-aliasing is turned back on in the next line.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            setText(R.string.unit_plus_price)
        }

        // The callback receives the task itself, so updateCountdown can disable it once the end
        // time has passed.
        timer = HeartbeatTask { updateCountdown(it) }

        // A local function shared by both click listeners below, so the label and the header open
        // the same page.
        fun openPlusMember(openView: View) {
            val url = PlusMemberUrls.getPageUrl(context)
            IntentNavigator(context)
                    .openWebView(url, false)
        }

        binding.secondTextView.setOnClickListener { openPlusMember(it) }
        binding.headerBinding.root.setOnClickListener { openPlusMember(it) }
    }

    /**
     * Start and stop follow the view's time on screen, while setDataInfo separately toggles
     * setEnabled for each bound product.
     */
    override fun onAttachedToWindow() {
        timer.start()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        timer.stop()
        super.onDetachedFromWindow()
    }

    /**
     * This can be called again for another product, and each call resets endTime and the timer's
     * enabled state.
     */
    fun setDataInfo(masterProduct: Product) {
        val price = masterProduct.plusPrice
        if (price == null) {
            visibility = GONE
            // Disabling here keeps a countdown from a product bound earlier from staying enabled
            // while the view is hidden.
            timer.setEnabled(false)
            return
        }

        visibility = VISIBLE
        binding.thirdTextView.text = MoneyTools.getMoneyStr(price)

        // When this gives null, or a time that is not after now, the else branch clears the text
        // and disables the timer.
        val end = TimeFormatUtils.apiStrTimeToDate(masterProduct.plusPriceCountdown)
        endTime = end
        val now = Date()
        if (end != null && now.before(end)) {
            val timeSpan = TimeSpan().apply {
                setTotalMillis(end.time - now.time)
            }

            // For example, an end 4 days away shows the fixed savings text with the timer off. An
            // end 30 hours away enables the timer and leaves the text as it was until the first
            // tick writes the countdown.
            if (timeSpan.days >= 3) {
                // 只显示 you'd save
                binding.firstTextView.text = context.getString(R.string.text_product_you_will_save_money)
                timer.setEnabled(false)
            } else {
                timer.setEnabled(true)
            }
        } else {
            binding.firstTextView.text = ""
            timer.setEnabled(false)
        }
    }

    /**
     * Each tick recomputes the remaining time from the current clock instead of counting down, so
     * a late or skipped tick does not drift.
     */
    private fun updateCountdown(task: HeartbeatTask) {
        val now = Date()
        // With a null endTime nothing changes, and the task keeps the state that setDataInfo left
        // it in.
        endTime?.let { end ->
            if (now.before(end)) {
                val timeSpan = TimeSpan().apply {
                    setTotalMillis(end.time - now.time)
                }

                binding.firstTextView.text = timeSpan.toSpacedString()
            } else {
                binding.firstTextView.text = ""
                task.setEnabled(false)
            }
        }
    }
}
