/*
 * Declares Retrofit endpoints for orders: listing, filtering and searching them, reading or
 * editing one order, cancelling, placing a new order, choosing shipping, paying several ways,
 * tracking, return requests and reordering. Paths are relative and resolve against the base URL of
 * the Retrofit instance. Each method returns an unstarted Call that the caller must execute or
 * enqueue. Request bodies arrive as prebuilt RequestBody values, so callers decide their content.
 * Payment, shipping and return calls take an orderId path value, such as the id of the Order that
 * placeOrder returns. Every payment call replies with PlaceOrderResult itself rather than inside
 * BaseResponse.
 */
package app.api2

import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.ProductReturnOptionInfo
import com.pelnelia.android_v2.model.ShippingModuleGroup
import com.pelnelia.android_v2.model.TrackingInfoResponse
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardVerifyResultInfo
import com.pelnelia.android_v2.modules.order.checkout.summary.model.PlaceOrderResult
import com.pelnelia.android_v2.modules.order.list.filter.model.OrderListFilterInfo
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnCommentMsg
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo
import com.pelnelia.android_v2.modules.order.order_return.share.model.ReturnReplaceData
import com.pelnelia.android_v2.modules.order.reorder.ReOrderInfo
import com.pelnelia.android_v2.modules.order.share.model.AvailablePaymentInfo
import com.pelnelia.android_v2.modules.share.info.RucaptchaSwitchInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 订单 API — 订单列表、订单详情、取消/编辑订单、结账支付、运费方式、物流跟踪、退换货等
 */
interface OrderApi {

    /**
     * page is always sent. Retrofit leaves a null per_page or with_trackings out of the query
     * string.
     */
    @GET("v1/orders")
    fun getOrders(
        @Query("page") page: Int,
        @Query("per_page") per_page: Int?,
        @Query("with_trackings") with_trackings: String?
    ): Call<BaseResponse<MutableList<Order>>>

    /**
     * after_paypal is added to the query only when it is non-null.
     */
    @GET("v1/orders/{orderId}")
    fun getOrder(
        @Path("orderId") orderId: Int,
        @Query("after_paypal") after_paypal: String?
    ): Call<BaseResponse<Order>>

    /**
     * Each path carries its own version, such as v1, v4.1 or v6.0. Changing one method's version
     * leaves the other methods untouched.
     */
    @PUT("v6.0/orders/{orderId}")
    fun updateOrder(
        @Path("orderId") orderId: Int,
        @Body body: RequestBody
    ): Call<BaseResponse<Order>>

    /**
     * Cancelling uses DELETE and passes the non-null reason as a query parameter, not as a body.
     */
    @DELETE("v4.1/orders/{orderId}")
    fun cancelOrder(
        @Path("orderId")orderId: Int,
        @Query("reason")reason: String,
    ): Call<BaseResponse<Order>>

    @GET("v3.10/orders/{orderId}/shipping_modules")
    fun getShippingModules(
        @Path("orderId") orderId: Int
    ): Call<BaseResponse<ShippingModuleGroup>>

    /**
     * Creates the order from a caller-built body. The id of the returned Order is the orderId the
     * payment calls below expect.
     */
    @POST("v3.0/orders")
    fun placeOrder(
        @Body body: RequestBody
    ): Call<BaseResponse<Order>>

    @PUT("v3.0/orders/{orderId}/payment/profile")
    fun updatePaymentProfile(
        @Path("orderId") orderId: Int,
        @Body body: RequestBody
    ): Call<PlaceOrderResult>

    @PUT("v6.0/orders/{orderId}/payment/credit_card")
    fun payWithCreditCard(
        @Path("orderId") orderId: Int,
        @Body body: RequestBody
    ): Call<PlaceOrderResult>

    /**
     * Store credit, PayPal capture and PayPal web payments send no body, so the path's orderId is
     * the only input.
     */
    @PUT("v3.0/orders/{orderId}/payment/store_credit")
    fun payWithStoreCredit(
        @Path("orderId") orderId: Int
    ): Call<PlaceOrderResult>

    @PUT("v3.0/orders/{orderId}/payment/paypal_capture")
    fun capturePaypalPayment(
        @Path("orderId") orderId: Int
    ): Call<PlaceOrderResult>

    @PUT("v3.9/orders/{orderId}/payment/paypal_web")
    fun payWithPaypalWeb(
        @Path("orderId") orderId: Int
    ): Call<PlaceOrderResult>

    /**
     * App pay, like credit card and profile payments, needs a caller-built body.
     */
    @PUT("v7.12/orders/{orderId}/payment/app_pay")
    fun payWithAppPay(
        @Path("orderId") orderId: Int,
        @Body body: RequestBody
    ): Call<PlaceOrderResult>

    @GET("v4.9/orders/filter_lists")
    fun getOrderListFilters(): Call<BaseResponse<OrderListFilterInfo>>

    /**
     * date_range and order_status are non-null and always sent, while a null per_page is dropped.
     */
    @GET("v4.9/orders/filter")
    fun filterOrders(
        @Query("page") page: Int,
        @Query("per_page") per_page: Int?,
        @Query("date_range") date_range: String,
        @Query("order_status") order_status: String
    ): Call<BaseResponse<MutableList<Order>>>

    /**
     * query and page are always sent, and per_page is sent only when non-null.
     */
    @GET("v4.9/orders/search")
    fun searchOrders(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int?,
    ): Call<BaseResponse<MutableList<Order>>>

    /**
     * The reply is TrackingInfoResponse itself, not wrapped in BaseResponse. Both ids are
     * required.
     */
    @GET("v1/orders/{orderId}/tracking_info")
    fun getTrackingInfo(
        @Path("orderId") orderId: Int,
        @Query("tracking_id") trackingId: Int
    ): Call<TrackingInfoResponse>

    @GET("v4.2/return_requests/options")
    fun getReturnOptions(
        @Query("order_item_id")orderItemId:Int,
        @Query("product_id")productId: Int
    ):Call<BaseResponse<ProductReturnOptionInfo>>

    @GET("v4.2/orders/{orderId}/return_requests")
    fun getReturnReplaceData(
        @Path("orderId")orderId: Int
    ):Call<BaseResponse<ReturnReplaceData>>

    /**
     * Shares its path with getReturnReplaceData. POST creates a request with the caller's body,
     * while GET reads existing data.
     */
    @POST("v4.2/orders/{orderId}/return_requests")
    fun createReturnRequest(
        @Path("orderId")orderId: Int,
        @Body body: RequestBody
    ):Call<BaseResponse<ProductReturnInfo>>
    
    @GET("v4.2/orders/{orderId}/return_requests/{requestId}")
    fun getReturnRequest(
        @Path("orderId")orderId: Int,
        @Path("requestId")requestId: Int
    ):Call<BaseResponse<ProductReturnInfo>>

    @POST("v4.2/return_requests/{requestId}/messages")
    fun addReturnMessage(
        @Path("requestId")requestId: Int,
        @Body body: RequestBody
    ):Call<BaseResponse<ProductReturnCommentMsg>>

    /**
     * Card verification replies with CreditCardVerifyResultInfo unwrapped.
     */
    @PUT("v7.11/orders/{orderId}/verify_card")
    fun verifyCreditCard(
        @Path("orderId") orderId: Int,
        @Body body: RequestBody
    ): Call<CreditCardVerifyResultInfo>

    @GET("v7.12/orders/available_payment_modules")
    fun getAvailablePaymentModules(): Call<BaseResponse<List<AvailablePaymentInfo>>>

    /**
     * A null tag leaves the parameter out entirely.
     */
    @GET("v6.0/rucaptcha_switchs")
    fun getRucaptchaSwitch(
        @Query("tag") tag: String?
    ): Call<BaseResponse<RucaptchaSwitchInfo>>

    @GET("v5.3/orders/{orderId}/order_items")
    fun getReorderItems(
        @Path("orderId") orderId: Int
    ): Call<BaseResponse<ReOrderInfo>>
}
