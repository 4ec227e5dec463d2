/*
 * Forwards order, checkout, payment and return requests to an OrderApi instance, passing each
 * caller's request tag and listeners through unchanged. The only state is the list of available
 * payment method ids: loadPaymentMethods fills it from the server response, and
 * isPaymentMethodAvailable and getPaymentMethodIds read it. isPaymentMethodAvailable should run
 * after loadPaymentMethods has answered. Before that, or after a failed load, the list is empty,
 * and the non-option check then accepts every id. release leaves the list as it is.
 */
package app.api.facade

import app.api.OrderApi
import app.http.ApiCallbacks
import api.VerifyAction
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.ProductReturnOptionInfo
import com.pelnelia.android_v2.model.Profile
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
import com.pelnelia.googlepay.GooglePayUtils

class OrderRepository: Releasable {

    /**
     * Created once per repository, and every method below calls into this single instance.
     */
    val orderApi =
        OrderApi()

    fun fetchOrderDetail(requestTag: Any, id: Int, action: String?,
                         responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
                         errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchOrder(requestTag, id, action, responseListener, errorListener)
    }

    fun cancelOrder(requestTag: Any, orderId: Int, reason: String?,
                    responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
                    errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.cancelOrder(requestTag, orderId, reason, responseListener, errorListener)
    }

    fun fetchOrderByCart(requestTag: Any, cartId: String,
                         responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
                         errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Despite the fetch name, this forwards to orderApi.submitCart with the cart id.
        orderApi.submitCart(requestTag, cartId, responseListener, errorListener)
    }

    fun fetchOrderList(requestTag: Any, keyword: String?, status: String?, action: Int, code: Int?,
                       responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<Order>>>,
                       errorListener: ApiCallbacks.ErrorListener?) {
        // All five values go through unchanged; keyword, status and code may be null and are left
        // to OrderApi to handle.
        orderApi.fetchOrderList(
            requestTag,
            keyword,
            status,
            action,
            code,
            responseListener,
            errorListener
        )
    }

    /**
     * Nothing is reset here, so paymentMethodIdList keeps its contents for the life of this
     * object.
     */
    override fun release() {
    }

    /**
     * Created on first access and refilled in place rather than reassigned, so the list returned
     * by getPaymentMethodIds stays the same object across loads.
     */
    private val paymentMethodIdList by lazy {
        ArrayList<Int>()
    }

    /**
     * Returns the backing list itself, not a copy, so any change a caller makes to it alters what
     * isPaymentMethodAvailable sees.
     */
    fun getPaymentMethodIds() = paymentMethodIdList

    fun loadPaymentMethods(
        requestTag: Any,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<AvailablePaymentInfo>>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // On success the ids are first collected into a fresh list and only then swapped in, so
        // the stored list is cleared and refilled within one callback.
        orderApi.fetchAvailablePayments(
            requestTag,
            { info ->
                val ids = arrayListOf<Int>()
                // Entries with a null id are skipped. A null response or null data leaves ids
                // empty, so the stored list then holds only the id appended below.
                info?.data?.forEach {
                    it.id?.toInt()?.let { ids += it }
                }
                paymentMethodIdList.clear()
                // If the server already returned 6, the next line appends it a second time; the
                // duplicate does not change contains checks. For example, server ids [2, 39] are
                // stored as [2, 39, 6].
                paymentMethodIdList.addAll(ids)
                // payment id 6 is always kept available
                paymentMethodIdList.add(6)

                responseListener?.onSuccess(info)
            },
            {
                // On failure the list is emptied. isPaymentMethodAvailable then accepts any id
                // when option is false (except 39 without Google Pay) and rejects every id when
                // option is true.
                paymentMethodIdList.clear()
                errorListener?.onError(it)
            }
        )
    }

    fun fetchOrderInfo(requestTag: Any, tradeId: Int, execute: Boolean,
                       responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
                       errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchOrderWithOption(requestTag, tradeId, execute, responseListener, errorListener)
    }

    fun submitProductReturn(
        requestTag: Any, orderId: Int, productId: Int, reason: Int, type: Int, quantity: Int,
        recovery: Boolean, stockId: Int, text: String?, images: List<String>?,
        responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductReturnInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The ten return fields are passed positionally in the order they are declared here.
        // Several adjacent ones share the Int type, so a reordering would still compile.
        orderApi.submitProductReturn(
            requestTag, orderId, productId, reason, type, quantity,
            recovery, stockId, text, images, responseListener, errorListener
        )
    }

    fun fetchOrderHistory(requestTag: Any, isExist: Boolean, statusId: Int?, currentPage: Int,
                          responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<Order>>>,
                          errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchOrdersPage(requestTag, isExist, statusId, currentPage, responseListener, errorListener)
    }

    fun fetchOrderFilters(requestTag: Any,
                          responseListener: ApiCallbacks.SuccessListener<BaseResponse<OrderListFilterInfo>>,
                          errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchOrderFilters(requestTag, responseListener, errorListener)
    }

    fun fetchReOrderInfo(requestTag: Any, orderId: Int,
                         responseListener: ApiCallbacks.SuccessListener<BaseResponse<ReOrderInfo>>,
                         errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchReorderInfo(requestTag, orderId, responseListener, errorListener)
    }

    fun fetchReturnOptions(requestTag: Any, productId: Int, orderId: Int,
                           responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductReturnOptionInfo>>,
                           errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchReturnOptions(requestTag, productId, orderId, responseListener, errorListener)
    }

    fun fetchReturnInfo(requestTag: Any, orderId: Int, stockId: Int,
                        responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductReturnInfo>>,
                        errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchReturnInfo(requestTag, orderId, stockId, responseListener, errorListener)
    }

    fun fetchReturnReplace(requestTag: Any, returnId: Int,
                           responseListener: ApiCallbacks.SuccessListener<BaseResponse<ReturnReplaceData>>,
                           errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchReturnReplaceData(requestTag, returnId, responseListener, errorListener)
    }

    fun fetchShippingModules(requestTag: Any, orderId: Int,
                             responseListener: ApiCallbacks.SuccessListener<BaseResponse<ShippingModuleGroup>>,
                             errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchShippingModules(requestTag, orderId, responseListener, errorListener)
    }

    /**
     * Unlike most calls here, the listener receives TrackingInfoResponse directly rather than
     * inside a BaseResponse wrapper.
     */
    fun fetchTrackingInfo(requestTag: Any, orderId: Int, moduleId: Int,
                          responseListener: ApiCallbacks.SuccessListener<TrackingInfoResponse>,
                          errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchTrackingInfo(requestTag, orderId, moduleId, responseListener, errorListener)
    }

    fun fetchRucaptchaSwitch(requestTag: Any, option: Boolean, needRecaptcha: Boolean,
                             responseListener: ApiCallbacks.SuccessListener<BaseResponse<RucaptchaSwitchInfo>>,
                             errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchRucaptchaSwitch(requestTag, option, needRecaptcha, responseListener, errorListener)
    }

    /**
     * Reads the list filled by loadPaymentMethods. With a stored list [2, 39, 6], (2, true) is
     * true and (39, true) is false. (39, false) is true only when Google Pay is supported, and (5,
     * false) is false. With an empty list, any non-null id passes when option is false, while
     * option true always gives false.
     */
    fun isPaymentMethodAvailable(paymentId: Int?, option: Boolean): Boolean {
        val availablePaymentIds = getPaymentMethodIds()
        if (paymentId == null) return false
        // payment id 39 needs Google Pay support on the device
        if (paymentId == 39 && GooglePayUtils.isSupport().not()) {
            return false
        }

        // In option mode only ids 2 and 6 can pass, and only if they are in the list; the
        // empty-list fallback below does not apply here.
        return if (option) {
            if (paymentId == 2 || paymentId == 6) {
                availablePaymentIds.contains(paymentId)
            } else false
        } else if (availablePaymentIds.isEmpty()) {
            true
        } else {
            availablePaymentIds.contains(paymentId)
        }
    }

    fun placeOrderWithAddress(requestTag: Any,
                              orderId: Int,
                              shippingAddress: Address?,
                              shippingId: Int?,
                              shippingModuleId: Int?,
                              paymentId: Int?,
                              couponCode: String?,
                              shippingNote: String?,
                              billingCompany: String?,
                              billingUseShipping: Boolean?,
                              billingAddress: Address?,
                              billingId: Int?,
                              invoicePref: Boolean?,
                              giftMessage: String?,
                              giftProducts: Array<String>?,
                              responseListener: ApiCallbacks.SuccessListener<BaseResponse<Order>>,
                              errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Fifteen values are passed positionally. shippingId, shippingModuleId and paymentId are
        // all Int?, and couponCode, shippingNote and billingCompany are all String?, so swapping
        // any of them still compiles and sends the wrong field.
        orderApi.submitOrder(requestTag, orderId, shippingAddress, shippingId, shippingModuleId,
            paymentId, couponCode, shippingNote, billingCompany, billingUseShipping,
            billingAddress, billingId, invoicePref, giftMessage, giftProducts, responseListener, errorListener)
    }

    /**
     * This call and the payment, default, check and credit card place-order calls below all
     * deliver PlaceOrderResult to the listener without a BaseResponse wrapper.
     */
    fun placeOrderWithGooglePay(requestTag: Any, orderId: Int, payInfo: GooglePayInfo,
                                responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
                                errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.submitGooglePayOrder(requestTag, orderId, payInfo, responseListener, errorListener)
    }

    fun placeOrderWithPayment(requestTag: Any, orderId: Int,
                              responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
                              errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Forwards to fetchPaymentResult with only the order id; no payment data is sent from
        // here.
        orderApi.fetchPaymentResult(requestTag, orderId, responseListener, errorListener)
    }

    fun placeOrderDefault(requestTag: Any, orderId: Int,
                          responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
                          errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Sends only the order id, through fetchOrderStatus; checkPlaceOrderResult below does the
        // same through fetchOrderPaymentStatus.
        orderApi.fetchOrderStatus(requestTag, orderId, responseListener, errorListener)
    }

    fun checkPlaceOrderResult(requestTag: Any, orderId: Int,
                              responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
                              errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.fetchOrderPaymentStatus(requestTag, orderId, responseListener, errorListener)
    }

    fun placeOrderByCreditCard(requestTag: Any, orderId: Int, creditCard: CreditCard,
                               responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
                               errorListener: ApiCallbacks.ErrorListener?
    ) {
        orderApi.submitCreditCard(requestTag, orderId, creditCard, responseListener, errorListener)
    }

    fun placeOrderWithCode(requestTag: Any, orderId: Int, securityCode: String?,
                           responseListener: ApiCallbacks.SuccessListener<PlaceOrderResult>,
                           errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Forwards to verifyCcv, passing a null securityCode on unchanged.
        orderApi.verifyCcv(requestTag, orderId, securityCode, responseListener, errorListener)
    }

    fun verifyCreditCard(requestTag: Any, orderId: Int, action: VerifyAction, profile: Profile,
                         billingAddress: Address?, securityCode: String?,
                         responseListener: ApiCallbacks.SuccessListener<CreditCardVerifyResultInfo>,
                         errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Unlike the place-order calls, the listener here receives CreditCardVerifyResultInfo;
        // billingAddress and securityCode may be null.
        orderApi.verifyCreditCard(requestTag, orderId, action, profile, billingAddress, securityCode, responseListener, errorListener)
    }

    fun submitReturnComment(requestTag: Any, id: Int, comment: String, images: List<String>?,
                            responseListener: ApiCallbacks.SuccessListener<BaseResponse<ProductReturnCommentMsg>>,
                            errorListener: ApiCallbacks.ErrorListener?
    ) {
        // images may be null while comment must be non-null, and both go to postReturnComment
        // unchanged.
        orderApi.postReturnComment(requestTag, id, comment, images, responseListener, errorListener)
    }

    fun searchOrders(requestTag: Any, query: String, currentPage: Int, pageSize: Int?,
                     responseListener: ApiCallbacks.SuccessListener<BaseResponse<List<Order>>>,
                     errorListener: ApiCallbacks.ErrorListener?
    ) {
        // pageSize may be null and is passed through unchanged, while currentPage is required.
        orderApi.searchOrders(requestTag, query, currentPage, pageSize, responseListener, errorListener)
    }

}
