/*
 * Drives the choose-address screen from the shared address repository in RequestRegistry.
 * addressList exposes that repository's LiveData directly, loadAddresses asks it to fetch again,
 * and setDefaultAddress sends one address id to be made the default. Both requests pass this view
 * model, and their success callbacks turn the refreshing or loading flag back off. After a
 * successful default change, the chosen address is posted through selectedAddressEvent.
 */
package com.pelnelia.android_v2.modules.order.checkout.address.choose

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class ChooseAddressViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created lazily by createSelectedAddress, so every read of selectedAddressEvent returns the
     * same instance.
     */
    private val selectedAddress = lazy(::createSelectedAddress)
    val addressList: LiveData<List<Address>?>
        get() = RequestRegistry.addressRepository.addressesLiveData

    val selectedAddressEvent: MutableLiveData<Address>
        get() = selectedAddress.value

    fun loadAddresses() {
        // The refresh indicator shows only when nothing is cached yet (null or empty), so a list
        // already on screen reloads without it.
        if (RequestRegistry.addressRepository.addressesLiveData
                .value == null || RequestRegistry.addressRepository.addressesLiveData
                .value!!.isEmpty()
        ) {
            refreshing.value = true
        }
        // The toast is turned off for load errors, while setDefaultAddress uses the default error
        // listener.
        RequestRegistry.addressRepository.fetchAddresses(
            this,
            { response -> onAddressesLoaded(this, response) },
            createErrorListener(showToast = false)
        )
    }

    fun setDefaultAddress(currentAddress: Address) {
        loading.value = true
        RequestRegistry.addressRepository.setDefaultAddress(
            this,
            currentAddress.id.toInt(),
            { response ->
                onDefaultAddressSet(
                    this,
                    currentAddress,
                    response
                )
            },
            createErrorListener()
        )
    }

    companion object {
        @JvmStatic
        fun createSelectedAddress(): SingleLiveEvent<Address> =
            SingleLiveEvent()

        @JvmStatic
        fun onAddressesLoaded(viewModel: ChooseAddressViewModel, response: BaseResponse<List<Address>>?) {
            // The response is not read here, because new addresses reach observers through the
            // repository's LiveData.
            viewModel.refreshing.value = false
        }

        @JvmStatic
        fun onDefaultAddressSet(
            viewModel: ChooseAddressViewModel,
            currentAddress: Address,
            response: BaseResponse<Address>?
        ) {
            viewModel.loading.value = false
            // This is set only on success and after loading is cleared, so observers see the flag
            // off when the address arrives.
            viewModel.selectedAddressEvent.value = currentAddress
        }
    }
}
