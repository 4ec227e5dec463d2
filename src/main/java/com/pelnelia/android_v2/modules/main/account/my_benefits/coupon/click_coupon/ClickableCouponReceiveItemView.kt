/*
 * Renders one coupon card from a ClickCouponReceiveItemInfo and reports taps on unclaimed coupons
 * to an ItemClickListener. Each constructor inflates the ProgressPanelBinding, so binding is ready
 * before any other method runs. setDataInfo fills the optional description rows, then setTypeUI
 * picks the discount panel, then the claim state chooses the icon, the overlay and which click
 * handlers are live. The click handlers are companion functions that receive the view and read its
 * listener at tap time.
 */
package com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ProgressPanelBinding
import app.image.ImageLoader2

class ClickableCouponReceiveItemView : RelativeLayout {
    private lateinit var binding: ProgressPanelBinding
    /**
     * Read when a tap happens, not when the card is bound, so it can be set or replaced after
     * setDataInfo.
     */
    var listener: ItemClickListener? = null

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initBinding()
    }

    private fun initBinding() {
        // Passing this as parent attaches the panel as this layout's child; every constructor must
        // call it because binding is lateinit.
        binding = ProgressPanelBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Resets every child of the detail row and the gift row to GONE, then reveals only the panel
     * for discount.type, so rebinding never leaves an earlier type's panel showing.
     */
    private fun setTypeUI(info: CouponInfo) {
        var count = binding.detailRowBinding.root.childCount
        for (i in 0 until count) {
            binding.detailRowBinding.root.getChildAt(i).visibility = GONE
        }
        binding.linearLayout.visibility = GONE
        val discount = info.discount
        when (discount.type) {
            "Amount_Per_Item" -> {
                binding.detailRowBinding.root.visibility = VISIBLE
                binding.detailRowBinding.leftPanel.visibility = VISIBLE
                binding.detailRowBinding.nameText.text = discount.value
            }
            "Amount_Per_Order" -> {
                binding.detailRowBinding.root.visibility = VISIBLE
                binding.detailRowBinding.bottomRow.visibility = VISIBLE
                binding.detailRowBinding.statusText.text = discount.value
            }
            "Free_Shipping" -> {
                binding.detailRowBinding.root.visibility = VISIBLE
                binding.detailRowBinding.topRow.visibility = VISIBLE
            }
            "Percent" -> {
                binding.detailRowBinding.root.visibility = VISIBLE
                binding.detailRowBinding.centerPanel.visibility = VISIBLE
                binding.detailRowBinding.valueText.text = discount.value
            }
            "Free_Gift" -> {
                binding.detailRowBinding.root.visibility = VISIBLE
                binding.detailRowBinding.rightPanel.visibility = VISIBLE
                val gift = info.couponGift
                if (gift != null) {
                    // This runs after the setTextOrHide calls in setDataInfo, so a gift coupon
                    // hides the productFilterDesc row even when that text is non-empty.
                    if (binding.textView4.visibility == VISIBLE) {
                        binding.textView4.visibility = GONE
                    }
                    binding.textView2.text = String.format("- %s", gift.name)
                    ImageLoader2.getInstance()
                            .with(binding.detailRowBinding.avatarImage)
                            .load(gift.image, binding.detailRowBinding.avatarImage)
                    binding.linearLayout.visibility = VISIBLE
                } else {
                    binding.linearLayout.visibility = GONE
                }
            }
            else -> {
                // An unknown type keeps the row's space with INVISIBLE instead of collapsing it,
                // and every child was already hidden above.
                binding.detailRowBinding.root.visibility = INVISIBLE
            }
        }
    }

    /**
     * Null and empty strings both hide the view; any other value is shown unchanged.
     */
    private fun setTextOrHide(value: String?, view: TextView) {
        if (!TextUtils.isEmpty(value)) {
            view.visibility = VISIBLE
            view.text = value
        } else {
            view.visibility = GONE
        }
    }

    /**
     * Every branch below sets each visibility it touches, so binding new data to the same view
     * overwrites the earlier state.
     */
    fun setDataInfo(info: ClickCouponReceiveItemInfo) {
        setTextOrHide(info.sourceDesc, binding.textView)

        setTextOrHide(info.platformDesc, binding.textView3)

        setTextOrHide(info.productFilterDesc, binding.textView4)

        setTextOrHide(info.totalOrQuantityLimit, binding.textView5)

        // customize background
        Tools.setBackgroundByStrColor(info.sourceBgColor, binding.textView)

        setTypeUI(info)

        binding.appCompatTextView2.text = info.validUntil

        // Example: progress 40 gives "40% " followed by the R.string.get text, because %% prints a
        // literal percent sign.
        binding.textView7.text =
                String.format("%d%% %s", info.progress, context.getString(R.string.get))
        binding.progressBar.progress = info.progress
        // Only a coupon that is neither taken nor isOos can be tapped; the else branch clears the
        // root click handler so a rebound view stops dispatching.
        if (!info.took && !info.isOos) {
            binding.relativeLayout3.visibility = GONE
            binding.imageView.setImageResource(R.drawable.ic_coupon_normal)
            setOnClickListener { dispatchClick(this, info, it) }
        } else {
            binding.relativeLayout3.visibility = VISIBLE
            binding.imageView.setImageResource(R.drawable.ic_coupon_received)
            setOnClickListener(null)
            if (info.took) {
                binding.relativeLayout2.visibility = VISIBLE
                // The button appears only when useNow is non-empty, and a tap passes useNow to
                // ZalmeLin.parseUri with this view's context.
                if (!TextUtils.isEmpty(info.useNow)) {
                    binding.button.visibility = VISIBLE
                    binding.button.setOnClickListener { openUseNow(this, info, it) }
                } else {
                    binding.button.visibility = GONE
                }
                binding.textView6.visibility = GONE
            } else {
                // Reached only when isOos is true and took is false.
                binding.textView6.visibility = VISIBLE
                binding.relativeLayout2.visibility = GONE
            }
        }
    }

    fun setProgressTextColor(@ColorInt color: Int) {
        binding.textView7.setTextColor(color)
    }

    companion object {
        private fun dispatchClick(view: ClickableCouponReceiveItemView, data: ClickCouponReceiveItemInfo, v: View?) {
            // Ignores v and does nothing when no listener is set.
            view.listener?.onReceive(data)
        }

        private fun openUseNow(view: ClickableCouponReceiveItemView, data: ClickCouponReceiveItemInfo, v: View?) {
            ZalmeLin.parseUri(view.context, data.useNow)
        }
    }

    /**
     * Callback for a tap on an unclaimed, non-isOos card; it receives that card's data.
     */
    interface ItemClickListener {
        fun onReceive(info: ClickCouponReceiveItemInfo)
    }
}
