/*
 * Coupon requests on the couponApi service: listing coupons, listing coupons selectable for the
 * cart, binding a code and claiming a promotion. Each method wraps one service call in an
 * ApiRequest with the caller's listeners and enqueues it under the tag. Only applyCouponCode sends
 * a JSON body.
 */
package app.api

import app.http.ApiCallbacks
import app.http.ApiRequest
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.main.cart.select_coupon.CartSelectCouponInfo
import org.json.JSONException
import org.json.JSONObject

class CouponRequests : BaseRequests() {

    fun fetchMyCoupons(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<List<CouponInfo>>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        ApiRequest<BaseResponse<List<CouponInfo>>>(
            ApiServices.couponApi()
                .getCoupons(),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun applyCouponCode(
        requestTag: Any, hashId: String?, coupon: String?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<Any>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        val body = JSONObject()
        try {
            // Same rule as CartRequests.applyCoupon: a null coupon or hashId is omitted, so with
            // both null the body sent is {}.
            if (coupon != null) {
                body.put("coupon", coupon)
            }
            if (hashId != null) {
                body.put("hash_id", hashId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The response is typed BaseResponse<Any>, so the success listener receives its payload
        // untyped.
        ApiRequest<BaseResponse<Any>>(
            ApiServices.couponApi()
                .bindCoupon(body.toJsonBody()), listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun fetchSelectableCoupons(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartSelectCouponInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The result is read as one CartSelectCouponInfo rather than as a list of CouponInfo.
        ApiRequest<BaseResponse<CartSelectCouponInfo>>(
            ApiServices.couponApi()
                .getCartCoupons(),
            listener, errorListener
        ).enqueueRequest(requestTag)
    }

    fun claimCoupon(
        requestTag: Any,
        id: Int?, name: String,
        listener: ApiCallbacks.SuccessListener<BaseResponse<ClickCouponReceiveInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // id may be null and is passed unchanged to getCouponPromotion together with name. No body
        // is built.
        ApiRequest<BaseResponse<ClickCouponReceiveInfo>>(
            ApiServices.couponApi()
                .getCouponPromotion(id, name), listener, errorListener
        ).enqueueRequest(requestTag)
    }
}
