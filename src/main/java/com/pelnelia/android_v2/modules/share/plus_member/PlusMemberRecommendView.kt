/*
 * Shows up to three membership product cards under a header line, in either an account style or a
 * cart style. Both setters render the header from HTML and make it open the membership intro page
 * only when it contains an underline close tag. Each setter calls calBestValue on the product
 * group before passing the trial, season and year products to bindProduct, one per card section.
 * bindProduct hides the card for a null product, draws a buyable card when status is null and a
 * status card otherwise. Taps on a buyable card go through addToCartListener, which the host sets.
 */
package com.pelnelia.android_v2.modules.share.plus_member

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.main.account.view.plus_recommend.PlusRecommendInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartPlusMemberShipModuleInfo
import com.pelnelia.android_v2.modules.share.util.MyHtmlTextHelper
import app.ui.binding.CardSummaryBinding
import app.ui.binding.ConstraintContentBinding
import app.navigation.IntentNavigator

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from XML.
 */
class PlusMemberRecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0):
        RelativeLayout(context, attrs, defStyle) {

    val binding: ConstraintContentBinding

    init {
        // Inflates the content with this layout as parent, so the views attach directly to this
        // RelativeLayout.
        binding = ConstraintContentBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.color.plus_recommend_background)
    }

    /**
     * The listener is read when a tap happens, not at bind time, so it can be set after binding;
     * while it is null, taps on buyable cards do nothing.
     */
    var addToCartListener: ((info: PlusMemberProductInfo)->Unit)? = null

    /**
     * The three card sections share this binding type, and views are reused across calls, so every
     * branch resets visibility, listeners and colors instead of relying on defaults.
     */
    private fun bindProduct(binding: CardSummaryBinding, info: PlusMemberProductInfo?) {
        if (info != null) {
            binding.root.visibility = View.VISIBLE
            // For example, 30 days becomes "30 " followed by the localized days string.
            binding.dateText.text = String.format("%d %s", info.days, context.getString(R.string.h_days))
            binding.priceText.text = info.sellingPrice
            // A product info of "Save 20%" shows as "(Save 20%)"; null or empty info shows
            // nothing.
            binding.ratingText.text = if (info.info?.isNotEmpty() == true) String.format("(%s)", info.info) else ""

            // A null status marks the product as buyable; any status text switches the card to the
            // status look and shows that text.
            if (info.status == null) {
                // INVISIBLE rather than GONE keeps the label's space, so cards with and without
                // the label keep the same layout.
                binding.titleText.visibility = if (info.showBestLabel) View.VISIBLE else View.INVISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                binding.countText.visibility = View.GONE

                // The click handler captures this product, so rebinding the section replaces it
                // with the new product.
                binding.subtitleText.setOnClickListener {
                    addToCartListener?.invoke(info)
                }

                binding.ratingText.setTextColor(ContextCompat.getColor(context, R.color.plus_card_info_available))
                binding.footer.setBackgroundResource(R.color.plus_card_footer_available)
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.plus_card_background_available))
            } else {
                binding.countText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
                binding.countText.text = info.status

                // Clears a handler left by an earlier buyable binding of the same section.
                binding.subtitleText.setOnClickListener(null)

                binding.titleText.visibility = View.INVISIBLE
                binding.ratingText.setTextColor(ContextCompat.getColor(context, R.color.plus_card_info_status))
                binding.footer.setBackgroundResource(R.color.plus_card_footer_status)
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.plus_card_background_status))
            }
        } else {
            // A missing product removes the card from layout entirely.
            binding.root.visibility = View.GONE
        }
    }

    fun setAccountStyleInfo(info: PlusRecommendInfo) {
        // The whole view is hidden when status is "not_display" or "active", but the rest of this
        // method still binds the content.
        visibility = if (info.status != "not_display" && info.status != "active") View.VISIBLE else View.GONE

        binding.footerText.text = MyHtmlTextHelper().fromHtml(info.flashPassTitle ?: "")
        // Only a title with underlined text gets a link handler; otherwise the handler is cleared
        // so one from an earlier binding does not remain.
        if (info.flashPassTitle?.contains("</u>") == true) {
            binding.footerText.setOnClickListener {
                IntentNavigator(context).openWebView(PlusMemberUrls.getPageUrl(context), false)
            }
        } else {
            binding.footerText.setOnClickListener(null)
        }

        // TextView.textSize is set in sp; the account style uses 18 sp light type and the cart
        // style 15 sp regular type.
        binding.footerText.textSize = 18f
        binding.footerText.typeface = ResourcesCompat.getFont(context, R.font.embossed_light)

        // 其实 cart 界面和 account 界面这里一模一样，可以合并的
        if (info.products != null) {
            // calBestValue runs before the three bindProduct calls, so any changes it makes to the
            // products are in place when the cards are drawn.
            info.products.calBestValue()
            binding.constraintLayout.visibility = View.VISIBLE

            // Section names do not follow product order: sectionTwo gets the trial product,
            // sectionOne the season product and sectionThree the year product.
            bindProduct(binding.sectionTwo, info.products.trialProduct)

            bindProduct(binding.sectionOne, info.products.seasonProduct)

            bindProduct(binding.sectionThree, info.products.yearProduct)
        } else {
            binding.constraintLayout.visibility = View.GONE
        }

        // This is the top-level subtitle, separate from each card's subtitle; the account style
        // hides it and shows panelOne, and the cart style does the reverse.
        binding.subtitleText.visibility = View.GONE
        binding.panelOne.visibility = View.VISIBLE
        binding.panelTwo.visibility = View.GONE
    }

    /**
     * Unlike the account style, this leaves the view's own visibility unchanged.
     */
    fun setCartStyleInfo(info: CartPlusMemberShipModuleInfo) {
        binding.footerText.text = MyHtmlTextHelper().fromHtml(info.title ?: "")
        if (info.title?.contains("</u>") == true) {
            binding.footerText.setOnClickListener {
                IntentNavigator(context).openWebView(PlusMemberUrls.getPageUrl(context), false)
            }
        } else {
            binding.footerText.setOnClickListener(null)
        }

        binding.footerText.textSize = 15f
        binding.footerText.typeface = ResourcesCompat.getFont(context, R.font.embossed_regular)

        // 其实 cart 界面和 account 界面这里一模一样，可以合并的
        if (info.products != null) {
            info.products.calBestValue()
            binding.constraintLayout.visibility = View.VISIBLE

            bindProduct(binding.sectionTwo, info.products.trialProduct)

            bindProduct(binding.sectionOne, info.products.seasonProduct)

            bindProduct(binding.sectionThree, info.products.yearProduct)
        } else {
            binding.constraintLayout.visibility = View.GONE
        }

        // In cart style, the top-level subtitle always links to the intro page, whatever the title
        // contains.
        binding.subtitleText.setOnClickListener {
            IntentNavigator(context).openWebView(PlusMemberUrls.getPageUrl(context), false)
        }

        binding.subtitleText.visibility = View.VISIBLE
        binding.panelOne.visibility = View.GONE
        binding.panelTwo.visibility = View.VISIBLE
    }
}
