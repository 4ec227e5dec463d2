/*
 * Drives the checkout summary screen. It reads the current order from CheckoutSession, sends
 * address, payment-option and place-order requests through RequestRegistry.orderRepository, and
 * publishes the outcomes on LiveData fields. startPlaceOrder takes the express path or picks a
 * repository call from the order's paymentModuleId, while Google Pay enters through
 * onGooglePayResult. Each place-order result handler clears placingOrder, lets
 * routePlaceOrderResult emit ld-product or error-redirect events first, then emits a URL or the
 * order, and otherwise reports an ApiException. placingOrder is the shared flag that blocks a
 * second submit until a handler clears it.
 */
package com.pelnelia.android_v2.modules.order.checkout.summary

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.api.facade.RequestRegistry
import app.checkout.OrderPaymentValidator
import app.network.error.ApiException
import app.search.CheckoutSession
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Address
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.checkout.summary.model.GooglePayInfo
import com.pelnelia.android_v2.modules.order.checkout.summary.model.PlaceOrderResult
import com.pelnelia.android_v2.modules.share.util.Tools
import java.math.BigDecimal
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class CheckoutSummaryViewModel(application: Application) : BaseViewModel(application) {

    /**
     * When true, startPlaceOrder skips payment-module validation and the module dispatch, and goes
     * straight to placeOrderExpress.
     */
    var expressCheckout: Boolean = false
    /**
     * Set before a place-order request and cleared by every result and error handler.
     * placeOrderByPaymentModule and placeOrderExpress send nothing while it is true.
     */
    var placingOrder: Boolean = false

    /**
     * A plain MutableLiveData, so a new observer gets the last value again. It is set to true only
     * after an address or options update returns an order.
     */
    val orderPlaced: MutableLiveData<Boolean> by lazy { createOrderPlacedLiveData() }
    val orderLiveData: MutableLiveData<Order> by lazy { createOrderLiveData() }
    /**
     * Created as SingleLiveEvent, like the error-redirect and URL fields, so each result is
     * delivered as a one-shot event rather than replayed state.
     */
    val ldProductResult: MutableLiveData<PlaceOrderResult> by lazy { createLdProductLiveData() }
    val errorRedirectResult: MutableLiveData<PlaceOrderResult> by lazy { createErrorRedirectLiveData() }
    val redirectUrl: MutableLiveData<String> by lazy { createRedirectUrlLiveData() }

    private fun createOrderPlacedLiveData(): MutableLiveData<Boolean> = MutableLiveData()

    private fun createOrderLiveData(): MutableLiveData<Order> = MutableLiveData()

    private fun createErrorRedirectLiveData(): MutableLiveData<PlaceOrderResult> = SingleLiveEvent()

    private fun createLdProductLiveData(): MutableLiveData<PlaceOrderResult> = SingleLiveEvent()

    private fun createRedirectUrlLiveData(): MutableLiveData<String> = SingleLiveEvent()

    /**
     * Handles the standard payment call. It is the only place-order handler that checks
     * result.url. Precedence is routed errors first, then url, then data; a result with both url
     * and data only emits the URL.
     */
    private fun onPlaceOrderResult(result: PlaceOrderResult?) {
        loading.value = false
        placingOrder = false
        if (result != null) {
            // routePlaceOrderResult returns true once it has emitted an event. Returning here
            // keeps the same result from also emitting a URL or order.
            if (routePlaceOrderResult(result)) return
            if (result.url != null) {
                redirectUrl.value = result.url
            } else if (result.data != null) {
                orderLiveData.value = result.data
            } else {
                createErrorListener().onError(ApiException())
            }
        } else {
            createErrorListener().onError(ApiException())
        }
    }

    private fun onPlaceOrderError(error: Throwable) {
        placingOrder = false
        createErrorListener().onError(error)
    }

    /**
     * Handles the express check call, which goes through checkPlaceOrderResult instead of a
     * payment-module call. This handler has no URL branch.
     */
    private fun onExpressPlaceOrderResult(result: PlaceOrderResult?) {
        placingOrder = false
        loading.value = true
        if (result != null) {
            if (routePlaceOrderResult(result)) return
            if (result.data != null) {
                orderLiveData.value = result.data
            } else {
                createErrorListener().onError(ApiException())
            }
        } else {
            createErrorListener().onError(ApiException())
        }
    }

    private fun onExpressPlaceOrderError(error: Throwable) {
        placingOrder = false
        createErrorListener().onError(error)
    }

    /**
     * orderCode is only used on the token path, that is module 2 without a pending card payment.
     * The express path ignores it.
     */
    fun startPlaceOrder(orderCode: String? = null) {
        if (expressCheckout) {
            placeOrderExpress()
            return
        }
        placeOrderByPaymentModule(orderCode)
    }

    /**
     * Handles the Google Pay call started from placeOrderWithGooglePay. It routes results the same
     * way as the other handlers, with no URL branch.
     */
    private fun onGooglePayPlaceOrderResult(result: PlaceOrderResult?) {
        loading.value = false
        placingOrder = false
        if (result != null) {
            if (routePlaceOrderResult(result)) return
            if (result.data != null) {
                orderLiveData.value = result.data
            } else {
                createErrorListener().onError(ApiException())
            }
        } else {
            createErrorListener().onError(ApiException())
        }
    }

    private fun onGooglePayPlaceOrderError(error: Throwable) {
        placingOrder = false
        createErrorListener().onError(error)
    }

    /**
     * Esegue la chiamata API per aggiornare gli indirizzi dell'ordine.
     */
    fun updateOrderAddress(
        address: Address? = null,
        cityID: Int? = null,
        regionID: Int? = null,
        countryID: Int? = null,
        firstName: String? = null,
        lastName: String? = null,
        phone: String? = null,
        isBilling: Boolean? = null,
        billingAddress: Address? = null,
        billingAddressId: Int? = null,
        sameAsShipping: Boolean? = null,
        pstProvince: String? = null,
        pstRegistrationNumbers: Array<String?>? = null
    ) {
        // With no order in the session, nothing is sent and loading is left unchanged.
        val order = CheckoutSession.orderLiveData.value as? Order ?: return
        // billing_address: quello passato o, in mancanza, lo shipping dell'ordine.
        // Lo passiamo solo quando regionID != null.
        val billingAddrPayload = if (regionID != null) {
            billingAddress ?: order.shippingAddress
        } else null
        loading.value = true
        // The repository call is positional: apart from this view model and the callbacks, only
        // the order id, the address and the billing payload are non-null. The reply goes to
        // onUpdateAddressResponse.
        RequestRegistry.orderRepository.placeOrderWithAddress(
            this, order.id, address, null, null, null, null, null, null, null,
            billingAddrPayload, null, null, null, null,
            { response -> onUpdateAddressResponse(response) },
            createErrorListener()
        )
    }

    /**
     * Saves the chosen payment module (with the card profile it pays with), shipping module or the
     * store-credit switch on the order; the answer updates the session's order like an address
     * update.
     */
    fun updateCheckoutOptions(
        paymentModuleId: Int? = null, useCredit: Boolean? = null, shippingModuleId: Int? = null,
        profileId: Int? = null
    ) {
        val order = CheckoutSession.orderLiveData.value as? Order ?: return
        loading.value = true
        // This uses the same positional call as the address update: paymentModuleId is the fourth
        // argument, shippingModuleId the fifth, useCredit the tenth and profileId the twelfth.
        RequestRegistry.orderRepository.placeOrderWithAddress(
            this, order.id, null, paymentModuleId, shippingModuleId, null, null, null, null, useCredit,
            null, profileId, null, null, null,
            { response -> onUpdateAddressResponse(response) },
            createErrorListener()
        )
    }

    /**
     * Backend errors win: they go to message, and neither the session nor orderPlaced changes. For
     * a null response, getErrors is skipped and isNullOrEmpty is true, so the check passes; data
     * is then null, so only loading is cleared.
     */
    private fun onUpdateAddressResponse(response: BaseResponse<Order>?) {
        loading.value = false
        // Controllare prima gli errori dal backend
        if (!response?.getErrors().isNullOrEmpty()) {
            message.value = response?.getErrors()
            return
        }

        val updatedOrder = response?.data as? Order
        if (updatedOrder != null) {
            // Aggiorniamo l'ordine nella sessione
            CheckoutSession.setOrder(updatedOrder)
            // Segnaliamo alla UI l'aggiornamento
            orderPlaced.value = true
        }
    }

    /**
     * The status code selects the branch. With 0, the payment data is turned into JSON, wrapped in
     * GooglePayInfo and the order is placed. Codes 1 and 8 clear both flags and show the status
     * message if there is one. Any other code clears the flags silently.
     */
    fun onGooglePayResult(result: ApiTaskResult<PaymentData>) {
        when (result.status.statusCode) {
            0 -> {
                val paymentData = result.result
                if (paymentData != null) {
                    val paymentJson = paymentData.toJson()
                    val googlePayInfo = GooglePayInfo(paymentJson)
                    placeOrderWithGooglePay(googlePayInfo)
                }
            }

            1, 8 -> {
                loading.value = false
                placingOrder = false
                val statusMessage = result.status.statusMessage
                if (statusMessage != null) {
                    message.value = statusMessage
                }
            }

            else -> {
                loading.value = false
                placingOrder = false
            }
        }
    }

    /**
     * The true argument is passed through unchanged to fetchOrderInfo. The reply is handled by
     * onCheckOrderStatusResponse.
     */
    fun checkOrderStatus(orderId: Int) {
        loading.value = true
        RequestRegistry.orderRepository.fetchOrderInfo(
            this, orderId, true,
            { response -> onCheckOrderStatusResponse(response) },
            createErrorListener()
        )
    }

    /**
     * The same errors-first pattern as onUpdateAddressResponse, but a fetched order goes only to
     * orderLiveData. CheckoutSession is not updated here.
     */
    private fun onCheckOrderStatusResponse(response: BaseResponse<Order>?) {
        loading.value = false
        // Controllare prima gli errori dal backend
        if (!response?.getErrors().isNullOrEmpty()) {
            message.value = response?.getErrors()
            return
        }

        val order = response?.data as? Order
        if (order != null) {
            orderLiveData.value = order
        }
    }

    /**
     * Risolve l'indirizzo di fatturazione e lo invia al backend.
     *
     * Priorità: pst_address, poi billing_address del profilo, infine shipping_address.
     */
    fun resolveBillingAddress() {
        val order = CheckoutSession.orderLiveData.value as? Order ?: return

        val billingAddr = order.pstAddress
            ?: order.profile?.billingAddress
            ?: order.shippingAddress

        // Only reached when the pst address, the profile billing address and the shipping address
        // are all null.
        if (billingAddr == null) {
            message.value = Tools.getString(R.string.error_cart_check_address_shipping)
            return
        }

        // Inviamo l'aggiornamento al backend
        updateOrderAddress(billingAddress = billingAddr)
    }

    /**
     * Read-only views over the mutable fields, so observers cannot post values themselves.
     */
    val orderPlacedLiveData: LiveData<Boolean> get() = orderPlaced

    /**
     * Reads the session on each access, so it always reflects the latest order set there.
     * totalAmount is null when there is no order.
     */
    val currentOrder: Order?
        get() = CheckoutSession.orderLiveData.value as? Order

    val totalAmount: BigDecimal?
        get() = currentOrder?.totalAfterExchange

    val orderObservable: LiveData<Order> get() = orderLiveData

    val placeOrderResultObservable: LiveData<PlaceOrderResult> get() = errorRedirectResult

    val ldProductResultObservable: LiveData<PlaceOrderResult> get() = ldProductResult

    /**
     * The branch order matters. With ldProductIds and errors both non-null, the result goes to
     * ldProductResult. With ldProductIds set but no errors and no errorRedirect, nothing is
     * emitted and the method returns false. An errorRedirect alone, without errors, still goes to
     * errorRedirectResult.
     */
    fun routePlaceOrderResult(result: PlaceOrderResult): Boolean {
        val messages = result.getErrors()
        return when {
            result.ldProductIds != null && messages != null -> {
                ldProductResult.value = result
                true
            }

            (result.errorRedirect != null) || (messages != null) -> {
                errorRedirectResult.value = result
                true
            }

            else -> false
        }
    }

    /**
     * The call site passes order.isUsedUsd as isCrypto. The answer comes entirely from the
     * repository.
     */
    fun isPaymentModuleAvailable(moduleID: Int?, isCrypto: Boolean): Boolean =
        RequestRegistry.orderRepository
            .isPaymentMethodAvailable(moduleID, isCrypto)

    private fun placeOrderByPaymentModule(orderCode: String?) {
        val checkoutSession = CheckoutSession
        (checkoutSession.orderLiveData.value as? Order)?.let { order ->
            if (!OrderPaymentValidator.isComplete(order, checkoutSession.selectedCard)
                || !isPaymentModuleAvailable(order.paymentModuleId, order.isUsedUsd)
            ) {
                // Validation comes before the placingOrder guard, so an invalid order shows this
                // message even while a request is already in flight.
                message.value = Tools.getString(R.string.error_checkout_billing_invalid_payment)
                return
            }

            // Blocks a duplicate submit. The flag is set immediately after, before any request is
            // sent.
            if (placingOrder) return

            placingOrder = true
            // Only module ids 1, 2 and 6 send a request. For example, module 2 with
            // pendingCardPayment true pays with selectedCard; with it false, the call goes through
            // placeOrderWithCode with orderCode. Any other id clears the flag and shows the
            // invalid-payment message.
            when (order.paymentModuleId) {
                1 -> {
                    placeOrderStandard()
                }

                2 -> {
                    if (checkoutSession.pendingCardPayment) {
                        placeOrderWithCreditCard()
                    } else {
                        placeOrderWithToken(orderCode)
                    }
                }

                6 -> {
                    placeOrderViaModuleSix()
                }

                else -> {
                    placingOrder = false
                    message.value = Tools.getString(R.string.error_checkout_billing_invalid_payment)
                }
            }
        }
    }

    /**
     * Sets both flags, so the guarded entry points refuse another submit until a result or error
     * handler clears placingOrder.
     */
    fun markPlacingOrder() {
        loading.value = true
        this.placingOrder = true
    }

    /**
     * Sends the order id with the optional code. The outcome goes to the token handlers, which
     * follow the shared routing pattern.
     */
    private fun placeOrderWithToken(code: String?) {
        val currentOrder = CheckoutSession.orderLiveData.value as? Order ?: return
        loading.value = true
        RequestRegistry.orderRepository.placeOrderWithCode(
            this, currentOrder.id, code,
            { result -> onPlaceOrderWithTokenResult(result) },
            { error -> onPlaceOrderWithTokenError(error) }
        )
    }

    private fun onPlaceOrderWithTokenResult(result: PlaceOrderResult?) {
        loading.value = false
        placingOrder = false
        if (result != null) {
            if (routePlaceOrderResult(result)) return
            if (result.data != null) {
                orderLiveData.value = result.data
            } else {
                createErrorListener().onError(ApiException())
            }
        } else {
            createErrorListener().onError(ApiException())
        }
    }

    private fun onPlaceOrderWithTokenError(error: Throwable) {
        placingOrder = false
        createErrorListener().onError(error)
    }

    /**
     * Module 6 uses the repository's placeOrderDefault call. Its handlers route results like the
     * others.
     */
    private fun placeOrderViaModuleSix() {
        val currentOrder = CheckoutSession.orderLiveData.value as? Order ?: return
        loading.value = true
        RequestRegistry.orderRepository.placeOrderDefault(
            this, currentOrder.id,
            { result -> onModuleSixResult(result) },
            { error -> onModuleSixError(error) }
        )
    }

    private fun onModuleSixResult(result: PlaceOrderResult?) {
        loading.value = false
        placingOrder = false
        if (result != null) {
            if (routePlaceOrderResult(result)) return
            if (result.data != null) {
                orderLiveData.value = result.data
            } else {
                createErrorListener().onError(ApiException())
            }
        } else {
            createErrorListener().onError(ApiException())
        }
    }

    private fun onModuleSixError(error: Throwable) {
        placingOrder = false
        createErrorListener().onError(error)
    }

    /**
     * The session's selectedCard is sent as the payment. Without one, an ApiException is reported
     * and no request is made.
     */
    private fun placeOrderWithCreditCard() {
        val checkoutSession = CheckoutSession
        val currentOrder = checkoutSession.orderLiveData.value as? Order ?: return
        val payment = checkoutSession.selectedCard
        if (payment != null) {
            loading.value = true
            RequestRegistry.orderRepository.placeOrderByCreditCard(
                this, currentOrder.id, payment,
                { result -> onCardResult(result) },
                { error -> onCardError(error) }
            )
        } else {
            createErrorListener().onError(ApiException())
        }
    }

    private fun onCardResult(result: PlaceOrderResult?) {
        loading.value = false
        placingOrder = false
        if (result != null) {
            if (routePlaceOrderResult(result)) return
            if (result.data != null) {
                orderLiveData.value = result.data
            } else {
                createErrorListener().onError(ApiException())
            }
        } else {
            createErrorListener().onError(ApiException())
        }
    }

    private fun onCardError(error: Throwable) {
        placingOrder = false
        createErrorListener().onError(error)
    }

    /**
     * This method is public and does not check or set placingOrder itself. When it is reached
     * through startPlaceOrder, placeOrderByPaymentModule has already set the flag.
     */
    fun placeOrderStandard() {
        val currentOrder = CheckoutSession.orderLiveData.value as? Order ?: return
        loading.value = true
        RequestRegistry.orderRepository.placeOrderWithPayment(
            this, currentOrder.id,
            { result -> onPlaceOrderResult(result) },
            { error -> onPlaceOrderError(error) }
        )
    }

    /**
     * Unlike the module path, this checks and sets placingOrder itself and skips payment
     * validation.
     */
    fun placeOrderExpress() {
        val currentOrder = CheckoutSession.orderLiveData.value as? Order ?: return
        if (!placingOrder) {
            placingOrder = true
            loading.value = true
            RequestRegistry.orderRepository.checkPlaceOrderResult(
                this, currentOrder.id,
                { result -> onExpressPlaceOrderResult(result) },
                { error -> onExpressPlaceOrderError(error) }
            )
        }
    }

    /**
     * This method does not set loading. With no session order, it clears both flags and reports an
     * ApiException instead of calling the repository.
     */
    fun placeOrderWithGooglePay(googlePayInfo: GooglePayInfo) {
        val currentOrder = CheckoutSession.orderLiveData.value as? Order
        if (currentOrder == null) {
            loading.value = false
            placingOrder = false
            createErrorListener().onError(ApiException())
            return
        }

        RequestRegistry.orderRepository.placeOrderWithGooglePay(
            this, currentOrder.id, googlePayInfo,
            { result -> onGooglePayPlaceOrderResult(result) },
            { error -> onGooglePayPlaceOrderError(error) }
        )
    }
}
