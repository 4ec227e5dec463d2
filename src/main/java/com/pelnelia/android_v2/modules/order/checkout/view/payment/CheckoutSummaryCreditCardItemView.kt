/*
 * Shows a credit card as a checkable payment row that always reports CREDIT_CARD as its payment
 * type. Assigning info stores the Profile and rewrites the row text from it: brand name, an ending
 * phrase and the last four digits, or an add-card prompt when there is no usable number. Reading
 * isChecked returns the radio state, and setting it also toggles the start icon and switches
 * between bold and regular fonts. The edit click listener is attached to that same start icon.
 */
package com.pelnelia.android_v2.modules.order.checkout.view.payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.payment.CardBrand
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Profile
import app.ui.binding.AddressPaymentItemBinding
import payment.PaymentOption
import payment.PaymentType

class CheckoutSummaryCreditCardItemView : LinearLayout, PaymentOption {
    lateinit var binding: AddressPaymentItemBinding

    /**
     * The setter refreshes the row at once; assigning null brings back the add-card prompt.
     */
    var info: Profile? = null
        set(value) {
            field = value
            setCreditCardName(value)
        }

    override val paymentType: PaymentType
        get() = PaymentType.CREDIT_CARD

    override var isChecked: Boolean
        get() = binding.radio.isChecked
        set(value) {
            // The start icon, which carries the edit listener, is visible only while the row is
            // checked.
            binding.iconStart.isVisible = value
            binding.radio.isChecked = value
            val typefaceId = if (value) R.font.muli_bold else R.font.muli_regular
            binding.radio.typeface = ResourcesCompat.getFont(context, typefaceId)
        }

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

    fun setEditCreditCardClickListener(listener: View.OnClickListener) {
        binding.iconStart.setOnClickListener(listener)
    }

    // Shows the card brand with its last four digits, or the add-card prompt when there is no number
    private fun setCreditCardName(cardInfo: Profile?) {
        var cardName = ""
        if (cardInfo != null) {
            cardName = cardInfo.number ?: ""

            // A 16-digit number such as "4111111111111111" becomes "1111"; numbers shorter than
            // four characters, e.g. "12", are kept whole.
            if (cardName.length >= 4) {
                cardName = cardName.substring(cardName.length - 4, cardName.length)
            }
            if (cardName != "") {
                cardName = String.format(
                    "%s %s %s",
                    context.getString(CardBrand.fromApiName(cardInfo.cardType).displayName),
                    context.getString(R.string.init_ending),
                    cardName
                )
            }
            // The expired label follows the profile's isExpired, and the end icon is hidden once a
            // card is known.
            binding.label.isVisible = cardInfo.isExpired()
            binding.iconEnd.isVisible = false
        }
        // Reached for null info or a null or empty number; the expired label is hidden and the end
        // icon shown in this state.
        if (cardName == "") {
            cardName = context.getString(R.string.add_new_card)
            binding.label.isVisible = false
            binding.iconEnd.isVisible = true
        }
        binding.radio.text = cardName
    }

    fun initView() {
        binding = AddressPaymentItemBinding.inflate(LayoutInflater.from(context), this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // A new row starts in the add-card state until a profile is assigned.
        setCreditCardName(null)
    }
}
