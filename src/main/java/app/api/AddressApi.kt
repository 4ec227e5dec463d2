/*
 * Queues shipping-address calls: add, update, delete, list, set default and street-name
 * autocomplete. Each method gets its call from ApiServices.addressApi() and wraps it in an
 * ApiRequest with the caller's listeners. It then passes the request to RequestManager.addRequest
 * with the requestTag, rather than to the inherited enqueueRequest. Add and update share one body
 * shape: the address serialized as SendAPIAddress and nested under "address". The other calls send
 * only an id or query text.
 */
package app.api

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.SendAPIAddress
import com.pelnelia.android_v2.modules.order.checkout.address.model.AddressAutoCompleteResponse
import com.pelnelia.android_v2.modules.share.util.MyGson

import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no state, and each call stands alone.
 */
class AddressApiRequest : BaseRequests() {

    /**
     * Add a new shipping address
     *
     * @param requestTag
     * @param address
     * @param responseListener
     * @param errorListener
     */
    fun addAddress(
        requestTag: Any,
        address: Address,
        responseListener: SuccessListener<BaseResponse<Address>>,
        errorListener: ErrorListener?,
    ) {

        val body = JSONObject()

        try {
            // Gson is given SendAPIAddress as the type, so it serializes with that type's adapter
            // rather than one chosen from the Address instance.
            val json =
                MyGson.gsonParser().toJson(address, SendAPIAddress::class.java)
            if (json != null) {
                body.put(
                    "address",
                    JSONObject(json)
                )
            }
        } catch (e: JSONException) {
            // If the Gson text is not a JSON object, JSONObject throws; the error is logged and a
            // {} body is still sent.
            e.printStackTrace()
        }


        val service = ApiServices.addressApi()
        val request =
            ApiRequest(
                service.addAddress(toJsonBody(body)),
                responseListener, errorListener
            )
        RequestManager.addRequest(
            request,
            requestTag
        )
    }

    /**
     * Delete a shipping address; the answer holds the remaining list
     *
     * @param requestTag
     * @param responseListener
     * @param errorListener
     */
    fun deleteAddress(
        requestTag: Any,
        addressId: Int,
        responseListener: SuccessListener<BaseResponse<List<Address>>>,
        errorListener: ErrorListener?,
    ) {
        // Only the id is sent, and the success listener receives the list of addresses that
        // remain.
        val service = ApiServices.addressApi()
        val request =
            ApiRequest(
                service.deleteAddress(addressId),
                responseListener, errorListener
            )
        RequestManager.addRequest(
            request,
            requestTag
        )
    }

    /**
     * 地址联想功能
     * @param text
     * @param country
     */
    fun autoCompleteAddress(
        requestTag: Any,
        text: String,
        country: String?,
        responseListener: SuccessListener<AddressAutoCompleteResponse>,
        errorListener: ErrorListener?,
    ) {
        // text and the nullable country go to the search call unchanged; a null country is passed
        // through as null.
        val service = ApiServices.addressApi()
        val request =
            ApiRequest(
                service.searchStreetName(text, country),
                responseListener, errorListener
            )
        RequestManager.addRequest(
            request,
            requestTag
        )
    }

    /**
     * get address list
     *
     * @param requestTag
     * @param responseListener
     * @param errorListener
     */
    fun getAddressList(
        requestTag: Any,
        responseListener: SuccessListener<BaseResponse<List<Address>>>,
        errorListener: ErrorListener?,
    ) {
        val service = ApiServices.addressApi()
        val request =
            ApiRequest(
                service.getAddresses(),
                responseListener, errorListener
            )
        RequestManager.addRequest(
            request,
            requestTag
        )
    }

    /**
     * Update an existing address
     *
     * @param requestTag
     * @param addressId
     * @param address
     * @param responseListener
     * @param errorListener
     */
    fun updateAddress(
        requestTag: Any,
        addressId: Int,
        address: Address,
        responseListener: SuccessListener<BaseResponse<Address>>,
        errorListener: ErrorListener?,
    ) {
        val body = JSONObject()

        try {
            // This builds the same "address" body as addAddress, while addressId goes separately
            // to the service call.
            val json =
                MyGson.gsonParser().toJson(address, SendAPIAddress::class.java)
            if (json != null) {
                body.put(
                    "address",
                    JSONObject(json)
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val service = ApiServices.addressApi()
        val request =
            ApiRequest(
                service.updateAddress(addressId, toJsonBody(body)),
                responseListener, errorListener
            )
        RequestManager.addRequest(
            request,
            requestTag
        )
    }

    /**
     *
     * @param requestTag
     * @param addressId
     * @param responseListener
     * @param errorListener
     */
    fun setDefaultAddress(
        requestTag: Any,
        addressId: Int,
        responseListener: SuccessListener<BaseResponse<Address>>,
        errorListener: ErrorListener?,
    ) {
        // No body is built; only addressId is sent, and the listener gets a single Address back.
        val service = ApiServices.addressApi()
        val request =
            ApiRequest(
                service.setDefaultAddress(addressId),
                responseListener, errorListener
            )
        RequestManager.addRequest(
            request,
            requestTag
        )
    }
}
