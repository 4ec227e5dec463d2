/*
 * Builds a card entry form as a vertical LinearLayout inflated from FormPageBinding, and moves
 * card data between that form and a CreditCard. setInputCardInfo or setScanResult fill the fields,
 * and getValidatedCardInfo checks them, calling getInputCardInfo to write them back into the held
 * CreditCard only when every check passes. The expiration spinner works with a two-item selection,
 * month then year, which getInputCardInfo stores as a year-month-lastday string and
 * setInputCardInfo splits back apart. setViewType decides whether the billing address form is
 * shown or taken from the order's shipping address, and showVerifyErrors marks the fields a
 * verification result rejected.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.add_card

import ui.focus.EditViewState
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.search.CheckoutSession
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.SendAPIProfile
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardField
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardVerifyResultInfo
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView
import com.pelnelia.android_v2.modules.share.ui.form.FormSpinnerView
import com.pelnelia.android_v2.modules.share.util.AppUtils
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.FormPageBinding
import app.payment.CardBrand
import java.text.DecimalFormat
import java.util.Calendar

/**
 * All three constructors call initView, so binding is inflated before any public method can run.
 */
class AddCreditCardGroupView : LinearLayout {


    private lateinit var binding: FormPageBinding

    private var viewType: Int = 1//1 save 2 choice order-save
    /**
     * Card being edited, set by setInputCardInfo or created on first use by getInputCardInfo, then
     * changed in place on each read so a saved card keeps its id and any field that was not read
     * from the form.
     */
    private var cardInfo: CreditCard? = null
    /**
     * Pads to two digits, so month 3 becomes "03", matching the month entries built in
     * setupExpirationSpinner.
     */
    private val dateStrFormat by lazy { DecimalFormat("00") }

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

    companion object


    /**
     * Returns the card filled from the form, or null when any check fails: direct children, the
     * verify code while visible, the billing address unless it comes from shipping, and a complete
     * month/year selection.
     */
    fun getValidatedCardInfo(): CreditCard? {
        var hasError = false
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // A child counts as failing when its validate call returns true; children of any other
            // type count as passing.
            val validateProcess = when (childAt) {
                is FormEditView -> childAt.validateInput()
                is FormSpinnerView -> childAt.validate()
                else -> false
            }
            // Every child is still validated after the first failure, because its validate call
            // runs before this check.
            if (!hasError && validateProcess) {
                hasError = validateProcess
            }
        }

        // The verify code only counts while shown, which setVerifyCodeVisible(true) controls.
        if (binding.verifyCodeInput.visibility == View.VISIBLE) {
            hasError = hasError || !binding.verifyCodeInput.isComplete
        }

        // the billing address is only checked when it is not taken from the shipping address
        val addressHasError =
            if (binding.smsSwitch.visibility == View.VISIBLE && binding.smsSwitch.isChecked) {
                false
            } else {
                binding.addressGroup.hasInvalidInput()
            }

        val selectResult = binding.spinner.selectResult
        // Fewer than two selected items means the month or the year is missing, so the spinner is
        // marked as an error as well.
        return if (!hasError && !addressHasError && selectResult.size >= 2) {
            getInputCardInfo()
        } else {
            if (selectResult.size < 2) {
                binding.spinner.setState(EditViewState.ERROR)
            }
            null
        }
    }


    /**
     * Inflates the layout into this view, fills the spinner and preselects today's month and year,
     * with the address form hidden until setViewType decides otherwise.
     */
    fun initView() {
        orientation = VERTICAL
        binding = FormPageBinding.inflate(LayoutInflater.from(context), this)

        setupExpirationSpinner()

        binding.addressGroup.visibility = View.GONE
        binding.spinner.selectListener = (object : FormSpinnerView.OnSelectListener{
            override fun onSelect(input: List<String>) {
                // A partial selection leaves the displayed text unchanged.
                if (input.size<2){
                    return
                }
                binding.spinner.setText("${input[0]}/${TimeFormatUtils.getSubYear(input[1])}")
            }

        })
        //select current month and year
        val calendar = Calendar.getInstance()
        // The current year is the first year entry built by setupExpirationSpinner, so this
        // preselection always lies inside the list.
        val initSelect =
            listOf(dateStrFormat.format(calendar.get(Calendar.MONTH) + 1), "${calendar.get(Calendar.YEAR)}")
        binding.spinner.setInitSelectedStr(initSelect)
    }

    fun setupExpirationSpinner() {
        val month = Calendar.getInstance()

        val years = mutableListOf<String>()
        val months = mutableListOf<String>()

        val currentYear = month.get(Calendar.YEAR)

        // The range is inclusive, giving eleven years from the current one onward.
        for (year in currentYear..(currentYear + 10)) {
            years.add("$year")
        }

        // Months 1 through 12 become "01" to "12".
        for (index in 1 until 13) {
            val monthStr = dateStrFormat.format(index)
            months.add(monthStr)
        }
        val spinnerContent = listOf(months, years)
        binding.spinner.setSpinnerContent(spinnerContent)
    }

    fun getInputCardInfo(): CreditCard {
        // Reuses the held card so a card set by setInputCardInfo keeps its id; a new CreditCard is
        // created and kept otherwise.
        val cardInfo = this.cardInfo ?: CreditCard().also {
            this.cardInfo = it
        }

        // setInputCardInfo disables these inputs for saved cards, so a saved card keeps its stored
        // holder name and number.
        if (binding.phoneInput.isEnabled) {
            cardInfo.cardHoldName = binding.phoneInput.text?.toString()?:""
        }

        if (binding.nameInput.isEnabled) {
            cardInfo.number = binding.nameInput.text?.toString()?:""
            // The card type is derived again from the number each time the number is read.
            cardInfo.cardType = SendAPIProfile.getCartType(cardInfo.number)
        }


        if (binding.spinner.text?.isNotEmpty() ?: false) {
            try {
                val selectResult = binding.spinner.selectResult
                if (selectResult.size>1){
                    val calendar = Calendar.getInstance()
                    // Calendar months are zero-based, and day 1 exists in every month, so
                    // getActualMaximum returns the chosen month's length; a selection of "04" and
                    // year Y gives "Y-04-30".
                    calendar.set(selectResult[1].toInt(), selectResult[0].toInt() - 1, 1)
                    cardInfo.expirationDate =
                        "${selectResult[1]}-${selectResult[0]}-${calendar.getActualMaximum(Calendar.DAY_OF_MONTH)}"
                }
            } catch (e: NumberFormatException) {
                // On a non-numeric selection the card keeps its previous expirationDate.
                e.printStackTrace()
            }
        }
        cardInfo.ccv = binding.emailInput.text?.toString()?:""

        // The billing address is always read from addressGroup, even while it is hidden because
        // the shipping address is used.
        val address = Address()
        binding.addressGroup.fillAddress(address)
        cardInfo.billingAddress = address

        return cardInfo
    }

    fun getSameAsShippingAddressEnable(): Boolean {
        return binding.smsSwitch.isChecked
    }

    fun getSaveNextPaymentEnable(): Boolean {
        return binding.emailSwitch.isChecked
    }

    /**
     * 获取当前用户的填写的验证码
     */
    fun getVerifyCode(): String {
        return binding.verifyCodeInput.getInputText() ?: ""
    }

    /**
     * Marks each field named in the result as an error; a null result only clears the verify code
     * tip.
     */
    fun showVerifyErrors(info: CreditCardVerifyResultInfo?) {
        info?.let {
            var verifyErrorStr = ""
            it.getErrorTypes().forEach { type ->
                when (type) {
                    CreditCardField.HOLDER_NAME -> {
                        binding.phoneInput.setState(EditViewState.ERROR)
                    }
                    CreditCardField.NUMBER, CreditCardField.CARD_TYPE -> {
                        binding.nameInput.setState(EditViewState.ERROR)
                    }
                    CreditCardField.EXPIRATION_DATE -> {
                        binding.spinner.setState(EditViewState.ERROR)
                    }
                    CreditCardField.CCV -> {
                        binding.emailInput.setState(EditViewState.ERROR)
                    }
                    CreditCardField.VERIFY_CODE -> {
                        // The rejected code is cleared so the user has to type it again.
                        binding.verifyCodeInput.setText("")
                        verifyErrorStr = it.getErrorsStr()
                        binding.verifyCodeInput.setState(EditViewState.ERROR)
                        binding.verifyCodeInput.isComplete
                    }
                    else -> {
                        binding.addressGroup.showError(type)
                    }
                }
            }
            // Set after the loop, so the tip stays empty unless a VERIFY_CODE error was reported.
            binding.verifyCodeInput.setErrorTips(verifyErrorStr)
        } ?: run {
            binding.verifyCodeInput.setErrorTips("")
        }

    }

    fun setVerifyCodeVisible(visible: Boolean) {
        binding.verifyCodeInput.setVisibility(if (visible) View.VISIBLE else View.GONE)
        if (visible) {
            binding.verifyCodeInput.isComplete
        }
    }

    fun setAddressAutoCompleteInfo(response: AddressAutoCompleteResponse?) {
        binding.addressGroup.setCAAddressAutoCompleteInfo(response)
    }

    /**
     * A card with no id is treated as new and stays editable, with the scan button shown; a card
     * with an id gets its holder name and number locked and its number masked.
     */
    fun setInputCardInfo(info: CreditCard) {
        this.cardInfo = info
        binding.submitButton.setVisibility(if (info.id == null) View.VISIBLE else View.GONE)
        binding.phoneInput.setEnabled(info.id == null)
        binding.nameInput.setEnabled(info.id == null)
        if (info.id != null) {
            binding.nameInput.setLogo(CardBrand.fromApiName(info.cardType).logo)
            var number = info.number
            if (number.isNullOrEmpty()) {
                binding.nameInput.setText("")
            } else {
                val numberLength = number.length
                // A 16-digit number gives startIndex 12, so twelve "* " pairs come before the last
                // four digits, and each "*" is then replaced by the card image; numbers of four
                // digits or fewer are shown unmasked.
                if (numberLength > 4) {
                    val startIndex = numberLength - 4
                    val endLastFourNumber = number.substring(startIndex, numberLength)
                    val numberBuilder = SpannableStringBuilder()
                    for (index in 0 until startIndex) {
                        numberBuilder.append("*")
                        numberBuilder.append(" ")
                    }
                    numberBuilder.append(endLastFourNumber)
                    binding.nameInput.setText(
                        Tools.replaceStrWithImg(
                            context,
                            numberBuilder, "\\*", R.mipmap.ic_card_xing
                        )
                    )
                } else {
                    binding.nameInput.setText(info.number)
                }
            }
        } else {
            binding.nameInput.setLogo(0)
            binding.nameInput.setText(info.number)
        }
        binding.phoneInput.setText(info.cardHoldName)

        if (info.expirationDate?.isNotEmpty() == true){
            // Splits the "year-month-day" string written by getInputCardInfo and selects month
            // then year; strings with fewer than three parts leave the spinner unchanged.
            val content = info.expirationDate?.split("-")
            if ((content?:emptyList()).size>2){
                val selectList = listOf(content!![1], content[0])
                binding.spinner.setSelectedStr(selectList)
            }
        }
        binding.emailInput.setText(info.ccv)
        info.billingAddress?.let {
            binding.addressGroup.setAddress(it)
        }


    }

    fun setOnAddressAutoCompleteRequestListener(listener: AddressInputGroupView.AddressAutoCompleteRequestListener?) {
        binding.addressGroup.setOnAddressAutoCompleteRequestListener(listener)
    }

    fun setScanCardBtnOnClickListener(onClickListener: OnClickListener) {
        binding.submitButton.setOnClickListener(onClickListener)
    }

    /**
     * Copies a scan result into the number, expiry and ccv inputs; the expiry is only used when
     * the scan marks it valid, and a missing cvv leaves the ccv input unchanged.
     */
    fun setScanResult(scanResult: io.card.payment.CreditCard) {
        binding.nameInput.setText(scanResult.cardNumber)
        if (scanResult.isExpiryValid) {
            binding.spinner.setSelectedStr(
                listOf(
                    dateStrFormat.format(scanResult.expiryMonth), "${scanResult.expiryYear}"
                )
            )
        }
        scanResult.cvv?.let {
            binding.emailInput.setText(it)
        }
    }

    /**
     * Type 2 hides both switches and the verify code and always shows the address form; any other
     * type offers the same-as-shipping switch only when the current order has a shipping address.
     */
    fun setViewType(type: Int) {
        if (type == 2) {
            binding.emailSwitch.visibility = View.GONE
            binding.smsSwitch.visibility = View.GONE
            binding.addressGroup.visibility = View.VISIBLE
            setVerifyCodeVisible(false)
        } else {
            binding.emailSwitch.visibility = View.VISIBLE
            // Reads the order held by CheckoutSession at the moment this is called; a later change
            // of the order does not update the switch.
            val shippingAddress =
                (CheckoutSession.orderLiveData.value as Order?)?.shippingAddress
            if (shippingAddress != null){
                binding.smsSwitch.isChecked = true
                binding.smsSwitch.visibility = View.VISIBLE
            }else{
                binding.smsSwitch.isChecked = false
                binding.smsSwitch.visibility = View.GONE
            }
            // Checking the switch hides the keyboard when the context is an AppCompatActivity and
            // hides the address form; unchecking shows it again.
            binding.smsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                 run {
                if (isChecked) {
                    if (context is AppCompatActivity) {
                        AppUtils.hideInput(context as AppCompatActivity)
                    }
                }
                binding.addressGroup.visibility = if (isChecked) View.GONE else View.VISIBLE
            }

            }
            // Set again after the listener is attached; an unchanged value does not call the
            // listener, so the address form's visibility is set here as well.
            binding.smsSwitch.isChecked = shippingAddress != null
            binding.addressGroup.visibility = if (binding.smsSwitch.isChecked) View.GONE else View.VISIBLE

        }
    }


}
