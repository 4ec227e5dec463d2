/*
 * Checkout header that inflates a layout into itself, with a shadowed top background and 2 dp
 * elevation. It switches between two modes: a title bar showing one text, or a row of four step
 * labels. setTitleStep marks one label as current with a bold font and a top icon. showBackBtn and
 * showCloseBtn choose which of two header buttons is visible and wire the given click listener to
 * it. The mode, step and button setters are independent, so callers set each one as needed after
 * construction.
 */
package com.pelnelia.android_v2.modules.order.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.ProductDetailBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.share.util.Tools

class CheckoutTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set by initBinding from init, before any other method can run.
     */
    lateinit var binding: ProductDetailBinding

    init {
        initBinding()
    }

    fun initBinding() {
        binding = ProductDetailBinding.inflate(LayoutInflater.from(context), this)
        // Background and elevation are applied in code at inflation, so every instance gets them
        // regardless of XML attributes.
        setBackgroundResource(R.drawable.box_innershadow_top_layout)
        // Elevation is set in pixels, converted from 2 dp by Tools.dpToPx.
        elevation = Tools.dpToPx(context, 2f)
    }

    fun showTitleOnly() {
        // The two modes are exclusive: one container is shown and the other is removed from
        // layout.
        binding.bottomBar.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    fun showStepsOnly() {
        binding.bottomBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    fun setTitle(title: String) {
        binding.descriptionText.text = title
    }

    @Suppress("unused")
    fun setTitleStep(step: Int) {
        // Both fonts are loaded on every call, and in each branch exactly one label gets the bold
        // face.
        val bf = ResourcesCompat.getFont(context, R.font.source_sans_pro_bold)
        val nf = ResourcesCompat.getFont(context, R.font.source_sans_pro_regular)
        // Step 1 bolds titleText and step 2 bolds priceText. Any other value, including 0,
        // negatives or values above 2, bolds ratingText. countText stays regular with the same
        // payment icon in all cases.
        when (step) {
            1 -> {
                binding.titleText.typeface = bf
                binding.priceText.typeface = nf
                binding.ratingText.typeface = nf
                binding.countText.typeface = nf
                // Only the top slot is set (arguments run start, top, end, bottom), so each icon
                // sits above its label text.
                binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_address_current,
                    0,
                    0
                )
                binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_monitor,
                    0,
                    0
                )
                binding.ratingText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_summary,
                    0,
                    0
                )
                binding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_payment,
                    0,
                    0
                )
            }

            2 -> {
                binding.titleText.typeface = nf
                binding.priceText.typeface = bf
                binding.ratingText.typeface = nf
                binding.countText.typeface = nf
                // Labels before the current step switch to the green icon, the current one gets
                // its _current icon, and later labels keep the same icons as in step 1.
                binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_green,
                    0,
                    0
                )
                binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_monitor_current,
                    0,
                    0
                )
                binding.ratingText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_summary,
                    0,
                    0
                )
                binding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_payment,
                    0,
                    0
                )
            }

            else -> {
                binding.titleText.typeface = nf
                binding.priceText.typeface = nf
                binding.ratingText.typeface = bf
                binding.countText.typeface = nf
                binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_green,
                    0,
                    0
                )
                binding.priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_green,
                    0,
                    0
                )
                // Here the current label uses ic_important rather than a _current icon.
                binding.ratingText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_important,
                    0,
                    0
                )
                binding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_selected_payment,
                    0,
                    0
                )
            }
        }
    }

    @Suppress("unused")
    fun showBackBtn(listener: OnClickListener?) {
        // INVISIBLE rather than GONE keeps the hidden button's space, so the header layout does
        // not shift when switching buttons.
        binding.shareButton.visibility = View.INVISIBLE
        binding.backButton.visibility = View.VISIBLE
        // A null listener removes any click handler set earlier.
        binding.backButton.setOnClickListener(listener)
    }

    @Suppress("unused")
    fun showCloseBtn(listener: OnClickListener?) {
        binding.shareButton.visibility = View.VISIBLE
        binding.backButton.visibility = View.INVISIBLE
        // The listener goes to shareButton, the view that showBackBtn hides; backButton keeps
        // whatever listener it had.
        binding.shareButton.setOnClickListener(listener)
    }
}
