/*
 * Screen where the user types in or scans a credit card and submits it against the current
 * checkout order. initView wires the toolbar, the scanner launcher, the submit button and address
 * autocomplete, then subscribes to both view models. initData sets the button label and fetches
 * the Rucaptcha switch. On submit, the card is validated, may take the order's shipping address as
 * its billing address, and goes to AddCreditCardViewModel.verifyCard. Replies come back as
 * LiveData: success finishes with RESULT_OK, failures fill the banner and the field errors, and
 * the switch toggles the verify-code field. The card entered so far is kept in the saved-state
 * Bundle across recreation.
 */
package com.pelnelia.android_v2.modules.order.checkout.payment.add_card

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.checkout.address.edit.EditAddressViewModel
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardVerifyResultInfo
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.AlertDialogUtil
import com.pelnelia.android_v2.modules.share.util.BarUtils
import com.pelnelia.android_v2.modules.share.util.Tools
import app.ui.binding.CreditCardPaymentBinding
import io.card.payment.CreditCard
import util.ScrollHelper
import app.navigation.IntentNavigator
import paymentdialog.UnsavedChangesDialog
import app.search.CheckoutSession

class CheckoutAddCreditCardActivity : BaseCheckoutActivity<CreditCardPaymentBinding>() {
    private val addCardViewModel: AddCreditCardViewModel by viewModels()
    private val addressViewModel: EditAddressViewModel by viewModels()
    /**
     * Assigned in initView. launchScanner called before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var scanCardRoute: IntentNavigator

    private fun observeViewModels() {
        observeViewModel(addCardViewModel)
        observeViewModel(addressViewModel)
        // Any observer left on message is dropped first, so a repeated setup leaves only this one
        // updating the error banner.
        addCardViewModel.message.removeObservers(this)
        addCardViewModel.message.observe(this) { value -> updateErrorMessage(value) }
        // Any emitted value finishes the screen with RESULT_OK; the view model only ever sets
        // true.
        addCardViewModel.verifySuccess.observe(this) { result ->
            setResult(Activity.RESULT_OK)
            finish()
        }
        addCardViewModel.saveNextPayment.observe(this) { enable -> applySaveNextPayment(enable) }
        addressViewModel.autoCompleteSource.observe(this) { data -> applyAddressAutoComplete(data) }
        addCardViewModel.verifyResult.observe(this) { info -> showVerifyResult(info) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        binding.contentBinding.chips_tag_right.visibility = View.INVISIBLE
        binding.contentBinding.chips_tag_left.setOnClickListener({ v ->
            onBackPressedDispatcher.onBackPressed()
        })
        binding.contentBinding.chips_tag.setText(R.string.title_credit_card_pay)
        binding.creditCardGroupView.setViewType(1)
        // Reads the card.io scan extra from the returned intent. A null result, a missing extra or
        // a parcelable of another type leaves the form unchanged.
        scanCardRoute = IntentNavigator(this) { result ->
            if (result != null) {
                val data = result.data
                if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                    val scanResult = data.getParcelableExtra<Parcelable>("io.card.payment.scanResult")
                    if (scanResult is CreditCard) {
                        binding.creditCardGroupView.setScanResult(scanResult)
                    }
                }
            }
        }

        // The scan button goes through the permission check instead of opening the scanner
        // directly.
        binding.creditCardGroupView.setScanCardBtnOnClickListener({ v -> this.requestCameraPermission() })

        binding.actionButton.setOnClickListener({ v ->
            val profile = binding.creditCardGroupView.getValidatedCardInfo()
            // A null profile means the form failed validation, so the banner shows card_invalid
            // and no request is sent.
            if (profile == null) {
                addCardViewModel.message.setValue(getString(R.string.card_invalid))
                return@setOnClickListener
            }

            // With "same as shipping" on, the billing address is replaced only if the session
            // holds an order that has a shipping address. Otherwise the typed billing address is
            // kept.
            if (binding.creditCardGroupView.getSameAsShippingAddressEnable()) {
                val order = CheckoutSession.orderLiveData.value as Order?
                val address = if (order == null) null else order.shippingAddress
                if (address != null) {
                    profile.billingAddress = address
                }
            }

            // Without an order id in the session, the click does nothing.
            val orderId: Number? = CheckoutSession.getOrderId()
            if (orderId != null) {
                // Ticking save-next-payment sends CREATE. Leaving it off sends VERIFY, which also
                // stores the card in CheckoutSession on success.
                addCardViewModel.verifyCard(
                    orderId.toInt(),
                    !binding.creditCardGroupView.getSaveNextPaymentEnable(),
                    profile,
                    profile.billingAddress,
                    binding.creditCardGroupView.getVerifyCode()
                )
            }
        })
        binding.creditCardGroupView.setOnAddressAutoCompleteRequestListener(object :
            AddressInputGroupView.AddressAutoCompleteRequestListener {
            override fun onAutoCompleteRequest(text: String) {
                addressViewModel.autoCompleteAddress(text)
            }
        })
        ScrollHelper.attach(binding.scrollView, binding.root)
        observeViewModels()
    }

    private fun showVerifyResult(info: CreditCardVerifyResultInfo?) {
        if (info == null) {
            return
        }
        binding.creditCardGroupView.showVerifyErrors(info)
    }

    private fun updateErrorMessage(message: String?) {
        // null or "" hides the banner. Any other text is shown, and the scroll view jumps to the
        // top so the message is visible.
        val isVisible = !message.isNullOrEmpty()
        if (isVisible) {
            binding.messageText.text = message
            binding.scrollView.scrollTo(0, 0)
        }
        binding.centerLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun applySaveNextPayment(enabled: Boolean) {
        // A true checkout flag from the switch shows the verify-code field, and false hides it.
        binding.creditCardGroupView.setVerifyCodeVisible(enabled)
    }

    private fun applyAddressAutoComplete(data: AddressAutoCompleteResponse?) {
        binding.creditCardGroupView.setAddressAutoCompleteInfo(data)
    }

    override fun initData() {
        val title: String? = intent.getStringExtra(KEY_BUTTON)
        if (!title.isNullOrEmpty()) {
            binding.actionButton.text = title
        }
        // Asks for the switch at startup so the verify-code field reflects it before the first
        // submit.
        addCardViewModel.fetchRucaptchaSwitch()
    }

    override fun getStatusBarColorRes(): Int? {
        return R.color.white
    }

    override fun createBinding(): CreditCardPaymentBinding {
        return CreditCardPaymentBinding.inflate(layoutInflater)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The camera helper ignores request codes other than its own, so forwarding every result
        // here is harmless.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handleCameraPermissionResult(requestCode, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Only the app's model CreditCard, not the scanner's class of the same name, passes this
        // check. A missing or different value returns before super runs.
        val cardInfo = savedInstanceState.getSerializable(KEY_CREDIT_CARD_SAVE)
        if (cardInfo !is com.pelnelia.android_v2.model.CreditCard) {
            return
        }

        super.onRestoreInstanceState(savedInstanceState)
        binding.creditCardGroupView.setInputCardInfo(cardInfo)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under the same key in onRestoreInstanceState.
        outState.putSerializable(KEY_CREDIT_CARD_SAVE, binding.creditCardGroupView.getInputCardInfo())
    }

    override fun shouldInterceptBackPress(): Boolean {
        val dialog = UnsavedChangesDialog(this, R.style.Base_Theme_MyCustomDialog)
        // While the activity is not finishing, every back press is consumed. The unsaved-changes
        // dialog opens, and only its confirm action dismisses it and finishes the screen.
        if (!isFinishing) {
            dialog.show()
            dialog.showUnsavedError({ dialog, id ->
                dialog.dismiss()
                finish()
            })
            return true
        }
        return super.shouldInterceptBackPress()
    }

    fun showTipDialog() {
        AlertDialogUtil.tipDialog(this, null, getString(R.string.camera_permission_tip_permission_open_text), null)
    }

    fun launchScanner() {
        scanCardRoute.openCardScanner()
    }

    fun showCameraPermissionDeniedDialog() {
        // The confirm button dismisses the dialog and opens the app's detail settings through
        // Tools. The other button only dismisses.
        AlertDialogUtil.displayDisenableCancelSureAndCancelBtnDialog(this, getString(R.string.camera_permission_tip_title), getString(R.string.text_go_to_settings), null, null, { dialog, id ->
            dialog.dismiss()
            Tools.getAppDetailSettingIntent(this)
        }, { dialog, id -> dialog.dismiss() })
    }

    companion object {
        /**
         * Public so callers can pass a custom label for the submit button. initData applies it
         * only when the value is non-empty.
         */
        const val KEY_BUTTON: String = "intent_key_use_btn_text"
        private val KEY_CREDIT_CARD_SAVE: String = "card_save_key"
    }
}
