/*
 * Renders the cart header row from a CartTitleInfo: the shipping zip, the item count, an optional
 * free-shipping footer, an unavailable-items header and a remote-shipping notice. The constructor
 * builds the fixed clickable text once, and setInfo toggles the sections and their text on every
 * bind. Clicks go through the public listener, which is read at click time, so it may be assigned
 * after construction.
 */
package com.pelnelia.android_v2.modules.main.cart.module.title

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.ProductInfoBinding
import app.spans.SpanBuilder

class CartTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    var listener: CartTitleClickListener? = null


    /**
     * Each flag or nullable field here decides whether a section in setInfo is shown; remoteNotice
     * counts only when isRemoteLocation is true.
     */
    data class CartTitleInfo(
        val cartInfo: CartInfo,
        val cartItemNum: Int,
        val isUnavailable: Boolean,
        val isRemoteLocation: Boolean,
        val remoteNotice: String?
    )

    /**
     * Holds one callback for each clickable area: the shipping text, the unavailable link and the
     * free-shipping footer.
     */
    data class CartTitleClickListener(
        val onPostalCodeClickListener: () -> Unit,
        val onIsUnavailableClickListener: () -> Unit,
        val onSelectFreeShipClickListener: () -> Unit
    )

    private val binding: ProductInfoBinding = ProductInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        val unavailableText = SpanBuilder.clickable(
            context, context.getString(R.string.product_info_is_unavailability), R.color.blue_btn_bg
        ) {
            listener?.onIsUnavailableClickListener?.invoke()
        }

        val spannableStringBuilder = SpannableStringBuilder(unavailableText)
        spannableStringBuilder.append(" ${context.getString(R.string.test)}")
        /**
         * LinkMovementMethod lets the clickable span receive taps; without it the text would
         * display but not react.
         */
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = spannableStringBuilder

        binding.originalPriceText.setOnClickListener {
            listener?.onPostalCodeClickListener?.invoke()
        }
    }


    fun setInfo(cartTitleInfo: CartTitleInfo) {
        // The zip is inserted into a formatted HTML string, and a null currentZip becomes an empty
        // string rather than the text null.
        binding.originalPriceText.text =
            Html.fromHtml(String.format(context.getString(R.string.shipping_location_boundary),
                cartTitleInfo.cartInfo.currentZip?:""),Html.FROM_HTML_MODE_LEGACY)

        // Only counts above one use R.string.items, so 3 takes the plural string while 1 and 0
        // both use R.string.item.
        binding.priceText.text = if(cartTitleInfo.cartItemNum > 1){
            String.format("(%d %s)",cartTitleInfo.cartItemNum,Tools.getString(R.string.items))
        } else {
            String.format("(%d %s)",cartTitleInfo.cartItemNum,Tools.getString(R.string.item))
        }

        val freeShipTip = cartTitleInfo.cartInfo.freeShipTip
        // The footer appears whenever a tip exists, but it shows the subtitle and accepts clicks
        // only when more shopping is needed; otherwise its listener is cleared so a reused view
        // keeps no stale handler.
        if(freeShipTip != null){
            if(cartTitleInfo.cartInfo.isNeedShopMoreForFreeShipping()){
                binding.subtitleText.visibility = VISIBLE
                binding.footerLayout.setOnClickListener {
                    listener?.onSelectFreeShipClickListener?.invoke()
                }
            } else {
                binding.subtitleText.visibility = GONE
                binding.footerLayout.setOnClickListener(null)
            }
            binding.countText.text = Html.fromHtml(freeShipTip,Html.FROM_HTML_MODE_LEGACY)
            binding.footerLayout.visibility = View.VISIBLE
        } else {
            binding.footerLayout.visibility = GONE
        }

        // Unavailable branch
        if(cartTitleInfo.isUnavailable) {
            binding.headerLayout.visibility = View.VISIBLE
        } else {
            binding.headerLayout.visibility = GONE
        }

        // Remote shipping branch
        val remoteNotice = cartTitleInfo.remoteNotice
        // The notice needs both the flag and non-null text.
        if (cartTitleInfo.isRemoteLocation && remoteNotice != null) {
            binding.bodyLayout.visibility = View.VISIBLE
            binding.ratingText.text =
                Html.fromHtml(remoteNotice, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.bodyLayout.visibility = GONE
        }
    }

}
