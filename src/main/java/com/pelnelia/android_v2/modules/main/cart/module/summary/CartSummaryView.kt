/*
 * A ConstraintLayout that inflates GroupedFormBinding into itself and fills a cart price summary
 * from a CartInfo. setCartInfo() reads the subtotal, the discount and the first available shipping
 * module. It maps plus savings, shipping cost, EHF tax, up to two named taxes and the total onto
 * view groups, hiding each group whose value is missing. Taps on the included image-text row are
 * forwarded to settingImg, whose listener calls onCartPlusDescClickListener, so both targets end
 * in the one callback the owner sets.
 */
package com.pelnelia.android_v2.modules.main.cart.module.summary

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.PreviewShippingModule
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.share.util.MoneyTools
import app.ui.binding.GroupedFormBinding
import java.math.BigDecimal

class CartSummaryView : ConstraintLayout {
    /**
     * Passing this as parent attaches the inflated views as children; the initializer runs after
     * the super constructor, so context is already set.
     */
    private val binding = GroupedFormBinding.inflate(LayoutInflater.from(context), this)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    /**
     * This block is declared after binding, so binding is already inflated when the listeners are
     * attached.
     */
    init {
        binding.settingImg.setOnClickListener {
            invokePlusDescListener()
        }
        binding.includeImageText.root.setOnClickListener {
            clickPlusDescButton()
        }
    }

    var onCartPlusDescClickListener: (() -> Unit)? = null

    private fun invokePlusDescListener() {
        onCartPlusDescClickListener?.invoke()
    }

    /**
     * performClick() goes through settingImg's own listener, so both taps share one path to the
     * callback.
     */
    private fun clickPlusDescButton() {
        binding.settingImg.performClick()
    }

    private var cartInfo: CartInfo? = null

    fun setCartInfo(cartInfo: CartInfo) {
        this.cartInfo = cartInfo
        binding.text11.text = MoneyTools.getMoneyStr(cartInfo.subTotalAfterDiscount)

        val discountValue = cartInfo.discountValue
        // The discount row is shown only for a positive value; null or zero hides group15. The
        // title reads promotion or discount depending on isPromotion.
        if (discountValue != null && discountValue > BigDecimal.ZERO) {
            if (cartInfo.isPromotion)
                binding.tagTitle.setText(R.string.mitm_promotion)
            else
                binding.tagTitle.setText(R.string.discount_text)

            binding.tagTitle2.text =
                String.format(context.getString(R.string.mitm_off), MoneyTools.getMoneyStr(discountValue))
            binding.group15.visibility = View.VISIBLE
        } else {
            binding.group15.visibility = View.GONE
        }

        val shippingModuleList = cartInfo.availableShippingModules
        // Only the first module is used, and the cast throws ClassCastException if it is not a
        // PreviewShippingModule.
        val shippingModuleData =
            if (shippingModuleList.isNullOrEmpty()) null else cartInfo.availableShippingModules[0] as PreviewShippingModule

        val plusSavedAmount = shippingModuleData?.plusSavedAmount
        // Three cases decide the shipping row: no module gives null, which hides group4; free
        // shipping shows the n_a string; otherwise the module's shippingCost is shown.
        val shippingCost = if (shippingModuleData == null) {
            null
        } else if (shippingModuleData.isFreeShipping) {
            context.getString(R.string.n_a)
        } else {
            shippingModuleData.shippingCost
        }
        val ehfTax = if (shippingModuleData == null || TextUtils.isEmpty(shippingModuleData.ehfTax)) {
            null
        } else {
            shippingModuleData.ehfTax
        }
        var tax1: String? = null

        // also() sets tax1 only when the module's tax1 is non-empty, so tax1 and taxName1 are null
        // together. For example, tax1 "" leaves both null and hides group5. taxName1 itself may
        // still be null with an amount set.
        val taxName1 =
            if (shippingModuleData == null || TextUtils.isEmpty(shippingModuleData.tax1)) {
                null
            } else {
                shippingModuleData.taxName1.also { tax1 = shippingModuleData.tax1 }
            }
        var tax2: String? = null
        val taxName2 =
            if (shippingModuleData == null || TextUtils.isEmpty(shippingModuleData.tax2)) {
                null
            } else {
                shippingModuleData.taxName2.also { tax2 = shippingModuleData.tax2 }
            }
        // Without a module, total falls back to "", so textTitle2 is cleared rather than keeping
        // text from an earlier cart.
        val total = shippingModuleData?.total ?: ""
        val shippingTotal = shippingModuleData?.totalAfterExchange

        if (!plusSavedAmount.isNullOrEmpty()) {
            binding.text7.text = String.format(context.getString(R.string.plus_save_cart_text), plusSavedAmount)
            binding.group3.visibility = View.VISIBLE
        } else {
            binding.group3.visibility = View.GONE
        }
        if (shippingCost == null) {
            binding.group4.visibility = View.GONE
        } else {
            binding.group4.visibility = View.VISIBLE
            binding.tagTitle3.text = shippingCost
        }
        if (ehfTax != null) {
            binding.group2.visibility = View.VISIBLE
            binding.text6.text = ehfTax
        } else {
            binding.group2.visibility = View.GONE
        }



        // viewDay4 is visible exactly when at least one of the two tax rows is visible.
        if (tax1 == null && tax2 == null) {
            binding.viewDay4.visibility = View.GONE
            binding.group5.visibility = View.GONE
            binding.group6.visibility = View.GONE
        } else {
            if (tax1 != null) {
                // A missing tax name shows as a blank label next to a present amount.
                binding.tagTitle4.text = taxName1 ?: ""
                binding.tagTitle5.text = tax1
                binding.group5.visibility = View.VISIBLE
            } else {
                binding.group5.visibility = View.GONE
            }
            if (tax2 != null) {
                binding.tagTitle6.text = taxName2 ?: ""
                binding.tagTitle7.text = tax2
                binding.group6.visibility = View.VISIBLE
            } else {
                binding.group6.visibility = View.GONE
            }
            binding.viewDay4.visibility = View.VISIBLE
        }


        binding.textTitle2.text = total

        // The caption comes from isUsedUsd alone; both choices are fixed string resources.
        if (cartInfo.isUsedUsd) {
            binding.textTitle.text = context.getString(R.string.one_usd_to_1vnd)
        } else {
            binding.textTitle.text = context.getString(R.string.amount_in_vnd)
        }
        // The formatted points string is parsed as HTML in legacy mode, so markup in the string
        // resource is rendered as styling, not shown as literal tags.
        if (cartInfo.earnSpoints == null) {
            binding.text3.visibility = View.GONE
        } else {
            binding.text3.visibility = View.VISIBLE
            val earnSpoints = String.format(context.getString(R.string.spoints_to_earn_text), cartInfo.earnSpoints)
            binding.text3.text = Html.fromHtml(earnSpoints, Html.FROM_HTML_MODE_LEGACY)
        }
    }
}
