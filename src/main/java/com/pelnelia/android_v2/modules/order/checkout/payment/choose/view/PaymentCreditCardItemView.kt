/*
 * One selectable payment-card row. It shows the brand logo, the brand name and masked digits
 * ending in the last four, a holder or billing name, and default or expired labels. initView
 * inflates the layout, sets the sizing and padding, and draws the initial unselected state.
 * bindCard fills the content for a Profile and ends by applying the selection. setSelect only
 * redraws when the value actually changes, so the radio button and background always follow the
 * selected field.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.choose.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Profile
import com.pelnelia.android_v2.modules.order.checkout.view.form.label.AddressPaymentItemLabelView
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.FlexboxOptionBinding
import app.payment.CardBrand

class PaymentCreditCardItemView : ConstraintLayout {

    private lateinit var binding: FlexboxOptionBinding
    private var selected: Boolean = false

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Full width, content height, and an 8 dp padding converted to pixels on all sides.
     */
    private fun initView() {
        binding = FlexboxOptionBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val padding = Tools.dp2px(context, 8f)
        setPadding(padding, padding, padding, padding)
        updateSelectionState()
    }

    /**
     * The radio button and the background both come from selected, so they cannot disagree.
     */
    private fun updateSelectionState() {
        binding.radioButton.isChecked = selected
        setBackgroundResource(if (selected) R.drawable.item_selected_bg else R.drawable.box_bg_0)
    }

    fun bindCard(card: Profile, selected: Boolean) {
        val cardType = CardBrand.fromApiName(card.cardType)
        // A logo id of 0 means the brand has no logo. INVISIBLE keeps the image's space so the
        // text stays aligned.
        if (cardType.squareLogo != 0) {
            binding.image.visibility = View.VISIBLE
            binding.image.setImageResource(cardType.squareLogo)
        } else {
            binding.image.visibility = View.INVISIBLE
        }

        val cardTypeName = if (cardType.displayName != 0) {
            context.getString(cardType.displayName)
        } else {
            ""
        }
        // Card type name followed by masked digits and the last four digits
        val cardInfoBuilder = SpannableStringBuilder(cardTypeName).apply {
            // Produces two spaces, four asterisks separated by single spaces, then two spaces.
            StringBuilder().apply {
                append("  ")
                append("*")
                append(" ")
                append("*")
                append(" ")
                append("*")
                append(" ")
                append("*")
                append("  ")
            }.toString().also {
                append(it)
            }
            // Takes the last four characters, e.g. "4111111111111111" gives "1111". The number
            // needs at least four characters, or substring throws.
            card.number.substring(card.number.length - 4, card.number.length).also {
                append(it)
            }
        }

        // The escaped asterisk pattern tells the helper to put the card_placeholder drawable where
        // each mask asterisk is.
        binding.firstText.text = Tools.replaceStrWithImg(
            context,
            cardInfoBuilder,
            "\\*",
            R.drawable.card_placeholder
        )
        // Clears labels from an earlier bindCard call so they don't pile up.
        binding.flexbox.removeAllViews()

        // Only a CreditCard shows the holder name and can get the default label. Other profiles
        // use the billing address name, or empty text when there is none.
        if (card is CreditCard) {
            binding.secondText.text = card.cardHoldName
            if (card.asDefault == true) {
                val defaultLabel = getLabelView()
                defaultLabel.setType(AddressPaymentItemLabelView.LabelType.DEFAULT)
                binding.flexbox.addView(defaultLabel)
            }
        } else if (card.billingAddress != null) {
            binding.secondText.text = Tools.spliceName(
                card.billingAddress.firstName,
                card.billingAddress.lastName
            )
        } else {
            binding.secondText.text = ""
        }
        // Added after any default label, so a default expired card shows default first, then
        // expired.
        if (card.isExpired()) {
            val expiredLabel = getLabelView()
            expiredLabel.setType(AddressPaymentItemLabelView.LabelType.EXPIRED)
            binding.flexbox.addView(expiredLabel)
        }
        // The state is only redrawn if it differs from the current one. initView has already drawn
        // the unselected state, so a fresh row bound as unselected needs nothing more.
        setSelect(selected)
    }

    private fun getLabelView(): AddressPaymentItemLabelView {
        // A new label is created on every call, with wrap-content size and equal horizontal and
        // vertical margins on opposite sides.
        return AddressPaymentItemLabelView(context).apply {
            layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    getMarginHor(),
                    getMarginVer(),
                    getMarginHor(),
                    getMarginVer()
                )
            }
        }
    }

    fun setSelect(s: Boolean) {
        // Skips the redraw when the state is unchanged.
        if (s == this.selected) return
        this.selected = s
        updateSelectionState()
    }
}
