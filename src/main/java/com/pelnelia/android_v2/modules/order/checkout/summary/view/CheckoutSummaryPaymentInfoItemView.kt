/*
 * Shows the payment part of a checkout summary. It has a radio group of payment items in
 * layoutOne, a store-credit row with a switch in layoutThree, a billing-address row in layoutFour
 * and a PayPal account row in layoutFive. initPaymentItems must run before any other method,
 * because it inflates the lateinit binding and stores the availability callback. Calling the
 * others first throws an uninitialized-property error. setPaymentInfo reads an Order and
 * CheckoutSession and picks one set...UI method by payment module id. That method checks the
 * matching item, sets row visibilities and ends with updateDividerVisibility.
 */
package com.pelnelia.android_v2.modules.order.checkout.summary.view

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.view.get

import app.search.CheckoutSession
import app.spans.SpanBuilder
import app.ui.binding.SettingsSwitchBinding

import com.google.common.base.Strings
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.checkout.view.payment.CheckoutSummaryCreditCardItemView
import com.pelnelia.android_v2.modules.order.checkout.view.payment.CheckoutSummaryGooglePayItemView
import com.pelnelia.android_v2.modules.order.checkout.view.payment.CheckoutSummaryPaypalItemView
import payment.PaymentOption
import com.pelnelia.android_v2.modules.share.util.MoneyTools

import payment.PaymentType

import java.math.BigDecimal

class CheckoutSummaryPaymentInfoItemView : RelativeLayout {
    /**
     * Taps are only reported here, and the checked state changes only when updatePaymentSelection
     * runs again. While this is null, taps do nothing.
     */
    var paymentSelectListener: PaymentSelectListener? = null
    private lateinit var binding: SettingsSwitchBinding
    /**
     * Stays null when module 2 is unavailable, so editing-listener and info assignments on it then
     * do nothing.
     */
    private var creditCardItemView: CheckoutSummaryCreditCardItemView? = null
    /**
     * Takes a payment module id and answers whether it can be offered. setPaymentInfo may pass
     * null here when the order has no module id.
     */
    private lateinit var onPaymentAvailableCheckListener: (Int?) -> Boolean

    interface PaymentSelectListener {
        fun onCreditCardToggled(isSelected: Boolean)
        fun onPaymentTypeSelected(paymentType: PaymentType?)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun initPaymentItems(onPaymentAvailableCheckListener: (Int?) -> Boolean) {
        binding = SettingsSwitchBinding.inflate(LayoutInflater.from(context), this)
        this.onPaymentAvailableCheckListener = onPaymentAvailableCheckListener

        // payment module ids: 2 credit card, 1 PayPal, 39 Google Pay
        if (onPaymentAvailableCheckListener(2)) {
            // The order of the addView calls sets the display order: card, then PayPal, then
            // Google Pay.
            creditCardItemView = CheckoutSummaryCreditCardItemView(context)
            binding.layoutOne.addView(creditCardItemView)
        }

        if (onPaymentAvailableCheckListener(1)) {
            binding.layoutOne.addView(CheckoutSummaryPaypalItemView(context))
        }

        if (onPaymentAvailableCheckListener(39)) {
            binding.layoutOne.addView(CheckoutSummaryGooglePayItemView(context))
        }

        // Every child of the radio group must implement PaymentOption, or the cast throws
        // ClassCastException. Click listeners are set only on the items added here. The express
        // item added later in setPaymentInfo gets none.
        for (i in 0 until binding.layoutOne.childCount) {
            val itemView = binding.layoutOne[i]
            val paymentOption = itemView as PaymentOption
            // Each item sends its own captured option, so the listener gets that item's
            // paymentType.
            itemView.setOnClickListener { selectPaymentItem(paymentOption) }
        }

        binding.layoutThree.setOnClickListener {
            // The switch is not flipped here. The listener gets the negated current state, and the
            // switch only changes when updateCreditInfo sets it from the order.
            paymentSelectListener?.onCreditCardToggled(!binding.toggleSwitch.isChecked)
        }

        // Starts with no item checked, because no child's paymentType equals null unless an item
        // reports a null type.
        updatePaymentSelection(null)
    }

    fun selectPaymentItem(option: PaymentOption) {
        // Tapping the item that is already checked sends no event.
        if (!option.isChecked) {
            paymentSelectListener?.onPaymentTypeSelected(option.paymentType)
        }
    }

    fun setEditCreditCardClickListener(listener: View.OnClickListener) {
        creditCardItemView?.setEditCreditCardClickListener(listener)
    }

    /**
     * Every child whose paymentType equals the argument is checked and all others are unchecked.
     * Passing null unchecks every item with a non-null type.
     */
    fun updatePaymentSelection(paymentType: PaymentType?) {
        for (i in 0 until binding.layoutOne.childCount) {
            val option = binding.layoutOne[i] as PaymentOption
            option.isChecked = option.paymentType == paymentType
        }
    }

    fun updateDividerVisibility() {
        // Only GONE hides a section, so an INVISIBLE credit row or group still shows the divider
        // between them.
        if (binding.layoutThree.visibility != View.GONE && binding.layoutOne.visibility != View.GONE) {
            binding.dividerTwo.visibility = View.VISIBLE
        } else {
            binding.dividerTwo.visibility = View.GONE
        }
    }

    fun updateCreditInfo(order: Order) {
        // Null amounts count as zero, so an order with no credit data hides the credit row.
        val availableCredit = order.availableCredit ?: BigDecimal.ZERO
        val total = order.total ?: BigDecimal.ZERO
        // compareTo ignores scale, so 0.00 counts as no credit, unlike equals.
        if (availableCredit.compareTo(BigDecimal.ZERO) > 0) {
            binding.layoutThree.visibility = View.VISIBLE
            val usedCredit = order.usedCreditTotal
            // Credit already applied shows the used and remaining amounts with the switch on.
            // Otherwise the switch is off and only the usable amount is shown.
            if (usedCredit != null && usedCredit.compareTo(BigDecimal.ZERO) > 0) {
                binding.labelFour.text = Html.fromHtml(
                    String.format(context.getString(R.string.order_shopper_credit_used), MoneyTools.getMoneyStr(usedCredit)),
                    Html.FROM_HTML_MODE_LEGACY)
                binding.labelThree.text =
                    String.format("%s: %s.", context.getString(R.string.order_shopper_credit_remain), MoneyTools.getMoneyStr(order.remainCredit ?: BigDecimal.ZERO))
                binding.labelThree.visibility = View.VISIBLE
                binding.toggleSwitch.isChecked = true
            } else {
                binding.toggleSwitch.isChecked = false
                binding.labelThree.visibility = View.GONE
                // Caps the shown credit at the order total: available 50 with total 30 shows 30,
                // and available 20 with total 30 shows 20.
                val availableUsedCredit = if (availableCredit.compareTo(total) > 0) total else availableCredit
                binding.labelFour.text = Html.fromHtml(
                    String.format(context.getString(R.string.order_shopper_credit_available), MoneyTools.getMoneyStr(availableUsedCredit)),
                    Html.FROM_HTML_MODE_LEGACY)
            }
        } else {
            binding.layoutThree.visibility = View.GONE
        }
    }

    fun setPaypalUI() {
        updatePaymentSelection(PaymentType.PAYPAL)
        binding.layoutOne.visibility = View.VISIBLE
        binding.layoutFour.visibility = View.GONE
        updateDividerVisibility()
    }

    private fun setPayPalExpressPaymentUI(order: Order) {
        updatePaymentSelection(PaymentType.PAYPAL_EXPRESS)
        binding.layoutOne.visibility = View.VISIBLE
        val billingAddress = order.billingAddress
        val shippingAddress = order.shippingAddress
        if (billingAddress != null) {
            // Shows the same-as-shipping text only when both addresses exist and match by value.
            // Otherwise it shows the formatted billing address.
            if (shippingAddress != null && shippingAddress.valueEquals(billingAddress)) {
                binding.labelOne.text = context.getString(R.string.order_payment_same_as_shipping)
            } else {
                binding.labelOne.text = billingAddress.addressFormat()
            }
            binding.layoutFour.visibility = View.VISIBLE
        } else {
            binding.layoutFour.visibility = View.GONE
        }

        updateDividerVisibility()
    }

    fun setGooglePayUI() {
        updatePaymentSelection(PaymentType.GOOGLE_PAY)
        binding.layoutOne.visibility = View.VISIBLE
        binding.layoutFour.visibility = View.GONE
        updateDividerVisibility()
    }

    private fun setPaypalAccountUI(order: Order) {
        val billingAddress = order.billingAddress
        // The PayPal account shown is the billing address email. The row is hidden when the
        // address or email is missing or empty.
        val payerAccount = if (billingAddress != null) billingAddress.email else null
        if (payerAccount.isNullOrEmpty()) {
            binding.layoutFive.visibility = View.GONE
        } else {
            binding.layoutFive.visibility = View.VISIBLE
            val accountSpannable = SpannableStringBuilder()
            accountSpannable.append(context.getString(R.string.paypal_email))
            accountSpannable.append(":")
            // Only the email part is colored. The label and colon keep the default text color.
            accountSpannable.append(SpanBuilder.colored(context, payerAccount, R.color.text_green))
            binding.labelTwo.text = accountSpannable
        }
    }

    /**
     * Same address handling as the express case, differing only in which payment type is checked.
     */
    private fun setCreditPaymentUI(order: Order) {
        updatePaymentSelection(PaymentType.CREDIT_CARD)
        binding.layoutOne.visibility = View.VISIBLE
        val billingAddress = order.billingAddress
        val shippingAddress = order.shippingAddress
        if (billingAddress != null) {
            if (shippingAddress != null && shippingAddress.valueEquals(billingAddress)) {
                binding.labelOne.text = context.getString(R.string.order_payment_same_as_shipping)
            } else {
                binding.labelOne.text = billingAddress.addressFormat()
            }
            binding.layoutFour.visibility = View.VISIBLE
        } else {
            binding.layoutFour.visibility = View.GONE
        }

        updateDividerVisibility()
    }

    fun setPaymentInfo(order: Order, isPaypalExpress: Boolean) {
        if (isPaypalExpress) {
            binding.layoutThree.visibility = View.GONE
            // The whole group is replaced by one express item, so afterwards only PAYPAL_EXPRESS
            // can be checked and the card, PayPal and Google Pay items are gone from the layout.
            binding.layoutOne.removeAllViews()
            val paypalExpressItemView = CheckoutSummaryPaypalItemView(context)
            paypalExpressItemView.setIsPaypalExpressItem(true)
            binding.layoutOne.addView(paypalExpressItemView)
            setPayPalExpressPaymentUI(order)
            setPaypalAccountUI(order)
        } else {
            binding.layoutFive.visibility = View.GONE
            updateCreditInfo(order)
            // A card picked in the current session takes precedence over the card stored on the
            // order profile.
            if (CheckoutSession.pendingCardPayment) {
                creditCardItemView?.info = CheckoutSession.selectedCard
            } else {
                creditCardItemView?.info = order.profile
            }
            val paymentModuleId = order.paymentModuleId
            // An id the callback rejects shows the empty state before any id-specific branch runs.
            val isPaymentAvailable = onPaymentAvailableCheckListener(paymentModuleId)
            if (!isPaymentAvailable) {
                showNoPaymentUI()
            } else {
                if (paymentModuleId != null && paymentModuleId == 2) {
                    val creditCard = creditCardItemView?.info
                    // Card payment with no card info, from the session or the profile, falls back
                    // to the empty state.
                    if (creditCard != null) {
                        setCreditPaymentUI(order)
                    } else {
                        showNoPaymentUI()
                    }
                } else if (paymentModuleId != null && paymentModuleId == 1) {
                    setPaypalUI()
                } else if (paymentModuleId != null && paymentModuleId == 39) {
                    setGooglePayUI()
                } else if (paymentModuleId != null && paymentModuleId == 6) {
                    // module 6: the radio group is hidden when store credit is available
                    val usedCredit = order.usedCreditTotal ?: BigDecimal.ZERO
                    val avaliableCredit = order.availableCredit ?: BigDecimal.ZERO
                    // toFloat makes 0 and 0.00 compare equal. Example: used 0 with a coupon gives
                    // the empty state even with 10 available, while used 5 with 10 available hides
                    // the group.
                    if (usedCredit.toFloat() == 0f && !Strings.isNullOrEmpty(order.couponCode)) {
                        showNoPaymentUI()
                    } else if (avaliableCredit.compareTo(BigDecimal.ZERO) > 0) {
                        hidePaymentRadioGroup()
                    } else {
                        showNoPaymentUI()
                    }
                } else {
                    showNoPaymentUI()
                }
            }
        }
    }

    /**
     * Leaves only the credit row among the three sections, so the divider is hidden.
     */
    fun hidePaymentRadioGroup() {
        binding.layoutOne.visibility = View.GONE
        binding.layoutFour.visibility = View.GONE
        updateDividerVisibility()
    }

    /**
     * Shows the group with nothing checked and hides the billing address.
     */
    fun showNoPaymentUI() {
        updatePaymentSelection(null)
        binding.layoutOne.visibility = View.VISIBLE
        binding.layoutFour.visibility = View.GONE
        updateDividerVisibility()
    }
}
