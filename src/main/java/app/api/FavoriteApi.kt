/*
 * Sends wish-list requests through ApiServices.wishApi(). Write calls build a small JSONObject and
 * post it with toJsonBody, and the read call passes page arguments. Every method except
 * getFavorites registers with RequestManager; getFavorites takes one combined ApiCallbacks and
 * uses the inherited enqueueRequest instead.
 */
package app.api

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.MyFavoriteItemInfo
import com.pelnelia.android_v2.modules.share.util.MyGson
import app.http.ApiCallbacks
import app.http.ApiCallbacks.ErrorListener
import app.http.ApiCallbacks.SuccessListener
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import org.json.JSONArray
import org.json.JSONObject

class FavoriteApi : BaseRequests() {

    fun addFavorite(requestTag: Any, productId: Int, l: SuccessListener<BaseResponse<Any>>?, e: ErrorListener?) {
        val param = JSONObject()
        param.put("product_id", productId)
        val call = ApiServices.wishApi().addWishProduct(param.toJsonBody())
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun checkFavoriteSkus(requestTag: Any, skuIds: List<Int>, l: SuccessListener<BaseResponse<List<Int>>>?, e: ErrorListener?) {
        val param = JSONObject()
        val gson = MyGson.gsonParser()
        // skuIds [3, 8] become the Gson text "[3,8]" and then {"product_ids":[3,8]}. If conversion
        // throws, the trace is printed and the request is still sent with param as it stands. The
        // catch variable e hides the error listener only inside the catch block, so the ApiRequest
        // below still gets the listener.
        try {
            val skuIdsJson = gson.toJson(skuIds)
            param.put("product_ids", JSONArray(skuIdsJson))
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        val call = ApiServices.wishApi().checkWishProducts(param.toJsonBody())
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }

    fun getFavorites(requestTag: Any, page: Int, pageSize: Int, responseListener: ApiCallbacks<BaseResponse<List<MyFavoriteItemInfo>>>) {
        val call = ApiServices.wishApi().getWishProducts(page, pageSize)
        val r = ApiRequest(call, responseListener)
        enqueueRequest(r, requestTag)
    }

    fun removeFavorite(requestTag: Any, favoriteId: Int?, productId: Int?, l: SuccessListener<BaseResponse<Any>>?, e: ErrorListener?) {
        val param = JSONObject()
        // favoriteId wins when both ids are given, so (7, 3) sends {"id":7}. With both null, an
        // empty object is sent.
        if (favoriteId != null) {
            param.put("id", favoriteId)
        }
        else if (productId != null) {
            param.put("product_id", productId)
        }
        val call = ApiServices.wishApi().removeWishProducts(param.toJsonBody())
        val r = ApiRequest(call, l, e)
        RequestManager.addRequest(r, requestTag)
    }


}
