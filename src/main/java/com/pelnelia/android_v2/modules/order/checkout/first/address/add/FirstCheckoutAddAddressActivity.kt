/*
 * Runs the address-entry screen of the first checkout step, where the typed fields live in the
 * input group view and are copied into an Address on demand. On commit, input is validated, then
 * the address is published to the address view model and handed to the summary view model. Each
 * orderPlacedLiveData emission from the summary triggers a save that includes the switch state,
 * and a true saveSuccess result opens the next screen and closes this one. Messages from either
 * view model show in a shared hint row, and typed input survives recreation through the
 * saved-state bundle.
 */
package com.pelnelia.android_v2.modules.order.checkout.first.address.add

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.address.edit.EditAddressViewModel
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryViewModel
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseCheckoutActivity
import com.pelnelia.android_v2.modules.share.util.BarUtils
import app.ui.binding.CheckoutAddressBinding
import paymentdialog.UnsavedChangesDialog
import util.ScrollHelper
import app.navigation.IntentNavigator
import app.search.CheckoutSession

class FirstCheckoutAddAddressActivity : BaseCheckoutActivity<CheckoutAddressBinding>() {

    /**
     * Both view models are obtained with viewModels(), so they are tied to this activity and
     * survive configuration changes.
     */
    private val addressViewModel by viewModels<EditAddressViewModel>()
    private val summaryViewModel by viewModels<CheckoutSummaryViewModel>()

    override fun getStatusBarColorRes(): Int? = null

    override fun createBinding(): CheckoutAddressBinding = CheckoutAddressBinding.inflate(layoutInflater)

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Reads the same key that onSaveInstanceState writes, and leaves the fields untouched when
        // nothing was saved.
        val address = (savedInstanceState.getSerializable("intent_key_address") as? Address)
            ?: return
        binding.vCheckoutAddressInputGroup.setAddress(address)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A fresh Address filled from the input group captures what is currently typed, not
        // addressViewModel.currentAddress.
        val address = Address()
        binding.vCheckoutAddressInputGroup.fillAddress(address)
        outState.putSerializable("intent_key_address", address)
        super.onSaveInstanceState(outState)
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        bindTitleView(binding.vTitle, binding.indicationLine)

        setTitleStep(1)
        setTitle(getString(R.string.css_address_title))
        // The hint row stays hidden until one of the message observers receives a non-empty text.
        binding.llItems.visibility = View.GONE
        binding.btnCommit.setOnClickListener(::onSaveClicked)
        binding.scroller.setOnScrollChangeListener(
            View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onContentScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        // Typed text goes to autoCompleteAddress, and the results return through
        // autoCompleteSource into the same input group.
        binding.vCheckoutAddressInputGroup.setOnAddressAutoCompleteRequestListener(object :
            AddressInputGroupView.AddressAutoCompleteRequestListener {
            override fun onAutoCompleteRequest(text: String) {
                addressViewModel.autoCompleteAddress(text)
            }
        })

        ScrollHelper.attach(binding.scroller, binding.root)
        observeViewModels()
    }

    private fun observeViewModels() {
        observeViewModel(addressViewModel)
        observeViewModel(summaryViewModel)

        // Each emitted status bar height is passed to applyStatusBarInset, which lays out the
        // title area below it.
        statusBarColorLiveData.observe(this, ::applyStatusBarInset)

        // Drop any earlier message observers of this screen before observing again.
        addressViewModel.message.removeObservers(this)
        addressViewModel.message.observe(this, ::showAddressError)
        summaryViewModel.message.removeObservers(this)
        summaryViewModel.message.observe(this, ::showSummaryError)
        addressViewModel.addressSource.observe(this, ::applyAddress)
        addressViewModel.saveSuccessLiveData.observe(this, ::finishOnSuccess)
        summaryViewModel.orderPlacedLiveData.observe(this, ::saveAddress)
        addressViewModel.autoCompleteSource.observe(this, ::applyAutoCompleteResponse)
    }

    private fun showAddressError(message: String?) {
        // A null or empty message hides the row; otherwise the row shows the text and the scroller
        // jumps to the top so the hint is visible.
        val hasMessage = !message.isNullOrEmpty()
        binding.llItems.visibility = if (hasMessage) View.VISIBLE else View.GONE
        if (hasMessage) {
            binding.tvSaveTip.text = message
            binding.scroller.scrollTo(0, 0)
        }
    }

    private fun showSummaryError(message: String?) {
        // Writes to the same row as showAddressError, so the latest message from either view model
        // replaces the other.
        val hasMessage = !message.isNullOrEmpty()
        binding.llItems.visibility = if (hasMessage) View.VISIBLE else View.GONE
        if (hasMessage) {
            binding.tvSaveTip.text = message
            binding.scroller.scrollTo(0, 0)
        }
    }

    private fun applyStatusBarInset(height: Int) {
        val dimenTop = resources.getDimension(R.dimen.dimen_5dp).toInt()
        BarUtils.setStatusBarDrawableHolder(
            this,
            R.drawable.f_01,
            dimenTop,
            height,
            binding.root,
            binding.vTitle,
            false
        )
    }

    private fun applyAddress(address: Address?) {
        // A null emission leaves the current input unchanged.
        if (address == null) return
        binding.vCheckoutAddressInputGroup.setAddress(address)
    }

    /**
     * Once the summary reports back, saves the current address together with
     * the state of the "save address" switch.
     */
    private fun saveAddress(orderPlaced: Boolean?) {
        // Nothing is saved without a currentAddress; the switch is read when the summary emits,
        // not when commit was tapped.
        val address = addressViewModel.currentAddress ?: return
        addressViewModel.saveAddress(address, binding.switchSSetDefault.isChecked)
    }

    private fun finishOnSuccess(success: Boolean?) {
        // Only true moves on; false or null keep the user on this screen.
        if (success == true) {
            // Hands 2 to navigateCheckout (this screen set step 1), then finishes so back
            // navigation does not return here.
            IntentNavigator(this).navigateCheckout(2)
            finish()
        }
    }

    private fun applyAutoCompleteResponse(response: AddressAutoCompleteResponse?) {
        binding.vCheckoutAddressInputGroup.setCAAddressAutoCompleteInfo(response)
    }

    private fun onContentScrolled(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        updateTitlePosition()
    }

    private fun onSaveClicked(view: View) {
        // Without a current address a blank one is used, which fillAddress then populates from the
        // typed fields.
        val address = addressViewModel.currentAddress ?: Address()

        // Invalid input is routed through message, so the same observer shows the hint row and
        // scrolls to the top; no order is placed.
        if (binding.vCheckoutAddressInputGroup.hasInvalidInput()) {
            addressViewModel.message.value = getString(R.string.rename_address_invalid_input_tips)
            return
        }

        // The address is published first, and the same object is then passed to
        // updateOrderAddress.
        submitAddress(address)
        summaryViewModel.updateOrderAddress(address = address)
    }

    private fun submitAddress(address: Address) {
        // fillAddress writes the input fields into address, and its return value is what gets
        // published.
        addressViewModel.publishAddress(binding.vCheckoutAddressInputGroup.fillAddress(address))
    }

    override fun shouldInterceptBackPress(): Boolean {
        // A new dialog is built on every back press.
        val unsavedDialog = UnsavedChangesDialog(this, R.style.f_01_dialog)
        // While the activity is already finishing, the decision falls to the base class.
        if (!isFinishing) {
            unsavedDialog.show()
            unsavedDialog.showUnsavedError { dialogInterface, _ ->
                CheckoutSession.clearCheckout()
                dialogInterface.dismiss()
                finish()
            }
            // Returning true consumes the back press, leaving the dialog to decide whether to
            // leave.
            return true
        }
        return super.shouldInterceptBackPress()
    }

}
