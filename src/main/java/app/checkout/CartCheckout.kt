/*
 * Runs a cart checkout. It blocks re-entry, checks that a customer is signed in, and then runs two
 * pre-checkout requests in parallel. The order is submitted only after both requests have
 * succeeded. Progress and outcome are reported through the LiveData fields passed in, and failures
 * go to errorListener. Four flags carry state between the asynchronous callbacks. The control path
 * is: checkout, loadPreCheckoutData, the two load or error callbacks, submitWhenReady,
 * submitOrder, and finally onSubmitSuccess or onSubmitError.
 */
package app.checkout

import androidx.lifecycle.MutableLiveData
import app.analytics.DataCollectionManager
import app.api.facade.RequestRegistry
import event.BusEvent
import event.AppEventBus
import com.pelnelia.android_v2.MyApp
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.share.util.Tools
import com.pelnelia.android_v2.modules.share.util.ToolsKT
import app.http.ApiCallbacks
import app.search.CheckoutSession

class CartCheckout(
    private val requestTag: Any,
    private val startCheckoutLiveData: MutableLiveData<Boolean>,
    private val isLoading: MutableLiveData<Boolean>,
    private val errorMsg: MutableLiveData<String>,
    private val errorListener: ApiCallbacks.ErrorListener
) {
    /**
     * This flag is true from the start of a run until loading ends. While it is set, checkout
     * returns immediately, so a repeated tap cannot start a second run.
     */
    private var checkoutInProgress = false
    /**
     * Each pending flag is cleared by its request's success or error callback. preCheckoutFailed
     * is set by either error and reset at the start of every run.
     */
    private var cartRequestPending = false
    private var groupRequestPending = false
    private var preCheckoutFailed = false

    fun checkout(cart: CartInfo) {
        if (checkoutInProgress) {
            return
        }
        val context = MyApp.getContext()
        ToolsKT.checkBeforeCheckout(context)
        // When there is no current customer, the code posts BusEvent 220 and shows the
        // can-not-checkout message. checkoutInProgress stays false, so a later call can try again.
        if (RequestRegistry.profileRepository.currentCustomer == null) {
            val busEvent = BusEvent(220, null)
            AppEventBus.getInstance().post(busEvent)
            errorMsg.value = Tools.getString(R.string.toast_cart_can_not_checkout)
            return
        }

        checkoutInProgress = true
        isLoading.value = true
        loadPreCheckoutData(cart)
    }

    private fun loadPreCheckoutData(cart: CartInfo) {
        // The order is submitted once both requests have finished.
        preCheckoutFailed = false
        // Both flags are set before either request is issued. This ensures a callback that arrives
        // early cannot see the other request as already finished.
        cartRequestPending = true
        groupRequestPending = true
        val registry = RequestRegistry
        registry.addressRepository.fetchAddresses(
            requestTag,
            { _ -> onCartLoaded(cart) },
            { error -> onCartError(error) }
        )
        registry.orderRepository.loadPaymentMethods(
            requestTag,
            { _ -> onGroupLoaded(cart) },
            { error -> onGroupError(error) }
        )
    }

    private fun onCartLoaded(cart: CartInfo) {
        cartRequestPending = false
        submitWhenReady(cart)
    }

    /**
     * A failure only ends loading if the other request has also returned. Otherwise the other
     * request's callback ends it.
     */
    private fun onCartError(error: Throwable) {
        preCheckoutFailed = true
        cartRequestPending = false
        finishLoadingIfIdle()
        errorListener.onError(error)
    }

    private fun onGroupLoaded(cart: CartInfo) {
        groupRequestPending = false
        submitWhenReady(cart)
    }

    private fun onGroupError(error: Throwable) {
        preCheckoutFailed = true
        groupRequestPending = false
        finishLoadingIfIdle()
    }

    /**
     * Only the second callback to arrive gets past this check. For example, if addresses return
     * first, the payment-methods flag is still true and nothing happens. When payment methods
     * return, both flags are false and the order is submitted.
     */
    private fun submitWhenReady(cart: CartInfo) {
        if (!cartRequestPending && !groupRequestPending) {
            // If one request failed and the other later succeeds, this branch ends loading without
            // submitting the order.
            if (preCheckoutFailed) finishLoadingIfIdle() else submitOrder(cart)
        }
    }

    private fun finishLoadingIfIdle() {
        if (!cartRequestPending && !groupRequestPending) {
            isLoading.value = false
            checkoutInProgress = false
        }
    }

    private fun submitOrder(cart: CartInfo) {
        val registry = RequestRegistry
        registry.orderRepository.fetchOrderByCart(
            requestTag,
            cart.customerId.toString(),
            { order -> onSubmitSuccess(cart, order) },
            { error -> onSubmitError(error) }
        )
    }

    private fun onSubmitSuccess(cart: CartInfo, order: BaseResponse<*>?) {
        // Both flags are reset before the response is examined, so an error response still allows
        // a retry.
        checkoutInProgress = false
        isLoading.value = false
        if (!order?.getErrors().isNullOrEmpty()) {
            errorMsg.value = order?.getErrors()
            return
        }
        val data = order?.data
        if (data != null) {
            val orderData = data as Order
            val importCartItems = ArrayList<CartItem>()
            for (group in cart.cartGroup) {
                importCartItems.addAll(group.productCartItemList)
            }

            val cadTotalStr = cart.cadTotal
            if (cadTotalStr != null) {
                try {
                    // Only "$" and spaces are stripped. For example, "$ 12.50" becomes 12.5, but
                    // "$1,234.50" throws because of the comma, and then tracking is skipped.
                    val cleaned = cadTotalStr.replace("$", "").replace(" ", "")
                    val cadTotal = java.lang.Double.parseDouble(cleaned)
                    DataCollectionManager.getInstance()
                        .trackBeginCheckout(MyApp.getContext(), importCartItems, cadTotal)
                } catch (e: NumberFormatException) {
                    // parse error, skip tracking
                }
            }

            // The order is stored before the flag is raised, so observers triggered by
            // startCheckoutLiveData can already read it. If data is null and there are no errors,
            // loading ends without any signal.
            CheckoutSession.setOrder(orderData)
            startCheckoutLiveData.value = true
        }
    }

    /**
     * The in-progress state is reset and the error is forwarded, so the user can try checking out
     * again.
     */
    private fun onSubmitError(error: Throwable) {
        isLoading.value = false
        checkoutInProgress = false
        errorListener.onError(error)
    }
}
