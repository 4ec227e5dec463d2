/*
 * Shows one shipping-address row for checkout: the order's address as a single comma-joined line,
 * an optional remote-address fee notice, an optional notice and an optional edit icon. The notice
 * appears when the order's USD flag and whether the country is "United States" disagree. The
 * layout is inflated into this view once at construction. bindOrder then sets text and
 * visibilities from an Order and can be called again to rebind. Callers can ask isContentVisible
 * whether that notice is showing, and call playShakeAnimation to jiggle it.
 */
package com.pelnelia.android_v2.modules.order.checkout.summary.view

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.CycleInterpolator
import android.widget.RelativeLayout
import app.cloudconfig.CloudConfigManager
import app.ui.binding.CompositeRowBinding
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.share.util.Tools

@Suppress("unused")
class CheckoutSummaryShippingAddressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Assigned in init before any other member can run, so the methods use it without an
     * initialization check.
     */
    lateinit var binding: CompositeRowBinding

    init {
        initBinding()
    }

    fun isContentVisible(): Boolean {
        return binding.imageTitleBinding.root.visibility == VISIBLE
    }

    fun initBinding() {
        // Passing this as the parent attaches the inflated rows directly to this layout.
        binding = CompositeRowBinding.inflate(LayoutInflater.from(context), this)
        // The fee row starts hidden, and bindOrder shows it only for remote addresses.
        binding.priceBinding.root.visibility = GONE
    }

    fun bindOrder(
        order: Order,
        showEditButton: Boolean
    ) {
        binding.imageView.isClickable = showEditButton
        binding.imageView.visibility = if (showEditButton) VISIBLE else GONE
        val address = order.shippingAddress
        // With no address only the text is cleared; the early return skips both notice rows.
        if (address == null) {
            binding.textView.text = ""
            return
        }
        if (address.isRemote) {
            binding.priceBinding.root.visibility = VISIBLE
            // The fee text is a string resource rendered as legacy-mode HTML.
            binding.priceBinding.root.text =
                Html.fromHtml(
                    Tools.getString(R.string.checkout_shipping_address_additional_fee_desc),
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            binding.priceBinding.root.visibility = GONE
        }
        if (CloudConfigManager.usdConversionEnabled) {
            // This is an exact, case-sensitive match on the country string, so any other spelling
            // counts as a non-US address.
            val isSelectedUsdAddress = address.country == "United States"
            // USD with a non-US country gets the oops text, and non-USD with a US country gets the
            // description text; when the two agree the notice is hidden.
            if (order.isUsedUsd && !isSelectedUsdAddress) {
                binding.imageTitleBinding.root.visibility = VISIBLE
                binding.imageTitleBinding.root.text =
                    Html.fromHtml(
                        context.getString(R.string.usd_shipping_address_oops),
                        Html.FROM_HTML_MODE_LEGACY
                    )
            } else if (!order.isUsedUsd && isSelectedUsdAddress) {
                binding.imageTitleBinding.root.visibility = VISIBLE
                binding.imageTitleBinding.root.text =
                    Html.fromHtml(
                        context.getString(R.string.usd_shipping_address_desc),
                        Html.FROM_HTML_MODE_LEGACY
                    )
            } else {
                binding.imageTitleBinding.root.visibility = GONE
            }
        } else {
            // With the config flag off the notice is always hidden, so isContentVisible returns
            // false.
            binding.imageTitleBinding.root.visibility = GONE
        }
        // Yields "first last, street, city, state, zip", with the two name parts joined by a space
        // instead of a comma.
        val addressString = String.format(
            "%s %s, %s, %s, %s, %s",
            address.firstName, address.lastName, address.streetAddress,
            address.city, address.state, address.zip
        )
        binding.textView.text = addressString
    }

    /**
     * Created on the first shake and reused afterwards, so it keeps targeting the notice view it
     * was built with.
     */
    private var slideAnimator: ObjectAnimator? = null
    fun playShakeAnimation() {
        if (slideAnimator == null) {
            slideAnimator =
                ObjectAnimator
                    .ofFloat(binding.imageTitleBinding.root, TRANSLATION_X.name, 10f).apply {
                        duration = 300
                        // Four sine cycles over 300 ms swing the notice back and forth around its
                        // start by up to 10 px, and it ends where it began.
                        interpolator = CycleInterpolator(4f)
                    }
        }
        // A detached view skips the animation instead of running it off screen.
        if (isAttachedToWindow) slideAnimator?.start()
    }

    fun setEditShippingAddressClickListener(listener: OnClickListener) {
        binding.imageView.setOnClickListener(listener)
    }
}
