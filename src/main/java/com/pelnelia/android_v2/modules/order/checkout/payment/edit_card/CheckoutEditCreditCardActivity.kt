/*
 * This activity edits a saved checkout credit card, or fills in a new one, using a Profile passed
 * in the launching intent. initView stores that Profile in EditCardViewModel, builds the expiry
 * spinner, wires the buttons and observes the view models; initData then copies the Profile into
 * the form. On submit, validateAndBuildProfile checks every field and writes the form back into
 * the same view-model Profile, and submitCard sends it with the captcha text. The verifyResult
 * observer marks failed fields, and successLiveData returns RESULT_OK. Form state survives
 * recreation as a serialized Profile built by buildProfile(null).
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.edit_card

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.navigation.IntentNavigator
import app.ui.binding.FormPageBinding2
import ui.focus.EditViewState
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Profile
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardField
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardVerifyResultInfo
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.ui.form.FormEditView
import com.pelnelia.android_v2.modules.share.ui.form.FormSpinnerView
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import paymentdialog.UnsavedChangesDialog
import app.payment.CardBrand
import java.text.DecimalFormat
import java.util.Calendar

class CheckoutEditCreditCardActivity : BaseCheckoutActivity<FormPageBinding2>() {
    private val
            /**
             * Only registered with observeViewModel in observeViewModels; this activity reads
             * nothing else from it.
             */
            summaryViewModel: CheckoutSummaryViewModel by
            viewModels()
    private val
            editViewModel: EditCardViewModel by
            viewModels()


    override fun getStatusBarColorRes(): Int? {
        return R.color.white
    }

    override fun createBinding(): FormPageBinding2 {
        return FormPageBinding2.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        binding.itemTagProtectInfo.chips_tag.text = getString(R.string.pay_authentication)
        binding.itemTagProtectInfo.chips_tag_right.visibility = View.INVISIBLE
        binding.itemTagProtectInfo.chips_tag_left.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Without a Profile extra the screen finishes straight away, and no listeners or observers
        // are set up.
        val data = intent.getSerializableExtra(INTENT_KEY_CREDIT_CARD)
        if (data is Profile) {
            editViewModel.profile = data
            fillSpinnerContent()
            binding.buttonRight.setOnClickListener {
                // A null result means validation failed and an error message was already posted,
                // so nothing is submitted.
                validateAndBuildProfile()?.let { profile ->
                    editViewModel.submitCard(
                        profile,
                        binding.verifyCodeInputView.getInputText()
                    )
                }
            }
            binding.formType.selectListener = object : FormSpinnerView.OnSelectListener {
                override fun onSelect(selectResult: List<String>) {
                    // The spinner returns the month first and the year second, matching the column
                    // order set in fillSpinnerContent, so ["07","2030"] shows "07/" followed by
                    // TimeFormatUtils.getSubYear("2030").
                    if (selectResult.size < 2) return
                    binding.formType.setText("${selectResult[0]}/${TimeFormatUtils.getSubYear(selectResult[1])}")
                }
            }
            binding.buttonLeft.setOnClickListener {
                // This button is only visible for a card without an id (see fillForm). It switches
                // to the add-card or choose-card screen and closes this one.
                if (editViewModel.isCardListEmpty()) {
                    IntentNavigator(this).openCheckoutAddCard(null)
                } else {
                    IntentNavigator(this).openChooseCreditCard(null)
                }
                finish()
            }
            editViewModel.verifyResult.observe(this, Observer {
                // Null results are dropped here, so showVerifyErrors's null branch is never
                // reached from this observer.
                if (it == null) return@Observer
                showVerifyErrors(it)
            })
            observeViewModels()
        } else finish()
    }

    private fun observeViewModels() {
        observeViewModel(editViewModel)
        observeViewModel(summaryViewModel)

        editViewModel.successLiveData.observe(this,
            Observer {
                if (it == true) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
        editViewModel.checkout.observe(this, Observer {
            // checkout decides whether the captcha input appears. A fresh captcha is loaded each
            // time it is shown.
            binding.verifyCodeInputView.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                binding.verifyCodeInputView.loadCaptcha()
            }
        })
    }

    override fun initData() {
        fillForm(editViewModel.profile)
        // The captcha switch is fetched only for a new card, meaning a Profile with no id.
        if (editViewModel.profile.id == null) {
            editViewModel.fetchRucaptchaSwitch()
        }
    }

    /**
     * Pads month numbers to two digits, so 7 becomes "07", to match the month parsed from
     * expirationDate.
     */
    private val decimalFormat: DecimalFormat by lazy { DecimalFormat("00") }

    fun fillForm(profile: Profile) {
        // A saved card keeps its holder name and number fixed; only a new card can change them.
        binding.inputFirst.isEnabled = profile.id == null
        binding.inputSecond.isEnabled = profile.id == null
        if (profile.id != null) {
            val resId = CardBrand.fromApiName(profile.cardType).logo
            binding.inputSecond.setLogo(resId)
            val number = profile.number
            if (!number.isNullOrEmpty()) {
                // Shows only the last four digits. "4111222233334444" becomes twelve "* " pairs
                // followed by "4444", and each "*" is then swapped for the star drawable by the
                // regex replace. Numbers of four characters or fewer are shown unmasked.
                if (number.length > 4) {
                    val keepNumber = number.substring(number.length - 4, number.length)
                    val builder = SpannableStringBuilder()
                    for (i in 0 until number.length - 4) {
                        builder.append("*")
                        builder.append(" ")
                    }
                    builder.append(keepNumber)
                    val imgSpanString = Tools.replaceStrWithImg(
                        this,
                        builder,
                        "\\*",
                        R.drawable.icon_starts_edittext
                    )
                    binding.inputSecond.setText(imgSpanString)
                } else {
                    binding.inputSecond.setText(profile.number)
                }

            } else binding.inputSecond.setText("")
        } else {
            binding.inputSecond.setLogo(null)
            binding.inputSecond.setText(profile.number)
        }
        binding.inputFirst.setText(profile.cardHoldName)

        val expirationDate = profile.expirationDate
        if (!expirationDate.isNullOrEmpty()) {
            // expirationDate is read as year-month-day. split[1] (month) and split[0] (year) go to
            // the spinner month first. Values with fewer than three parts, such as "2030-07",
            // leave the spinner unset.
            val split = expirationDate.split("-")
            if (split.size > 2) {
                binding.formType.setSelectedStr(arrayListOf(split[1], split[0]))
            }
        }
        binding.inputThird.setText(profile.ccv)
        // Hidden for a saved card, so switching cards is offered only while adding one.
        binding.buttonLeft.visibility = if (profile.id != null) View.GONE else View.VISIBLE
    }

    fun fillSpinnerContent() {
        val calendar = Calendar.getInstance()
        val options1Items = arrayListOf<String>()
        val options2Items = arrayListOf<String>()
        val startYear = calendar.get(Calendar.YEAR)
        // Eleven year options, from the current year through ten years ahead.
        for (year in startYear..startYear + 10) {
            options1Items.add(year.toString())
        }
        for (month in 1..12) {
            options2Items.add(decimalFormat.format(month))
        }
        // Column order is month then year, and every selectResult read in this class depends on
        // it.
        binding.formType.setSpinnerContent(arrayListOf(options2Items, options1Items))
    }

    fun showVerifyErrors(resultInfo: CreditCardVerifyResultInfo?) {
        if (resultInfo == null) {
            binding.verifyCodeInputView.setErrorTips("")
            return
        }
        var errorStr = ""
        // Several fields can be marked in one pass. Only VERIFY_CODE fills errorStr, so any other
        // set of errors ends with the captcha tip cleared to "".
        resultInfo.getErrorTypes().forEach {
            when (it) {
                CreditCardField.HOLDER_NAME -> {
                    binding.inputFirst.setState(EditViewState.ERROR)
                }

                CreditCardField.CCV -> {
                    binding.inputThird.setState(EditViewState.ERROR)
                }

                CreditCardField.NUMBER, CreditCardField.CARD_TYPE -> {
                    binding.inputSecond.setState(EditViewState.ERROR)
                }

                CreditCardField.EXPIRATION_DATE -> {
                    binding.formType.setState(EditViewState.ERROR)
                }

                CreditCardField.VERIFY_CODE -> {
                    // A rejected code clears the input and loads a new captcha, so the next
                    // attempt uses a fresh image.
                    binding.verifyCodeInputView.setText("")
                    errorStr = resultInfo.getErrorsStr()
                    binding.verifyCodeInputView.setState(EditViewState.ERROR)
                    binding.verifyCodeInputView.loadCaptcha()
                }

                else -> {
                }
            }
        }
        binding.verifyCodeInputView.setErrorTips(errorStr)
    }


    override fun shouldInterceptBackPress(): Boolean {
        val bottomUnSavedError = UnsavedChangesDialog(this, R.style.BottomDialog)
        // Unless the activity is already finishing, the back press is consumed and the
        // unsaved-changes dialog shows. Confirming it dismisses the dialog and finishes without
        // saving.
        if (!isFinishing) {
            bottomUnSavedError.show()
            bottomUnSavedError.showUnsavedError { dianog, which ->
                dianog.dismiss()
                finish()
            }
            return true
        }
        return super.shouldInterceptBackPress()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The Profile saved by onSaveInstanceState.
        val editCard = savedInstanceState.getSerializable(EDIT_CARD_INSTANCE_STATE) as? Profile
            ?: return
        super.onRestoreInstanceState(savedInstanceState)
        // The saved state has no card id, so a saved card takes its id, brand and number from the
        // profile this screen was opened with.
        if (editViewModel.profile.id != null) {
            editCard.id = editViewModel.profile.id
            editCard.cardType = editViewModel.profile.cardType
            editCard.number = editViewModel.profile.number
        }
        fillForm(editCard)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A new Profile built from the current field text only, so it carries no id or cardType.
        outState.putSerializable(EDIT_CARD_INSTANCE_STATE, buildProfile(null))
    }

    fun buildProfile(profile: Profile?): Profile {
        val resultProfile = profile ?: Profile()
        resultProfile.cardHoldName = binding.inputFirst.text.toString()
        // For a saved card this field holds the masked star text, not the real number.
        resultProfile.number = binding.inputSecond.text.toString()
        val text = binding.formType.text
        if (!text.isNullOrEmpty()) {
            try {
                binding.formType.selectResult.let {
                    if (it.size > 1) {
                        val calendar = Calendar.getInstance()
                        // Calendar months are zero-based, hence the minus one. The day is the
                        // month's last day, so ["02","2028"] gives "2028-02-29". Non-numeric picks
                        // throw NumberFormatException, which is caught, and expirationDate is then
                        // left as it was.
                        calendar.set(it[1].toInt(), it[0].toInt() - 1, 1)
                        resultProfile.expirationDate =
                            "${it[1]}-${it[0]}-${calendar.getActualMaximum(Calendar.DAY_OF_MONTH)}"
                    }
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        resultProfile.ccv = binding.inputThird.text.toString()
        return resultProfile
    }

    /**
     * 验证并获得Profile
     */
    fun validateAndBuildProfile(): Profile? {
        var verifyError = false
        // A true result from a FormEditView or FormSpinnerView counts as a failure. Once
        // verifyError is set it stays set, and other child views count as passing.
        for (i in 0 until binding.linearLayoutRow1.childCount) {
            val view = binding.linearLayoutRow1.getChildAt(i)
            val editValue = when (view) {
                is FormEditView -> {
                    view.validateInput()
                }

                is FormSpinnerView -> view.validate()
                else -> false
            }
            // 做下校验
            if (!verifyError && editValue) {
                verifyError = true
            }
        }

        val selectResults = binding.formType.selectResult
        // Fewer than two spinner picks also fails and marks the expiry field. The shared message
        // LiveData gets the correction prompt.
        return if (verifyError || selectResults.size < 2) {
            if (selectResults.size < 2) binding.formType.setState(EditViewState.ERROR)
            editViewModel.message.value = getString(R.string.please_correct_errors)
            null
        } else buildProfile(editViewModel.profile)
    }

    companion object {
        /**
         * Intent extra key for the Profile that initView requires.
         */
        const val INTENT_KEY_CREDIT_CARD = "intent_key_credit_card"
        /**
         * Bundle key for the form Profile saved across recreation.
         */
        private const val EDIT_CARD_INSTANCE_STATE = "edit_card_save_key"
    }
}
