/*
 * Keeps a local copy of the user's address list and publishes it through LiveData, while
 * forwarding each address call to one request object. Only fetchAddresses and deleteAddress take a
 * list from the response and pass it to setAddresses, which replaces the cached contents and
 * pushes that list to observers. Set-default, save, add and autocomplete forward their callbacks
 * untouched, so the cache keeps its old contents until the next fetch or delete. LiveData values
 * are set with the value setter, which requires the main thread, so the request callbacks must
 * arrive there. release empties the cache and sets both LiveData values to null.
 */
package app.api.facade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AddressApiRequest
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.network.error.ApiException
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse

class AddressApi : Releasable {

    private val api = AddressApiRequest()

    /**
     * Null before the first list arrives and after release; otherwise it holds the same list
     * object as addresses.
     */
    private val addressesData = MutableLiveData<List<Address>?>()
    /**
     * Set to true when a fetch starts and to false on either callback, so it stays true only while
     * a request is pending.
     */
    private val loadingState = MutableLiveData<Boolean?>()

    /**
     * Backing store for the cache. setAddresses publishes this same mutable object rather than a
     * copy, so anything that holds the LiveData value sees it cleared and refilled by later
     * updates.
     */
    private val addresses = mutableListOf<Address>()

    val addressesLiveData: LiveData<List<Address>?> get() = addressesData

    /**
     * A read-only view of the mutable cache, not a snapshot. It is empty before any successful
     * fetch or delete, and again after release.
     */
    val cachedAddresses: List<Address> get() = addresses

    /**
     * Clears the list before nulling the LiveData, so observers that still hold the earlier value
     * see it empty.
     */
    override fun release() {
        addresses.clear()
        addressesData.value = null
        loadingState.value = null
    }

    /**
     * Deletes the address; the server answers with the remaining list.
     */
    fun deleteAddress(
        requestTag: Any,
        addressId: Int,
        responseListener: SuccessListener<BaseResponse<List<Address>>>,
        errorListener: ErrorListener?
    ) {
        // The cache is replaced before responseListener runs, so the listener already reads the
        // new list from cachedAddresses. A null response or null data leaves the cache unchanged,
        // but the listener is still called with that value.
        api.deleteAddress(requestTag, addressId, {
            it?.data?.let { items -> setAddresses(items) }
            responseListener.onSuccess(it)
        }, errorListener)
    }

    fun setDefaultAddress(
        requestTag: Any,
        addressId: Int,
        responseListener: SuccessListener<BaseResponse<Address>>,
        errorListener: ErrorListener?
    ) {
        // The response holds a single Address, so the cached list and its default flag stay as
        // they were until the list is fetched again.
        api.setDefaultAddress(requestTag, addressId, responseListener, errorListener)
    }

    fun saveAddress(
        requestTag: Any,
        addressId: Int,
        address: Address,
        responseListener: SuccessListener<BaseResponse<Address>>,
        errorListener: ErrorListener?
    ) {
        // Forwards addressId and address unchanged; the cached list is not updated with the saved
        // entry.
        api.updateAddress(requestTag, addressId, address, responseListener, errorListener)
    }

    fun addAddress(
        requestTag: Any,
        address: Address,
        responseListener: SuccessListener<BaseResponse<Address>>,
        errorListener: ErrorListener?
    ) {
        // The new address is not added to the cache; only a later fetch or delete will include it.
        api.addAddress(requestTag, address, responseListener, errorListener)
    }

    fun autoCompleteAddress(
        requestTag: Any,
        text: String,
        country: String?,
        responseListener: SuccessListener<AddressAutoCompleteResponse>,
        errorListener: ErrorListener?
    ) {
        api.autoCompleteAddress(requestTag, text, country, responseListener, errorListener)
    }

    fun fetchAddresses(
        requestTag: Any,
        listener: SuccessListener<BaseResponse<List<Address>>>?,
        errorListener: ErrorListener?
    ) {
        // When the user is not logged in, this returns without calling either listener and without
        // changing the loading state.
        if (!RequestRegistry.profileRepository.isLoggedIn) return

        loadingState.value = true
        api.getAddressList(requestTag, {
            loadingState.value = false
            // A non-null but empty list counts as success and clears the cache. A null response or
            // null data is reported as a new ApiException instead, and the cache is left
            // unchanged.
            val items = it?.data
            if (items != null) {
                setAddresses(items)
                listener?.onSuccess(it)
            } else {
                errorListener?.onError(ApiException())
            }
        }, {
            // A request failure also resets the loading flag before the error is passed on, so the
            // flag cannot stay true.
            loadingState.value = false
            errorListener?.onError(it)
        })
    }

    /**
     * Replaces the cache with the given items. For example, a cache of [A, B] becomes [C] after
     * setAddresses([C]). Because the items are copied in, later changes to the caller's list do
     * not reach the cache.
     */
    fun setAddresses(items: List<Address>) {
        addresses.clear()
        addresses.addAll(items.toMutableList())
        addressesData.value = addresses
    }
}
