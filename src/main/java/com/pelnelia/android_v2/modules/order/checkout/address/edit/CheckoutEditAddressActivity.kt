/*
 * Provides the screen for adding a new checkout address or editing an existing one, and saves it
 * once the order summary confirms the change. Saving runs as a chain: the save button validates
 * the form and publishes the filled address to EditAddressViewModel, then asks
 * CheckoutSummaryViewModel to update the order address. When that view model's orderPlacedLiveData
 * fires, the current address is saved with the switch as the default flag. A true save-success
 * event then closes the screen with RESULT_OK. Messages from both view models share one banner at
 * the top of the form.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.edit

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import app.ui.binding.AddressFormBinding3
import paymentdialog.UnsavedChangesDialog
import util.ScrollHelper

class CheckoutEditAddressActivity : BaseCheckoutActivity<AddressFormBinding3>() {

    private val editAddressViewModel: EditAddressViewModel by viewModels()
    private val summaryViewModel: CheckoutSummaryViewModel by viewModels()

    private fun observeViewModels() {
        observeViewModel(editAddressViewModel)
        observeViewModel(summaryViewModel)

        // LiveData.removeObservers(owner) drops every observer this activity holds on message, so
        // the banner handler added next is the only one left for this owner; summaryViewModel's
        // message is handled the same way below.
        editAddressViewModel.message.removeObservers(this)
        editAddressViewModel.message.observe(this) { showSuggestion(it) }
        summaryViewModel.message.removeObservers(this)
        summaryViewModel.message.observe(this) {  showSummarySuggestion(it) }

        editAddressViewModel.addressSource.observe(this) { applyAddress(it) }
        editAddressViewModel.saveSuccessLiveData.observe(this) { finishIfSaved(it) }
        editAddressViewModel.autoCompleteSource.observe(this) { applyAutoCompleteInfo(it) }
        // This step triggers the actual save: saving happens only after the summary view model
        // reports back, not when the button is pressed.
        summaryViewModel.orderPlacedLiveData.observe(this) { saveCurrentAddress(it) }
    }

    override fun initView(bundle: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        binding.layoutMiddle.visibility = View.GONE
        binding.includedHeader.chips_tag_right.visibility = View.INVISIBLE
        binding.includedHeader.chips_tag_left.setOnClickListener { handleBackClick(it) }
        binding.submitButton.setOnClickListener { handleSaveClick(it) }
        binding.addressInput.setOnAddressAutoCompleteRequestListener(object : AddressInputGroupView.AddressAutoCompleteRequestListener {
            override fun onAutoCompleteRequest(text: String) {
                editAddressViewModel.autoCompleteAddress(text)
            }
        })
        ScrollHelper.attach(binding.scrollView, binding.root)
        observeViewModels()
    }

    override fun initData() {

        // An extra that is missing or is not an Address means a new address is being added, so the
        // add title is shown and no address is handed to the view model.
        val intentAddress = intent.getSerializableExtra(PARAM_ADDRESS)
        if (intentAddress == null || intentAddress !is Address) {
            binding.includedHeader.chips_tag.text = getString(R.string.orderCheckout_addNewAddressTitle)
        } else {
            binding.includedHeader.chips_tag.text = getString(R.string.orderCheckout_editAddressTitle)
            editAddressViewModel.setAddress(intentAddress)
        }

        val useBtnText = intent.getStringExtra(PARAM_USE_BTN_TEXT)
        // An empty string is treated like a missing extra, so the button keeps its layout text.
        if (useBtnText != null && useBtnText.isNotEmpty()) {
            binding.submitButton.text = useBtnText
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val address = savedInstanceState.getSerializable(PARAM_ADDRESS) as? Address ?: return
        // Puts back the form contents captured by onSaveInstanceState; a bundle without an Address
        // leaves the form as it is.
        binding.addressInput.setAddress(address)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A fresh Address is filled from the inputs, so the snapshot reflects what is typed rather
        // than the view model's address.
        val address = Address()
        binding.addressInput.fillAddress(address)
        outState.putSerializable(PARAM_ADDRESS, address)
    }

    override fun shouldInterceptBackPress(): Boolean {
        val dialog = UnsavedChangesDialog(this, R.style.UnsavedChangesDialogTheme)
        if (isFinishing) return super.shouldInterceptBackPress()

        dialog.show()
        // The back press is consumed here; the screen closes only if the user confirms discarding
        // in the dialog.
        dialog.showUnsavedError { dialogInterface, _ -> onDiscardConfirmed(dialogInterface) }
        return true
    }

    private fun applyAddress(address: Address?) {
        if (address == null) return
        binding.addressInput.setAddress(address)
    }

    private fun finishIfSaved(isSaved: Boolean?) {
        // A null or false value is ignored, so the screen stays open.
        if (isSaved == true) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun applyAutoCompleteInfo(response: AddressAutoCompleteResponse?) {
        binding.addressInput.setCAAddressAutoCompleteInfo(response)
    }

    private fun handleBackClick(view: View) {
        // Sending the header's back click through the dispatcher gives it the same path as a
        // system back press.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun handleSaveClick(view: View) {
        // With no address in the view model, as when adding a new one, an empty Address is filled
        // from the form instead.
        val address = editAddressViewModel.currentAddress ?: Address()

        if (binding.addressInput.hasInvalidInput()) {
            // The tip is posted through the view model's message, so it appears in the same top
            // banner as server messages.
            editAddressViewModel.message.value = getString(R.string.orderCheckout_fillAllAddressInfoTip)
            return
        }

        submitAddress(address)
        // The order update goes out after the form is published, so saveCurrentAddress later finds
        // the filled address in currentAddress.
        summaryViewModel.updateOrderAddress(address = address)
    }

    private fun onDiscardConfirmed(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        finish()
    }

    private fun submitAddress(address: Address) {
        editAddressViewModel.publishAddress(binding.addressInput.fillAddress(address))
    }

    private fun saveCurrentAddress(isOrderPlaced: Boolean?) {
        // Nothing is saved if no address has been published; optionSwitch decides whether the
        // saved address also becomes the default.
        val address = editAddressViewModel.currentAddress ?: return
        editAddressViewModel.saveAddress(address, binding.optionSwitch.isChecked)
    }
    override fun finish() {
        super.finish()
        // The fade-out runs on every close, whether after a save or a discard.
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun getStatusBarColorRes(): Int = R.color.white
    override fun createBinding() = AddressFormBinding3.inflate(layoutInflater)


    private fun showSuggestion(message: String?) {
        val middleLayout = binding.layoutMiddle

        if (message.isNullOrEmpty()){
            middleLayout.visibility = View.GONE
        }else{
            binding.titleText.text = message
            // The form scrolls to the top so the banner just shown is in view.
            binding.scrollView.scrollTo(0, 0)
            middleLayout.visibility = View.VISIBLE
        }

    }

    private fun showSummarySuggestion(message: String?) {
        val middleLayout = binding.layoutMiddle

        if (message.isNullOrEmpty()){
            middleLayout.visibility = View.GONE
        }else{
            binding.titleText.text = message
            binding.scrollView.scrollTo(0, 0)
            middleLayout.visibility = View.VISIBLE
        }

    }

    companion object {
        private const val PARAM_ADDRESS = "intent_key_address"
        private const val PARAM_USE_BTN_TEXT = "intent_key_use_btn_text"
    }
}
