/*
 * Runs the address book screen's requests through the shared address repository and sets loading
 * to true for as long as a request is in flight. The address list is not held here: getAddresses
 * returns the repository's LiveData, so results reach observers through it and not through these
 * callbacks.
 */
package com.pelnelia.android_v2.modules.main.account.user.address.address_book

import android.app.Application
import androidx.lifecycle.LiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import viewmodel.BaseViewModel

class AddressBookViewModel(application: Application) : BaseViewModel(application) {

    fun loadAddresses() {
        loading.value = true
        // The success callback ignores its response and only clears loading, because the list
        // arrives through addressesLiveData.
        RequestRegistry.addressRepository.fetchAddresses(this, { _: BaseResponse<List<Address>>? ->
            run {
                loading.value = false
            }
        }, { it: Throwable -> createErrorListener().onError(it) })
    }

    fun deleteAddress(addressId: Int) {
        loading.value = true
        RequestRegistry.addressRepository.deleteAddress(this, addressId, { response: BaseResponse<List<Address>>? ->
            run {
                loading.value = false

                val errors = response?.getErrors()

                // Only a response that carries errors replaces message, so a clean delete leaves
                // the last message in place.
                if (errors != null)
                    message.value = errors
            }
        }, createErrorListener())

    }

    fun getAddresses(): LiveData<List<Address>?> {
        return RequestRegistry.addressRepository.addressesLiveData
    }
}
