/*
 * Reads and redeems the account's points through ApiServices.spointApi(). Each call is wrapped
 * with its required success and error listeners in an ApiRequest and registered with
 * RequestManager under requestTag. The three redeem methods all post to the same redeemSpoints
 * call and differ only in the top-level key and contents of the JSON body they build. The rules
 * and redemption results arrive as RedeemSpointInfo directly, not wrapped in BaseResponse, while
 * history and balance come inside BaseResponse.
 */
package app.api

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.account.spoint.model.SpointBalanceInfo
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.RedeemSpointInfo
import com.pelnelia.android_v2.modules.main.account.spoint.store_credit.CreditHistoriesInfo
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import org.json.JSONException
import org.json.JSONObject

class SpointApi : BaseRequests() {


    fun getCreditHistories(requestTag: Any, perPage: Int, responseListener: SuccessListener<BaseResponse<CreditHistoriesInfo>>, errorListener: ErrorListener) {
        val call = ApiServices.spointApi().getCreditHistories(perPage)
        val r = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(r, requestTag)
    }


    fun getSpointBalance(requestTag: Any, perPage: Int, responseListener: SuccessListener<BaseResponse<SpointBalanceInfo>>, errorListener: ErrorListener) {
        // The balance request also takes perPage, which is passed unchanged.
        val call = ApiServices.spointApi().getSpointBalance(perPage)
        val r = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(r, requestTag)
    }


    fun getRedeemOptions(requestTag: Any, responseListener: SuccessListener<RedeemSpointInfo>, errorListener: ErrorListener) {
        // getRedeemOptions reads the rules call, and its result type is the same RedeemSpointInfo
        // that the redeem methods return.
        val call = ApiServices.spointApi().getSpointRules()
        val r = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(r, requestTag)
    }


    fun redeemGiftCard(requestTag: Any, email: String, id: Int, responseListener: SuccessListener<RedeemSpointInfo>, errorListener: ErrorListener) {
        val param = JSONObject()
        // id is sent as a string, so id 12 gives
        // {"gift_card_order":{"gift_card_id":"12","email":…}}. The inner object is attached to
        // param last, so a failure before that leaves param empty.
        try {
            val json = JSONObject()
            json.put("gift_card_id", id.toString())
            json.put("email", email)
            param.put("gift_card_order", json)
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }
        val call = ApiServices.spointApi().redeemSpoints(param.toJsonBody())
        val r = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(r, requestTag)
    }


    fun redeemGiftProduct(requestTag: Any, productId: Long, quantity: Int, responseListener: SuccessListener<RedeemSpointInfo>, errorListener: ErrorListener) {
        val param = JSONObject()
        val json = JSONObject()
        // Unlike the gift card body, id and quantity stay numeric: productId 40 with quantity 2
        // gives {"gift_product":{"id":40,"quantity":2}}.
        try {
            json.put("id", productId)
            json.put("quantity", quantity)
            param.put("gift_product", json)
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }
        val call = ApiServices.spointApi().redeemSpoints(param.toJsonBody())
        val r = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(r, requestTag)
    }


    fun redeemStoreCredit(requestTag: Any, amount: Int, responseListener: SuccessListener<RedeemSpointInfo>, errorListener: ErrorListener) {
        val param = JSONObject()
        try {
            // amount is sent as text, so 50 becomes {"store_credit":"50"}.
            param.put("store_credit", amount.toString())
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }
        val call = ApiServices.spointApi().redeemSpoints(param.toJsonBody())
        val r = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(r, requestTag)
    }
}
