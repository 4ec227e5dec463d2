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
        binding = ProgressPanelBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun setTypeUI(info: CouponInfo) {
        // Every slot child is hidden first so a reused view never keeps the icon from a previous
        // discount type.
        var count = binding.slotBinding.root.childCount
        for (i in 0 until count) {
            binding.slotBinding.root.getChildAt(i).visibility = GONE
        }
        val discount = info.discount
        when (discount.type) {
            "Amount_Per_Item" -> {
                binding.slotBinding.root.visibility = VISIBLE
                binding.slotBinding.amountPerItem.visibility = VISIBLE
                binding.slotBinding.amountPerItemText.text = discount.value
            }
            "Amount_Per_Order" -> {
                binding.slotBinding.root.visibility = VISIBLE
                binding.slotBinding.amountPerOrder.visibility = VISIBLE
                binding.slotBinding.amountPerOrderText.text = discount.value
            }
            "Free_Shipping" -> {
                binding.slotBinding.root.visibility = VISIBLE
                binding.slotBinding.freeShipping.visibility = VISIBLE
            }
            "Percent" -> {
                binding.slotBinding.root.visibility = VISIBLE
                binding.slotBinding.percent.visibility = VISIBLE
                binding.slotBinding.percentText.text = discount.value
            }
            "Free_Gift" -> {
                binding.slotBinding.root.visibility = VISIBLE
                binding.slotBinding.freeGift.visibility = VISIBLE
                val gift = info.couponGift
                if (gift != null) {
                    // A gift name takes the tvLimited place, so the product filter text is hidden
                    // whenever a gift is shown.
                    if (binding.tvLimited.visibility == VISIBLE) {
                        binding.tvLimited.visibility = GONE
                    }
                    binding.textSecond.text = String.format("- %s", gift.name)
                    ImageLoader2.getInstance()
                            .with(binding.slotBinding.giftImage)
                            .load(gift.image, binding.slotBinding.giftImage)
                    binding.linearFirst.visibility = VISIBLE
                } else {
                    binding.linearFirst.visibility = GONE
                }
            }
            else -> {
                // INVISIBLE rather than GONE keeps the slot's space for unknown types so card
                // layout stays aligned.
                binding.slotBinding.root.visibility = INVISIBLE
            }
        }
    }

    /**
     * Null or empty text hides the view entirely instead of leaving an empty gap.
     */
    private fun setTextOrHide(value: String?, view: TextView) {
        if (!TextUtils.isEmpty(value)) {
            view.visibility = VISIBLE
            view.text = value
        } else {
            view.visibility = GONE
        }
    }

    fun setDataInfo(info: ClickCouponReceiveItemInfo) {
        setTextOrHide(info.sourceDesc, binding.tvLabel1)

        setTextOrHide(info.platformDesc, binding.tvLabel2)

        setTextOrHide(info.productFilterDesc, binding.tvLimited)

        setTextOrHide(info.totalOrQuantityLimit, binding.tvMoneyLimited)

        // customize background
        Tools.setBackgroundByStrColor(info.sourceBgColor, binding.tvLabel1)

        // Runs after tvLimited is set because the Free_Gift branch may hide it again.
        setTypeUI(info)

        binding.appCompatTextSecond.text = info.validUntil

        // %% is a literal percent sign, so progress 40 renders as "40% " followed by the get
        // string.
        binding.textSeventh.text =
                String.format("%d%% %s", info.progress, context.getString(R.string.get))
        binding.progressBar.progress = info.progress
        // Only a coupon that is neither taken nor out of stock is clickable; otherwise the row
        // click listener is cleared so a recycled view cannot fire a stale receive.
        if (!info.took && !info.isOos) {
            binding.relativeThird.visibility = GONE
            binding.imageView.setImageResource(R.drawable.ic_coupon_normal)
            setOnClickListener { dispatchClick(this, info, it) }
        } else {
            binding.relativeThird.visibility = VISIBLE
            binding.imageView.setImageResource(R.drawable.ic_coupon_received)
            setOnClickListener(null)
            // A taken coupon shows the use-now button only when useNow is non-empty; an
            // out-of-stock one shows textSixth instead.
            if (info.took) {
                binding.relativeSecond.visibility = VISIBLE
                if (!TextUtils.isEmpty(info.useNow)) {
                    binding.button.visibility = VISIBLE
                    binding.button.setOnClickListener { openUseNow(this, info, it) }
                } else {
                    binding.button.visibility = GONE
                }
                binding.textSixth.visibility = GONE
            } else {
                binding.textSixth.visibility = VISIBLE
                binding.relativeSecond.visibility = GONE
            }
        }
    }

    fun setProgressTextColor(@ColorInt color: Int) {
        binding.textSeventh.setTextColor(color)
    }

    companion object {
        /**
         * Receiving is delegated to the listener; with no listener the tap does nothing.
         */
        private fun dispatchClick(view: ClickableCouponReceiveItemView, data: ClickCouponReceiveItemInfo, v: View?) {
            view.listener?.onReceive(data)
        }

        private fun openUseNow(view: ClickableCouponReceiveItemView, data: ClickCouponReceiveItemInfo, v: View?) {
            ZalmeLin.parseUri(view.context, data.useNow)
        }
    }

    interface ItemClickListener {
        fun onReceive(info: ClickCouponReceiveItemInfo)
    }
}
