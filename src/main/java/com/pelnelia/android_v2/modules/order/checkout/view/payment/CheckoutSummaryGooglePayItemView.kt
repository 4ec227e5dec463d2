/*
 * Presents Google Pay as a single selectable row that always reports GOOGLE_PAY as its payment
 * type. Each constructor inflates RadioItemBinding into this view and lays it out horizontally
 * with vertical centering. Reading isChecked returns selectBox's state; setting it updates that
 * state and swaps between the bold and regular fonts.
 */
package com.pelnelia.android_v2.modules.order.checkout.view.payment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.pelnelia.android_v2.R
import app.ui.binding.RadioItemBinding
import payment.PaymentOption
import payment.PaymentType

class CheckoutSummaryGooglePayItemView : LinearLayout, PaymentOption {
    lateinit var binding: RadioItemBinding

    override val paymentType: PaymentType
        get() = PaymentType.GOOGLE_PAY

    override var isChecked: Boolean
        get() = binding.selectBox.isChecked
        set(value) {
            binding.selectBox.isChecked = value
            val typefaceId = if (value) R.font.muli_bold else R.font.muli_regular
            // The font is loaded through ResourcesCompat on every set, even when the value has not
            // changed.
            binding.selectBox.typeface = ResourcesCompat.getFont(context, typefaceId)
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
        binding = RadioItemBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
}
