/*
 * Provides a form screen for adding a new address or editing an existing one. An Address passed in
 * the intent extra "intent_key_address" puts the screen in edit mode, and
 * AddressEditStateViewModel's loadingState records that mode as true, which drives the title and
 * which default-address views are shown. EditAddressViewModel loads the address, runs
 * autocomplete, saves, and signals when the screen should close. The form's contents are written
 * into an Address under the same key when state is saved and put back into the form when state is
 * restored.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.edit

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.address.edit.EditAddressViewModel
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.order.checkout.address.view.AddressInputGroupView
import com.pelnelia.android_v2.modules.share.base.mvvm.kt.BaseActivityKT
import app.ui.binding.AddressFormBinding
import event.BusEvent
import util.ScrollHelper

class AccountEditAddressActivity : BaseActivityKT<AddressFormBinding>() {

    private val addressViewModel: EditAddressViewModel by viewModels()
    /**
     * The loadingState of this model means edit mode, not network progress.
     */
    private val editStateViewModel: AddressEditStateViewModel by viewModels()

    private fun bindObservers() {
        observeViewModel(addressViewModel)
        observeViewModel(editStateViewModel)

        addressViewModel.addressSource.observe(this) { updateAddressView(it) }
        addressViewModel.saveSuccessLiveData.observe(this) { onFinishRequested(it) }
        addressViewModel.autoCompleteSource.observe(this) { onAutoCompleteResult(it) }

        editStateViewModel.loadingState.observe(this) { updateTitle(it) }
    }

    override fun getStatusBarColorRes(): Int? = R.color.surface

    override fun createBinding(): AddressFormBinding = AddressFormBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.include.imageSub.setOnClickListener(::onBackClick)
        // Phrases typed in the form go to the view model, and the suggestions come back through
        // autoCompleteSource into the form.
        val autoCompleteRequestListener = object : AddressInputGroupView.AddressAutoCompleteRequestListener {
            override fun onAutoCompleteRequest(phrase: String) = addressViewModel.autoCompleteAddress(phrase)
        }
        binding.viewGroup.setOnAddressAutoCompleteRequestListener(autoCompleteRequestListener)
        val scrollView = binding.scrollView
        val contentView = binding.root
        ScrollHelper.attach(scrollView, contentView)
        binding.address.setOnClickListener(::onSaveClick)
        binding.addressList.setOnClickListener(::onDeleteClick)
        // Observers are attached after the click listeners are set, so any value that arrives
        // already has a working view.
        bindObservers()
    }

    override fun initData() {
        // A missing extra, or one that is not an Address, yields null and therefore add mode.
        val address = intent.getSerializableExtra("intent_key_address") as? Address
        // The mode is stored before the address is handed on, so updateAddressView already reads
        // the right mode when addressSource emits that address.
        editStateViewModel.setLoading(address != null)
        address?.let(addressViewModel::setAddress)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The snapshot goes straight into the form and not into the view model, so currentAddress
        // is unchanged after recreation.
        val address = savedInstanceState.getSerializable("intent_key_address") as? Address ?: return
        binding.viewGroup.setAddress(address)
    }

    override fun eventArriving(event: BusEvent) {
        // Bus event code 60 closes the screen without setting a result.
        if (event.code == 60)
            finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A new Address captures the form as the user has typed it, including unsaved edits.
        val currentAddress = Address()
        binding.viewGroup.fillAddress(currentAddress)
        outState.putSerializable("intent_key_address", currentAddress)
    }

    /**
     * Event bus delivery must be enabled for eventArriving to be called.
     */
    override fun isEventBusEnabled(): Boolean = true

    /**
     * When no address has been loaded yet, the form is left as it is.
     */
    private fun updateAddressView(address: Address?) {
        if (address == null) return
        binding.viewGroup.setAddress(address)
        // In edit mode the default address shows its default notice; other addresses show the
        // set-as-default button. In add mode both stay hidden.
        if (editStateViewModel.loadingState.value == true) {
            if (address.default == true) {
                binding.titleText.visibility = View.VISIBLE
                binding.addressList.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.GONE
                binding.addressList.visibility = View.VISIBLE
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.addressList.visibility = View.GONE
        }
    }

    private fun onFinishRequested(finish: Boolean?) {
        // A null or false value is ignored, and only true returns RESULT_OK to the caller.
        if (finish != true) return
        setResult(RESULT_OK)
        finish()
    }

    private fun onAutoCompleteResult(addressAutoCompleteResponse: AddressAutoCompleteResponse?) = binding.viewGroup.setCAAddressAutoCompleteInfo(addressAutoCompleteResponse)

    private fun updateTitle(isLoading: Boolean?) {
        if (isLoading == true)
            binding.include.value.setText(getString(R.string.edit_address))
        else {
            binding.include.value.setText(getString(R.string.add_address))
            // Add mode hides both default-address views, whatever the address state is.
            binding.titleText.visibility = View.GONE
            binding.addressList.visibility = View.GONE
        }
    }

    private fun onBackClick(view: View) = finish()

    /**
     * fillAddress copies the form fields into the given Address, and its result is what gets
     * published.
     */
    fun saveAddress(address: Address) = addressViewModel.publishAddress(binding.viewGroup.fillAddress(address))

    private fun onSaveClick(view: View) {
        // An existing address is changed in place; otherwise the save sends a new Address.
        val address = addressViewModel.currentAddress ?: Address()
        // If the input is invalid, the user only sees a message and nothing is sent.
        if (binding.viewGroup.hasInvalidInput())
            addressViewModel.message.value = getString(R.string.address_required_fields)
        else {
            // The fill must happen before saveAddress, because the same Address object is sent and
            // it needs the form's values.
            saveAddress(address)
            addressViewModel.saveAddress(address, false)
        }
    }

    /**
     * Makes the address the default (loadAddressById sends set_default); does nothing when there
     * is no current address or it has no id.
     */
    private fun onDeleteClick(view: View) = addressViewModel.currentAddress?.id?.let { addressViewModel.loadAddressById(it, false) }

    companion object
}
