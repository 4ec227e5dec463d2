/*
 * Shopping-cart requests on the cartApi service. Each method builds an ApiRequest typed to the
 * response it expects, mostly BaseResponse<CartInfo>, and enqueues it under the caller's tag.
 * Methods that change the cart first assemble a small JSONObject body and send it through
 * toJsonBody. JSON errors while building a body are printed and the request still goes out, except
 * in estimateShipping, which rethrows.
 */
package app.api

import app.http.ApiCallbacks
import app.http.ApiRequest
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.main.cart.similar_product.FindSimilarProductListInfo
import org.json.JSONException
import org.json.JSONObject

class CartRequests : BaseRequests() {

    fun fetchCart(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Reads the current cart as BaseResponse<CartInfo>. fetchCartTotals further down makes
        // this identical getCart call.
        ApiRequest<BaseResponse<CartInfo>>(
            ApiServices.cartApi().getCart(),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun removeCoupon(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        ApiRequest<BaseResponse<CartInfo>>(
            ApiServices.cartApi().removeCoupon(),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }


    fun addToCart(
        requestTag: Any, productId: Int, qty: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        val body = JSONObject()
        try {
            // Ids and quantities are sent as JSON strings. For example, productId 42 and qty 3
            // give {"product_id":"42","quantity":"3"}.
            body.put("product_id", productId.toString() + "")
            body.put("quantity", qty.toString() + "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // body.toJsonBody() resolves to the BaseRequests extension, which sends the object's text
        // with a UTF-8 JSON media type.
        ApiRequest<BaseResponse<CartInfo>>(
            ApiServices.cartApi().addToCart(
                body.toJsonBody()
            ),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun fetchCartSummary(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Issues the cartApi removeOutOfStockItems call and reads its result as
        // BaseResponse<CartInfo>.
        ApiRequest<BaseResponse<CartInfo>>(
            ApiServices.cartApi().removeOutOfStockItems(),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun fetchSimilarProducts(
        requestTag: Any,
        productId: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<FindSimilarProductListInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // productId goes into the service call itself, not into a JSON body, and the result is
        // read as FindSimilarProductListInfo.
        ApiRequest<BaseResponse<FindSimilarProductListInfo>>(
            ApiServices.cartApi().getSimilarProducts(productId),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun estimateShipping(
        requestTag: Any,
        country: String, zip: String,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        val body = JSONObject()
        try {
            body.put("zip", zip)
            body.put("country", country)
        } catch (e: JSONException) {
            // Unlike the other body builders here, a JSON failure is rethrown as a
            // RuntimeException, so no request is enqueued.
            throw RuntimeException(e)
        }
        ApiRequest<BaseResponse<CartInfo>>(
            ApiServices.cartApi().processCartZip(
                body.toJsonBody()
            ),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun applyCoupon(
        requestTag: Any, hashId: String?, coupon: String?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        val body = JSONObject()
        try {
            // Null arguments are left out rather than sent as JSON null. With both null, the body
            // is {}.
            if (coupon != null) {
                body.put("coupon", coupon)
            }
            if (hashId != null) {
                body.put("hash_id", hashId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // CouponRequests.applyCouponCode builds the same body but sends it to couponApi.bindCoupon
        // and reads a BaseResponse<Any>.
        ApiRequest<BaseResponse<CartInfo>>(
            ApiServices.cartApi().applyCoupon(
                body.toJsonBody()
            ),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun removeCartItem(
        requestTag: Any, cartItemId: String,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        val body = JSONObject()
        try {
            // The id is sent as the exact string the caller passed, with no conversion.
            body.put("cart_item_id", cartItemId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiRequest<BaseResponse<CartInfo>>(
            ApiServices.cartApi().removeCartItems(
                body.toJsonBody()
            ),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun updateCartItem(
        requestTag: Any, productId: Int, qty: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        val body = JSONObject()
        try {
            val subJson: JSONObject = JSONObject()
            subJson.put("product_id", productId.toString() + "")
            subJson.put("quantity", qty.toString() + "")
            // The fields sit one level down, unlike the flat body in addToCart. For example,
            // productId 7 and qty 2 give {"cart_item":{"product_id":"7","quantity":"2"}}.
            body.put("cart_item", subJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiRequest<BaseResponse<CartInfo>>(
            ApiServices.cartApi().updateCartItems(
                body.toJsonBody()
            ),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun fetchCartTotals(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Makes the same getCart call as fetchCart.
        ApiRequest<BaseResponse<CartInfo>>(
            ApiServices.cartApi().getCart(),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }
}
