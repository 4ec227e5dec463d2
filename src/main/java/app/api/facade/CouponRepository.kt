/*
 * Forwards coupon calls to a single CouponRequests object. The calls list the user's coupons, list
 * the coupons that can be chosen in the cart, apply a coupon code and claim a coupon. Each method
 * passes its tag and listeners through unchanged, so results and errors go straight to the
 * caller's callbacks.
 */
package app.api.facade

import app.api.CouponRequests
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.main.cart.select_coupon.CartSelectCouponInfo

class CouponRepository : Releasable {
    /**
     * One request object is created per repository and shared by all four calls.
     */
    private val api = CouponRequests()

    fun requestCouponInfos(requestTag: Any, listener: ApiCallbacks.SuccessListener<BaseResponse<List<CouponInfo>?>?>, errorListener: ApiCallbacks.ErrorListener?) =
            api.fetchMyCoupons(requestTag, listener, errorListener)

    fun requestCouponList(requestTag: Any, listener: ApiCallbacks.SuccessListener<BaseResponse<CartSelectCouponInfo?>?>, errorListener: ApiCallbacks.ErrorListener?) =
            api.fetchSelectableCoupons(requestTag, listener, errorListener)

    fun applyCouponCode(requestTag: Any, couponType: String?, couponId: String?, listener: ApiCallbacks.SuccessListener<BaseResponse<Any?>?>, errorListener: ApiCallbacks.ErrorListener?) = api.applyCouponCode(requestTag, couponType, couponId, listener, errorListener)

    /**
     * The id may be null and is passed on as is, together with the name.
     */
    fun receiveClickCoupon(requestTag: Any, id: Int?, name: String, listener: ApiCallbacks.SuccessListener<BaseResponse<ClickCouponReceiveInfo?>?>, errorListener: ApiCallbacks.ErrorListener?) = api.claimCoupon(requestTag, id, name, listener, errorListener)


    override fun release() {

    }
}
