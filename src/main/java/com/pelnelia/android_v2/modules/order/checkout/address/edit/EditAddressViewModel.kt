/*
 * Holds the address being edited and performs its address lookups and server saves for the edit
 * screen. addressLiveData is the shared state: it is set from the intent, from the published form
 * and from every successful server reply, and currentAddress reads it. saveAddress picks create or
 * update by whether the address has an id. After a successful reply it refreshes the address list
 * and, if asked, makes the address the default before firing saveSuccessLiveData. Auto-complete
 * lookups use one fixed tag, so starting a new lookup or clearing the view model cancels the one
 * still pending.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.edit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.data_layer.network.base.RequestTag
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import app.api.facade.RequestRegistry
import app.http.RequestManager
import app.network.error.ApiException
import viewmodel.SingleLiveEvent
import viewmodel.BaseViewModel
import config.ApiConfig

class EditAddressViewModel(application: Application) : BaseViewModel(application) {

    private val addressLiveData: MutableLiveData<Address> by lazy { MutableLiveData() }

    /**
     * A SingleLiveEvent, so the success signal drives the screen's close as a one-off event rather
     * than a stored state.
     */
    val saveSuccessLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    private val autoCompleteLiveData: SingleLiveEvent<AddressAutoCompleteResponse> by lazy { SingleLiveEvent() }

    val addressSource: LiveData<Address> get() = addressLiveData
    val autoCompleteSource: LiveData<AddressAutoCompleteResponse> get() = autoCompleteLiveData

    fun setAddress(address: Address) {
        addressLiveData.value = address
    }

    fun autoCompleteAddress(text: String) {
        // Only the latest lookup matters, so a pending one is dropped first
        RequestManager.cancelAll(AUTO_COMPLETE_TAG)
        val countryCode = if (ApiConfig.hasCountryCode()) ApiConfig.getCountryCode() else null
        RequestRegistry.addressRepository.autoCompleteAddress(
            AUTO_COMPLETE_TAG,
            text,
            countryCode,
            { onAutoCompleteResponse(it) },
            null
        )
    }

    /**
     * Stays null until setAddress or publishAddress has run, which is how the screen tells a new
     * address from an edit.
     */
    val currentAddress: Address? get() = addressLiveData.getValue()

    fun publishAddress(address: Address) {
        addressLiveData.value = address
    }

    fun saveAddress(address: Address, useAsDefault: Boolean) {
        val addressId = address.id
        // For example, an address opened for editing with id 42 goes to updateAddress, while one
        // typed in from scratch has a null id and is created.
        if (addressId != null) {
            updateAddress(address, useAsDefault)
        } else {
            createAddress(address, useAsDefault)
        }
    }

    fun createAddress(address: Address, useAsDefault: Boolean) {
        loading.value = true
        // Clearing the lookup result passes null to the form's auto-complete info before the save
        // request starts.
        autoCompleteLiveData.value = null
        RequestRegistry.addressRepository.addAddress(
            this,
            address,
            { response -> onCreateResponse(response, useAsDefault) },
            createErrorListener()
        )
    }

    fun updateAddress(address: Address, useAsDefault: Boolean) {
        loading.value = true
        autoCompleteLiveData.value = null
        val addressId = address.getId()
        RequestRegistry.addressRepository.saveAddress(
            this,
            addressId,
            address,
            { response -> onUpdateResponse(response, useAsDefault) },
            createErrorListener()
        )
    }

    private fun onCreateResponse(response: BaseResponse<Address>?, useAsDefault: Boolean) {
        loading.value = false
        if (response == null) {
            // A null response is reported through the usual error listener as a bare ApiException,
            // so the screen handles it like a failed request.
            createErrorListener().onError(ApiException())
            return
        }

        if (response.getErrors() != null) {
            // Server errors are shown but do not stop the flow; if data is also present, the save
            // still counts as successful.
            message.value = response.getErrors()
        }

        val createdAddress = response.data
        if (createdAddress != null) {
            setAddress(createdAddress)
            // The server copy replaces the local address first, so the id used for the default
            // call is the newly assigned one.
            refreshCartState()
            if (useAsDefault) {
                // With the default flag set, the success event waits for the set-default reply
                // instead of firing here.
                loadAddressById(createdAddress.id, true)
            } else {
                saveSuccessLiveData.value = true
            }
        }
    }

    private fun onUpdateResponse(response: BaseResponse<Address>?, useAsDefault: Boolean) {
        loading.value = false
        if (response == null) {
            createErrorListener().onError(ApiException())
            return
        }

        if (response.getErrors() != null) {
            message.value = response.getErrors()
        }

        val updatedAddress = response.data
        if (updatedAddress != null) {
            setAddress(updatedAddress)
            refreshCartState()
            if (useAsDefault) {
                loadAddressById(updatedAddress.id, true)
            } else {
                saveSuccessLiveData.value = true
            }
        }
    }

    /**
     * Makes the address the default; the address the server answers is applied as the refreshed
     * address.
     */
    fun loadAddressById(addressId: Int, notifySuccess: Boolean) {
        loading.value = true
        RequestRegistry.addressRepository.setDefaultAddress(
            this,
            addressId,
            { onAddressRefreshed(it, notifySuccess) },
            createErrorListener()
        )
    }

    private fun refreshCartState() {
        // The address list is fetched with no callbacks, so its result is not handled in this
        // class.
        RequestRegistry.addressRepository.fetchAddresses(MyApp.getContext(), null, null)
    }

    private fun onAddressRefreshed(response: BaseResponse<Address>?, notifySuccess: Boolean) {
        loading.value = false
        val data = response?.data
        val address = data
        if (address != null) {
            setAddress(address)
        }
        // The success event fires whenever notifySuccess is true, whether or not the reply carried
        // an address.
        if (notifySuccess) {
            saveSuccessLiveData.value = true
        }
    }

    private fun onAutoCompleteResponse(response: AddressAutoCompleteResponse?) {
        loading.value = false
        autoCompleteLiveData.value = response
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the tag keeps a late lookup reply from reaching this view model after it is
        // cleared.
        RequestManager.cancelAll(AUTO_COMPLETE_TAG)
    }

    companion object {
        /**
         * The tag sits in the companion object, so every instance shares it, and cancelAll on it
         * reaches lookups started by any of them.
         */
        private val AUTO_COMPLETE_TAG = RequestTag("checkout_auto_complete_address")
    }
}
