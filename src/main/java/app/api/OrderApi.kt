/*
 * OrderApi turns order-related actions into queued network calls: placing and updating orders,
 * paying, verifying cards, listing and searching orders, returns, shipping modules and tracking.
 * Every method follows the same path. It optionally builds a JSONObject body and converts it with
 * the inherited toJsonBody. It gets a call from ApiServices.orderApi() and wraps that call with
 * the caller's listeners in an ApiRequest. It then hands the request to RequestManager.addRequest
 * under the caller's requestTag. The class keeps no state between calls, and results reach callers
 * through the listeners rather than return values.
 */
package app.api

import android.text.TextUtils
import app.http.ApiCallbacks
import app.http.ApiRequest
import app.http.RequestManager
import app.network.error.ApiServices
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.ProductReturnOptionInfo
import com.pelnelia.android_v2.model.Profile
import com.pelnelia.android_v2.model.SendAPIAddress
import com.pelnelia.android_v2.model.SendAPIProfile
import com.pelnelia.android_v2.model.ShippingModuleGroup
import com.pelnelia.android_v2.model.TrackingInfoResponse
import com.pelnelia.android_v2.modules.order.checkout.payment.medel.CreditCardVerifyResultInfo
import com.pelnelia.android_v2.modules.order.checkout.summary.model.GooglePayInfo
import com.pelnelia.android_v2.modules.order.checkout.summary.model.PlaceOrderResult
import com.pelnelia.android_v2.modules.order.list.filter.model.OrderListFilterInfo
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnCommentMsg
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo
import com.pelnelia.android_v2.modules.order.order_return.share.model.ReturnReplaceData
import com.pelnelia.android_v2.modules.order.reorder.ReOrderInfo
import com.pelnelia.android_v2.modules.order.share.model.AvailablePaymentInfo
import com.pelnelia.android_v2.modules.share.info.RucaptchaSwitchInfo
import com.pelnelia.android_v2.modules.share.util.MyGson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import api.VerifyAction

/**
 * Extends BaseRequests, which supplies toJsonBody. The methods share no fields, so they can be
 * called in any order. The only link between them is that fetchOrderList can delegate to
 * fetchOrdersPage.
 */
class OrderApi : BaseRequests() {

    /**
     * 提交工单
     */
    fun postReturnComment(
        requestTag: Any, id: Int, comment: String, attachments: List<String>?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductReturnCommentMsg>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        val body = JSONObject()
        try {
            body.put("content", comment)
            // The attachments key is put only when the list has at least one entry. A null list or
            // an empty list both leave the key out of the body, rather than sending an empty
            // array.
            if (attachments != null && attachments.isNotEmpty()) {
                val array = JSONArray(attachments)
                body.put("attachments", array)
            }
        } catch (e: JSONException) {
            // A JSON failure here is rethrown instead of logged, so the exception reaches the
            // caller and no request is queued. The other body-building methods in this class print
            // the error and still send the request.
            throw RuntimeException(e)
        }

        // id is passed straight to addReturnMessage alongside the body holding content and any
        // attachments.
        val call = ApiServices.orderApi().addReturnMessage(id, toJsonBody(body))
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 支付验证
     */
    fun verifyCreditCard(
        requestTag: Any, id: Int, action: VerifyAction,
        profile: Profile, billingAddress: Address?, rucaptchaResult: String?,
        responseListener: ApiCallbacks.SuccessListener<CreditCardVerifyResultInfo>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        val body = JSONObject()
        try {
            val gson = MyGson.gsonParser()
            // action.apiAction supplies the value sent as verify_action.
            body.put("verify_action", action.apiAction)
            // _rucaptcha is added only when the caller has a captcha result. With null, the key is
            // absent.
            if (rucaptchaResult != null) body.put("_rucaptcha", rucaptchaResult)
            if (billingAddress != null) {
                // Gson serializes the Address against the SendAPIAddress type. The resulting
                // string is parsed back into a JSONObject so it nests as an object rather than as
                // a quoted string.
                val str = gson.toJson(billingAddress, SendAPIAddress::class.java)
                // A null Gson result falls back to an empty string, which JSONObject rejects with
                // a JSONException caught below.
                body.put("billing_address", JSONObject(str ?: ""))
            }
            val str = gson.toJson(profile, SendAPIProfile::class.java)
            body.put("profile", JSONObject(str ?: ""))
        } catch (e: JSONException) {
            // After a caught exception, the body keeps only the keys put before the failing step,
            // and the verification request is still sent. For example, a profile that fails to
            // parse leaves verify_action and any billing_address in the body.
            e.printStackTrace()
        }

        val call = ApiServices.orderApi().verifyCreditCard(id, toJsonBody(body))
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 加载订单
     */
    fun fetchOrder(
        requestTag: Any, id: Int, token: String?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // An empty token is turned into null, so an empty string and null reach getOrder the same
        // way.
        val call = ApiServices.orderApi().getOrder(id, if (TextUtils.isEmpty(token)) null else token)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(
        requestTag: Any, orderId: Int, reason: String?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // A null reason is sent as an empty string rather than null.
        val call = ApiServices.orderApi().cancelOrder(orderId, reason ?: "")
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 提交购物车
     */
    fun submitCart(requestTag: Any, cartId: String, responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
            errorListener: ApiCallbacks.ErrorListener?) {
        val body = JSONObject()
        try {
            body.put("cart_id", cartId)
            // The device value is fixed to "android" for every cart submission.
            body.put("device", "android")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // placeOrder receives only cart_id and device.
        val call = ApiServices.orderApi().placeOrder(toJsonBody(body))
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }
    /**
     * 获取订单列表
     */
    fun fetchOrderList(
        requestTag: Any, statuses: String?, number: String?, page: Int, perPage: Int?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<Order>>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // When both filters are null or empty, the request goes to fetchOrdersPage with checkMore
        // false. For example, statuses "" and number null lead to getOrders(page, perPage, null).
        if (TextUtils.isEmpty(number) && TextUtils.isEmpty(statuses)) {
            fetchOrdersPage(requestTag, false, perPage, page,
                responseListener, errorListener)
            return
        }

        // Here at least one filter is set, and a missing one is sent as an empty string. For
        // example, statuses "paid" with number null becomes filterOrders(page, perPage, "paid",
        // "").
        val call = ApiServices.orderApi().filterOrders(page, perPage, statuses ?: "", number ?: "")
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * Takes no filter or id and fetches the payment modules list as is.
     */
    fun fetchAvailablePayments(requestTag: Any,
                               responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<AvailablePaymentInfo>>>,
                               errorListener: ApiCallbacks.ErrorListener?) {
        val call = ApiServices.orderApi().getAvailablePaymentModules()
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 获取订单详情
     */
    fun fetchOrderWithOption(
        requestTag: Any, orderId: Int, includeOption: Boolean,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // This uses the same getOrder call as fetchOrder. Its second argument carries "1" when
        // includeOption is true and null otherwise, where fetchOrder passes a token.
        val call = ApiServices.orderApi().getOrder(orderId, if (includeOption) "1" else null)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 订单分页
     */
    fun fetchOrdersPage(
        requestTag: Any, checkMore: Boolean, perPage: Int?, page: Int,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<Order>>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // checkMore is encoded as "1" when true and null when false.
        val call = ApiServices.orderApi().getOrders(page, perPage, if (checkMore) "1" else null)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 获取订单筛选项
     */
    fun fetchOrderFilters(
        requestTag: Any, responseListener:
        ApiCallbacks.SuccessListener<BaseResponse<OrderListFilterInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Takes no parameters besides the tag and listeners.
        val call = ApiServices.orderApi().getOrderListFilters()
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 加载再来一单需要的信息
     */
    fun fetchReorderInfo(
        requestTag: Any, id: Int, responseListener:
        ApiCallbacks.SuccessListener<BaseResponse<ReOrderInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // id is passed directly to getReorderItems.
        val call = ApiServices.orderApi().getReorderItems(id)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 请求订单退货的可用选项
     */
    fun fetchReturnOptions(requestTag: Any, orderId: Int, productId: Int,
                           responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductReturnOptionInfo>>,
                           errorListener: ApiCallbacks.ErrorListener?) {
        // Both the order and the product ids are required, and both go unchanged to
        // getReturnOptions.
        val call = ApiServices.orderApi().getReturnOptions(orderId, productId)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 请求退货信息
     */
    fun fetchReturnInfo(
        requestTag: Any, orderId: Int, productId: Int, responseListener:
        ApiCallbacks.SuccessListener<BaseResponse<ProductReturnInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Looks up an existing return request for one product of an order, while
        // fetchReturnOptions asks for the choices available before creating one.
        val call = ApiServices.orderApi().getReturnRequest(orderId, productId)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    fun fetchReturnReplaceData(
        requestTag: Any, orderId: Int, responseListener:
        ApiCallbacks.SuccessListener<BaseResponse<ReturnReplaceData>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Only the order id is sent. No product id narrows this lookup.
        val call = ApiServices.orderApi().getReturnReplaceData(orderId)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 获取物流频道
     */
    fun fetchShippingModules(
        requestTag: Any, orderId: Int,
        responseListener:
        ApiCallbacks.SuccessListener<BaseResponse<ShippingModuleGroup>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The shipping modules are fetched per order id.
        val call = ApiServices.orderApi().getShippingModules(orderId)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    fun fetchTrackingInfo(
        requestTag: Any, orderId: Int, productId: Int,
        responseListener: ApiCallbacks.SuccessListener<TrackingInfoResponse>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The listener type here is TrackingInfoResponse itself, not wrapped in BaseResponse like
        // most other methods.
        val call = ApiServices.orderApi().getTrackingInfo(orderId, productId)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 获取 rucaptcha 开关状态
     */
    fun fetchRucaptchaSwitch(
        requestTag: Any, fromProfile: Boolean, fromCheckout: Boolean,
        responseListener:
        ApiCallbacks.SuccessListener<BaseResponse<RucaptchaSwitchInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // fromProfile takes precedence. If both flags are true, the placement is "profile". If
        // neither is true, null is passed to getRucaptchaSwitch.
        val placement = when {
            fromProfile -> "profile"
            fromCheckout -> "checkout"
            else -> null
        }
        val call = ApiServices.orderApi().getRucaptchaSwitch(placement)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    // ======================== order ========================

    /**
     * 订单提交，可选参数为 null 时不提交
     */
    fun submitOrder(requestTag: Any, orderId: Int, shippingAddress: Address?,
                    paymentModuleId: Int?, shippingModuleId: Int?, pickupLocalStoreId: Int?,
                    upsAccessPointId: String?, postOfficeId: String?, pickupTime: String?,
                    useCredit: Boolean?, billingAddress: Address?, profileId: Int?,
                    dropship: Boolean?, orderMessage: String?,
                    names: Array<out String?>?,
                    responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
                    errorListener: ApiCallbacks.ErrorListener?
    ) {

        // Every order field goes into object_, which is nested under the "order" key of the outer
        // body.
        val body = JSONObject()
        val object_ = JSONObject()
        try {
            //shipping address
            if (shippingAddress != null) {
                // The shipping address is serialized against the SendAPIAddress type, re-parsed
                // into a JSONObject, and nested under shipping_address_attributes.
                val addressAPI = MyGson.gsonParser().toJson(shippingAddress, SendAPIAddress::class.java)
                val addressObject = JSONObject(addressAPI ?: "")
                object_.put("shipping_address_attributes", addressObject)
            }
            //payment module id
            if (paymentModuleId != null) object_.put("payment_module_id", paymentModuleId.toString())
            // The module and store ids are sent as strings. For example, shippingModuleId 12
            // becomes "12". profile_id further down is put as a number instead.
            if (shippingModuleId != null) object_.put("shipping_module_id", shippingModuleId.toString())
            if (pickupLocalStoreId != null) object_.put("pickup_local_store_id", pickupLocalStoreId.toString())
            if (postOfficeId != null) object_.put("post_office_id", postOfficeId)
            if (upsAccessPointId != null) object_.put("ups_access_point_id", upsAccessPointId)
            // pre_use_credit is put as a JSON boolean. A null useCredit leaves the key out, so
            // false and null are distinguishable on the wire.
            if (useCredit != null) object_.put("pre_use_credit", useCredit)

            //billing address
            if (billingAddress != null) {
                // The billing address goes through the same SendAPIAddress serialization as the
                // shipping address, under billing_address_attributes.
                val addressAPI = MyGson.gsonParser().toJson(billingAddress, SendAPIAddress::class.java)
                val addressObject = JSONObject(addressAPI ?: "")
                object_.put("billing_address_attributes", addressObject)
            }
            if (profileId != null) object_.put("profile_id", profileId)
            if (dropship != null) object_.put("is_dropship", dropship)
            if (orderMessage != null) object_.put("order_message", orderMessage)
            // names is used only when it has exactly two entries: index 0 becomes the first name
            // and index 1 the last name. An array of one or three entries sends neither key. A
            // null element leaves its key out, because JSONObject.put with a null value removes
            // the mapping.
            if (names != null && names.size == 2) object_.put("second_receiver_first_name", names[0])
            if (names != null && names.size == 2) object_.put("second_receiver_last_name", names[1])
            if (pickupTime != null) object_.put("pickup_time_str", pickupTime)
            // "order" is attached last inside the try. Any exception above therefore leaves the
            // body with no "order" key, and updateOrder still runs with that body.
            body.put("order", object_)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Sends the assembled body to updateOrder for orderId, carrying only the fields that were
        // non-null.
        val call = ApiServices.orderApi().updateOrder(orderId, toJsonBody(body))
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    fun submitGooglePayOrder(
        requestTag: Any, cartId: Int, payInfo: GooglePayInfo,
        responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // body starts as an empty object. If the payment JSON from payInfo fails to parse, an
        // empty object is what gets sent.
        var body = JSONObject()
        try {
            body = JSONObject(payInfo.getApiPaymentJson())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The parsed payment JSON becomes the whole body for payWithAppPay on cartId.
        val call = ApiServices.orderApi().payWithAppPay(cartId, toJsonBody(body))
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    fun fetchPaymentResult(
        requestTag: Any, cartId: Int, responseListener:
        ApiCallbacks.SuccessListener<PlaceOrderResult>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Issues payWithPaypalWeb for cartId with no body.
        val call = ApiServices.orderApi().payWithPaypalWeb(cartId)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 获取订单的支付状态
     */
    fun fetchOrderStatus(
        requestTag: Any, cartId: Int, responseListener:
        ApiCallbacks.SuccessListener<PlaceOrderResult>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Issues payWithStoreCredit for cartId with no body.
        val call = ApiServices.orderApi().payWithStoreCredit(cartId)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    fun fetchOrderPaymentStatus(
        requestTag: Any, orderId: Int,
        responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {

        // Issues capturePaypalPayment for orderId with no body.
        val call = ApiServices.orderApi().capturePaypalPayment(orderId)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    fun submitCreditCard(
        requestTag: Any, orderId: Int, creditCard: CreditCard,
        responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {

        val body = JSONObject()
        try {
            // The card is serialized against the SendAPIProfile type and nested under credit_card.
            // A null result falls back to an empty string, which fails to parse, so an empty body
            // is sent.
            val js = MyGson.gsonParser().toJson(creditCard, SendAPIProfile::class.java) ?: ""
            body.put("credit_card", JSONObject(js))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val call = ApiServices.orderApi().payWithCreditCard(orderId, toJsonBody(body))
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    fun verifyCcv(requestTag: Any, orderId: Int, code: String?,
                        responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
                        errorListener: ApiCallbacks.ErrorListener?
    ) {

        val body = JSONObject()
        try {
            // With a null code, the body sent to updatePaymentProfile is an empty object.
            if (code != null) body.put("ccv", code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val call = ApiServices.orderApi().updatePaymentProfile(orderId, toJsonBody(body))
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    fun submitProductReturn(
        requestTag: Any, orderId: Int, productId: Int, productIdInOrder: Int,
        returnTypeId: Int, returnReasonId: Int, productOpened: Boolean,
        quantity: Int, comment: String?,
        attachments: List<String>?, responseListener:
        ApiCallbacks.SuccessListener<BaseResponse<ProductReturnInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {

        val body = JSONObject()
        try {
            // The productId parameter is sent as order_item_id, and productIdInOrder is sent as
            // product_id.
            body.put("order_item_id", productId)
            body.put("product_id", productIdInOrder)
            body.put("return_type_id", returnTypeId)
            body.put("reason_id", returnReasonId)
            // opened is put as a JSON boolean, and quantity as a number.
            body.put("opened", productOpened)
            body.put("quantity", quantity)
            if (comment != null) body.put("comment", comment)
            // Attachments follow the same rule as in postReturnComment: they are sent only when
            // the list is non-empty.
            if (attachments != null && attachments.isNotEmpty()) {
                val array = JSONArray(attachments)
                body.put("attachments", array)
            }
        } catch (e: JSONException) {
            // Unlike postReturnComment, a JSON failure here is only logged, and
            // createReturnRequest still runs with whatever was put before it.
            e.printStackTrace()
        }

        val call = ApiServices.orderApi().createReturnRequest(orderId, toJsonBody(body))
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }

    /**
     * 搜索订单
     */
    fun searchOrders(
        requestTag: Any, query: String, page: Int, perPage: Int?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<Order>>>,
        errorListener: ApiCallbacks.ErrorListener?) {

        // query, page and perPage go to searchOrders unchanged, including a null perPage.
        val call = ApiServices.orderApi().searchOrders(query, page, perPage)
        val request = ApiRequest(call, responseListener, errorListener)
        RequestManager.addRequest(request, requestTag)
    }
}
