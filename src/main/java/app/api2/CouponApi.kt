/*
 * Declares Retrofit calls that list the coupons, fetch the cart's selectable coupons, look up one
 * coupon promotion and bind a coupon through a caller-built body.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.click_coupon.ClickCouponReceiveInfo
import com.pelnelia.android_v2.modules.main.cart.select_coupon.CartSelectCouponInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponApi {

    @GET("v7.9/coupons")
    fun getCoupons(): Call<BaseResponse<List<CouponInfo>>>

    @GET("v7.0/cart/coupons")
    fun getCartCoupons(): Call<BaseResponse<CartSelectCouponInfo>>

    /**
     * A null id is omitted from the query, while name is non-null and is always sent.
     */
    @GET("v5.6/coupons/coupon_promotions")
    fun getCouponPromotion(
        @Query("id") id: Int?,
        @Query("name") name: String
    ): Call<BaseResponse<ClickCouponReceiveInfo>>

    @POST("v5.1/coupons/binding_customer")
    fun bindCoupon(@Body requestBody: RequestBody): Call<BaseResponse<Any>>
}
