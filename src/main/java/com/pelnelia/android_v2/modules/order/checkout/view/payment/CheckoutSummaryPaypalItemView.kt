/*
 * Presents PayPal as a selectable payment row whose reported type switches between PAYPAL and
 * PAYPAL_EXPRESS. setIsPaypalExpressItem changes the type and the button text together, and
 * initView calls it with false, so a new row starts as plain PAYPAL. Reading isChecked returns the
 * radio button's state; setting it also swaps between bold and regular fonts.
 */
package com.pelnelia.android_v2.modules.order.checkout.view.payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.pelnelia.android_v2.R
import app.ui.binding.RadioButtonBinding
import payment.PaymentOption
import payment.PaymentType

class CheckoutSummaryPaypalItemView : LinearLayout, PaymentOption {
    lateinit var binding: RadioButtonBinding

    override var paymentType: PaymentType = PaymentType.PAYPAL
        /**
         * Only setIsPaypalExpressItem changes the type; callers can read it through PaymentOption
         * but cannot assign it.
         */
        private set

    override var isChecked: Boolean
        get() = binding.radioButton.isChecked
        set(value) {
            binding.radioButton.isChecked = value
            val typefaceId = if (value) R.font.muli_bold else R.font.muli_regular
            binding.radioButton.typeface = ResourcesCompat.getFont(context, typefaceId)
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

    private fun initView() {
        binding = RadioButtonBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Must come after inflation, because setIsPaypalExpressItem writes the button text through
        // binding.
        setIsPaypalExpressItem(false)
    }

    fun setIsPaypalExpressItem(value: Boolean) {
        if (value) {
            paymentType = PaymentType.PAYPAL_EXPRESS
            binding.radioButton.text = context.getString(R.string.pay_with_paypal_express)
        } else {
            paymentType = PaymentType.PAYPAL
            binding.radioButton.text = context.getString(R.string.pay_with_paypal)
        }
    }
}
