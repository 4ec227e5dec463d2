/*
 * Credit-card requests on the creditCardApi service. Each method wraps one service call in an
 * ApiRequest with the caller's listeners and enqueues it under the given tag. Adding and updating
 * a card first build a JSON body with toBillingJson, which nests the serialized address and
 * profile. The other calls pass only a card id or nothing.
 */
package app.api

import app.http.ApiCallbacks
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Profile
import com.pelnelia.android_v2.model.SendAPIAddress
import com.pelnelia.android_v2.model.SendAPIProfile
import com.pelnelia.android_v2.modules.share.util.MyGson
import org.json.JSONObject

class BillingRequests : BaseRequests() {
    fun addCreditCard(
        requestTag: Any,
        address: Address, profile: Profile,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CreditCard>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        val body = toBillingJson(address, profile)
        ApiRequest(
            ApiServices.creditCardApi()
                .addCreditCard(body.toJsonBody()),
            listener,
            errorListener
        ).enqueueRequest(requestTag)
    }

    fun setDefaultCreditCard(
        requestTag: Any, cardId: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<CreditCard>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Enqueues through RequestManager.addRequest directly, which is all that enqueueRequest
        // does, so the effect is the same as in the sibling methods.
        RequestManager.addRequest(
            ApiRequest(
                ApiServices.creditCardApi()
                    .setDefaultCreditCard(cardId),
                responseListener,
                errorListener
            ),
            requestTag
        )
    }

    fun deleteCreditCard(
        requestTag: Any,
        cardId: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<List<CreditCard>>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        ApiRequest(
            ApiServices.creditCardApi()
                .deleteCreditCard(cardId), listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun fetchCreditCards(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<List<CreditCard>>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        ApiRequest(
            ApiServices.creditCardApi()
                .getCreditCards(),
            listener,
            errorListener
        ).enqueueRequest(requestTag)
    }

    fun updateCreditCard(
        requestTag: Any,
        cardId: Int, address: Address, profile: Profile,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<CreditCard>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Builds the same body as addCreditCard. The card to change is named by cardId in the
        // service call, not in the JSON.
        val body = toBillingJson(address, profile)
        ApiRequest(
            ApiServices.creditCardApi()
                .updateCreditCard(cardId, body.toJsonBody()),
            responseListener,
            errorListener
        ).enqueueRequest(requestTag)
    }

    /**
     * Builds {"billing_address": {...}, "profile": {...}}. Each argument is serialized through
     * MyGson as SendAPIAddress and SendAPIProfile, and the text is reparsed into a JSONObject so
     * it nests as an object rather than as a string.
     */
    fun toBillingJson(address: Address?, profile: Profile?): JSONObject {
        val body = JSONObject()
        val gson: MyGson = MyGson.gsonParser()
        try {
            val addressJson: String = gson.toJson(address, SendAPIAddress::class.java)
            val profileJson: String = gson.toJson(profile, SendAPIProfile::class.java)
            val addressObject = JSONObject(addressJson)
            val profileObject = JSONObject(profileJson)
            // All four conversions run before either put. So if serializing or parsing throws, the
            // catch prints the trace, and an empty object is returned and sent.
            body.put("billing_address", addressObject)
            body.put("profile", profileObject)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        return body
    }
}
