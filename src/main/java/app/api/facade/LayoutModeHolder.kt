/*
 * Keeps a client-side copy of the cart and publishes it through LiveData. Every cart call except
 * fetchSimilarProducts has its success response pass through a callback. If the response carries
 * data, that callback runs updateCartInfo before handing the raw response to the caller's
 * listener. Errors go straight to the caller's error listener. updateCartInfo recomputes the group
 * list and quantity counters, publishes the cart, sets loading to true, posts a bus event and
 * changes the EMPTY/NORMAL state only when it differs. It uses LiveData.setValue, so it has to run
 * on the main thread.
 */
package app.api.facade

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.DataCollectionManager
import app.api.CartRequests
import event.BusEvent
import event.AppEventBus
import app.http.ApiCallbacks
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.main.cart.model.CartGroupInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartItemType
import com.pelnelia.android_v2.modules.main.cart.similar_product.FindSimilarProductListInfo
import java.math.BigDecimal

/**
 * Holds the cart data and publishes it to observers through live data.
 */
class LayoutModeHolder : Releasable {

    /**
     * EMPTY when the last update had no info or a zero total quantity; NORMAL otherwise.
     */
    enum class CartState {
        EMPTY, NORMAL
    }

    private val api = CartRequests()

    /**
     * Starts as null, so observers see no cart until the first update.
     */
    private val _cartInfoLiveData: MutableLiveData<CartInfo?> = MutableLiveData(null)

    /**
     * Has no initial value. In this class only updateCartInfo sets it, and always to true.
     */
    private val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts as EMPTY, so the first update with items emits NORMAL.
     */
    private val _stateLiveData: MutableLiveData<CartState> = MutableLiveData(CartState.EMPTY)

    /**
     * Observers subscribe to this live data to get the current cart.
     */
    val cartInfoLiveData: LiveData<CartInfo?>
        get() = _cartInfoLiveData

    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    val stateLiveData: LiveData<CartState>
        get() = _stateLiveData

    /**
     * Derived from the info last passed to updateCartInfo. It is null after a null update and
     * can't be changed from outside.
     */
    var cartGroups: List<CartGroupInfo>? = null
        private set
    /**
     * totalQty counts every group, outOfStockQty only out-of-stock groups, and availableQty the
     * rest except gifts. Example: a normal group of 3, an out-of-stock group of 2 and a gift group
     * of 1 give total 6, available 3, out of stock 2.
     */
    var totalQty = 0
        private set
    var availableQty = 0
        private set
    var outOfStockQty = 0
        private set

    fun updateCartInfo(info: CartInfo?) {
        // When the profile isn't logged in, observers get null, but the counters and cartGroups
        // below are still computed from info.
        val value: CartInfo? = if (RequestRegistry.profileRepository.isLoggedIn) info else null
        // Resetting first keeps repeated calls from adding onto old totals and leaves everything
        // at zero for null info.
        cartGroups = null
        totalQty = 0
        availableQty = 0
        outOfStockQty = 0
        if (info != null) {
            cartGroups = info.cartGroup
            for (g in info.cartGroup) {
                totalQty += g.getGroupAllQty()
                // Group types are compared with the API values of CartItemType.
                if (g.type == CartItemType.OUT_OF_STOCK.apiType) {
                    outOfStockQty += g.getGroupAllQty()
                } else if (g.type != CartItemType.GIFT.apiType) {
                    availableQty += g.getGroupAllQty()
                }
            }
        }

        // The cart is published before the loading flag and the bus event, so anything reacting to
        // those can already read the new value.
        _cartInfoLiveData.value = value
        _loadingLiveData.value = true
        // Posted on every update, including null ones from release.
        BusEvent(110).let {
            AppEventBus.getInstance().post(it)
        }

        // update cart state
        if (info == null || totalQty == 0) {
            // Set only on change, so state observers are not notified again for the same state.
            if (_stateLiveData.value !== CartState.EMPTY) {
                _stateLiveData.value = CartState.EMPTY
            }
        } else {
            if (_stateLiveData.value !== CartState.NORMAL) {
                _stateLiveData.value = CartState.NORMAL
            }
        }
    }

    // ==========================Network APIs ===========================//
    fun fetchCart(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Uses fetchCartTotals. onFetchCartLoaded updates the holder only when data is present,
        // and calls the listener even when the response is null.
        api.fetchCartTotals(
            requestTag,
            { response -> onFetchCartLoaded(this, listener, response) },
            errorListener
        )
    }

    fun fetchShippingEstimate(
        requestTag: Any,
        country: String,
        zip: String,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The country and zip are sent for the estimate, and the returned cart replaces the
        // current one.
        api.estimateShipping(
            requestTag, country, zip,
            { response -> onShippingLoaded(this, listener, response) },
            errorListener
        )
    }


    fun updateCartQuantity(
        requestTag: Any,
        productId: Int,
        quantity: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The response goes through onCartLoaded, which skips the update on a null response or
        // null data but still notifies the listener.
        api.updateCartItem(
            requestTag,
            productId,
            quantity,
            { response -> onCartLoaded(this, listener, response) },
            errorListener
        )
    }

    /**
     * The listener is optional here; onCartChecked calls it only if it is not null.
     */
    fun checkCartState(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>?,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        api.fetchCartSummary(
            requestTag,
            { response -> onCartChecked(this, listener, response) },
            errorListener
        )
    }

    companion object {
        /**
         * These static callbacks take the holder explicitly, because each request lambda passes
         * this.
         */
        private fun onCartLoaded(
            holder: LayoutModeHolder,
            listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
            response: BaseResponse<CartInfo>?
        ) {
            val info = response?.data
            info?.apply {
                holder.updateCartInfo(info)
            }
            listener.onSuccess(response)
        }

        private fun onShippingLoaded(
            holder: LayoutModeHolder,
            listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
            response: BaseResponse<CartInfo>?
        ) {
            var info: CartInfo? = null
            if (response != null) {
                info = response.data
            }
            if (info != null) {
                holder.updateCartInfo(info)
            }
            listener.onSuccess(response)
        }

        private fun onFetchCartLoaded(
            holder: LayoutModeHolder,
            listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
            response: BaseResponse<CartInfo>?
        ) {
            var info: CartInfo? = null
            if (response != null) {
                info = response.data
            }
            if (info != null) {
                holder.updateCartInfo(info)
            }
            listener.onSuccess(response)
        }

        private fun onCartChecked(
            holder: LayoutModeHolder,
            listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>?,
            response: BaseResponse<CartInfo>?
        ) {
            var info: CartInfo? = null
            if (response != null) {
                info = response.data
            }
            if (info != null) {
                holder.updateCartInfo(info)
            }
            listener?.onSuccess(response)
        }
    }

    /**
     * Clears the cart through updateCartInfo(null): observers get null, the counters drop to zero,
     * the state becomes EMPTY and the bus event fires.
     */
    override fun release() {
        updateCartInfo(null)
    }

    fun fetchSimilarProducts(
        requestTag: Any,
        productId: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<FindSimilarProductListInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The listener goes straight to the request, so similar-product results never touch the
        // cart state.
        api.fetchSimilarProducts(requestTag, productId, listener, errorListener)
    }

    fun addItemToCart(
        requestTag: Any,
        context: Context,
        productInstanceId: Int,
        quantity: Int,
        name: String?,
        categoryName: String?,
        price: BigDecimal?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The add-to-cart is tracked before the request is sent, so it is recorded even if the
        // request later fails.
        DataCollectionManager.getInstance().trackAddToCart(context, productInstanceId.toString(), name, categoryName, price, quantity)
        addToCart(requestTag,productInstanceId,quantity,listener,errorListener)
    }

    fun addOrderItemToCart(
        requestTag: Any,
        context: Context,
        orderItem: OrderItem,
        quantity: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ){
        with(orderItem) {
            // Tracking uses the order item's id, while the cart request uses its productId
            // converted with toInt().
            DataCollectionManager.getInstance().trackAddToCart(context, id.toString(), name,
                    category, unitPriceAfterExchange, quantity)
            addToCart(requestTag, productId.toInt(),quantity, listener, errorListener)
        }
    }

    /**
     * Both add methods above funnel into this; a successful response refreshes the cart through
     * onAddItemLoaded.
     */
    fun addToCart(
        requestTag: Any,
        productId: Int,
        quantity: Int,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        api.addToCart(
            requestTag,
            productId,
            quantity,
            { response -> onAddItemLoaded(this, listener, response) },
            errorListener
        )
    }

    fun applyCoupon(
        requestTag: Any,
        hashId: String?,
        code: String?,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Both arrive as nullable strings and are passed on unchecked.
        api.applyCoupon(
            requestTag,
            hashId,
            code,
            { response -> onCartItemUpdated(this, listener, response) },
            errorListener
        )
    }

    fun removeCoupon(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Like applyCoupon, the result goes through onCartItemUpdated, which updates the cart when
        // the response has data.
        api.removeCoupon(
            requestTag,
            { response -> onCartItemUpdated(this, listener, response) },
            errorListener
        )
    }

    fun removeCartItem(
        requestTag: Any,
        cartItemId: String,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // The item is named by its cart item id string, not by product id.
        api.removeCartItem(
            requestTag,
            cartItemId,
            { response -> onCartItemRemoved(this, listener, response) },
            errorListener
        )
    }

    fun refreshCart(
        requestTag: Any,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        errorListener: ApiCallbacks.ErrorListener?
    ) {
        // Uses api.fetchCart, a different request from the fetchCartTotals used by fetchCart
        // above.
        api.fetchCart(
            requestTag,
            { response -> onCartRefreshed(this, listener, response) },
            errorListener
        )
    }

    /**
     * This and the three callbacks below are instance members but still take the holder as a
     * parameter. Each updates the cart only when data is present and always calls the listener.
     */
    private fun onAddItemLoaded(
        holder: LayoutModeHolder,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        response: BaseResponse<CartInfo>?
    ) {
        var info: CartInfo? = null
        if (response != null) {
            info = response.data
        }
        if (info != null) {
            holder.updateCartInfo(info)
        }
        listener.onSuccess(response)
    }

    private fun onCartItemUpdated(
        holder: LayoutModeHolder,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        response: BaseResponse<CartInfo>?
    ) {
        var info: CartInfo? = null
        if (response != null) {
            info = response.data
        }
        if (info != null) {
            holder.updateCartInfo(info)
        }
        listener.onSuccess(response)
    }

    private fun onCartItemRemoved(
        holder: LayoutModeHolder,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        response: BaseResponse<CartInfo>?
    ) {
        var info: CartInfo? = null
        if (response != null) {
            info = response.data
        }
        if (info != null) {
            holder.updateCartInfo(info)
        }
        listener.onSuccess(response)
    }

    private fun onCartRefreshed(
        holder: LayoutModeHolder,
        listener: ApiCallbacks.SuccessListener<BaseResponse<CartInfo>>,
        response: BaseResponse<CartInfo>?
    ) {
        var info: CartInfo? = null
        if (response != null) {
            info = response.data
        }
        if (info != null) {
            holder.updateCartInfo(info)
        }
        listener.onSuccess(response)
    }

}
