/*
 * Backs the cart screen. Each public action sets loading or processing, then starts a request
 * through a repository from RequestRegistry. A matching handler in the companion object clears
 * that flag and publishes the result to one of the LiveData fields the screen observes. Cart
 * contents, totals and quantities live in the cart repository, and this class only exposes them.
 * Wish-list pages, recommended products, coupons and orders go through their own repositories.
 * Every LiveData and helper is built lazily by a companion factory on first access, and handlers
 * take the view model as an argument so they can write its private fields.
 */
package com.pelnelia.android_v2.modules.main.cart

import app.recycler.module.AdapterItem
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.LayoutModeHolder
import app.api.facade.RequestRegistry
import app.checkout.CartCheckout
import app.http.ApiCallbacks
import app.network.error.ApiException2
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.CartItem
import com.pelnelia.android_v2.model.MyFavoriteItemInfo
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.main.account.my_benefits.coupon.CouponInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.main.cart.select_coupon.CartSelectCouponInfo
import com.pelnelia.android_v2.modules.share.plus_member.PlusMemberProductInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import com.pelnelia.android_v2.modules.share.util.Tools
import app.search.CheckoutSession
import viewmodel.BaseViewModel
import viewmodel.SingleLiveEvent

class CartViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Ensures only one fetchCart call is in flight from refreshCart. It is set before the request
     * and cleared in both handleLoadFinished and handleLoadFailed; if neither ran, every later
     * refresh would be skipped.
     */
    var isRequestPending = false

    /**
     * Resolved once, on first use, from RequestRegistry.cartRepository; updateCartItem calls
     * RequestRegistry.cartRepository directly instead of going through this field.
     */
    val cartRepository by lazy(::createCartRepository)

    /**
     * Starts at 0 and is written only by handleCouponsResponse with the number of valid coupons:
     * three valid coupons give 3, and a null response gives 0.
     */
    val cartCount: MutableLiveData<Int> by lazy(::createCartCountLiveData)
    val selectedCoupon: MutableLiveData<CouponInfo> by lazy(::createSelectedCouponLiveData)

    /**
     * Accumulates wish-list pages; its current size is the offset for the next page.
     * resetFavorites sets it to null, and handleFavoritesPage then starts a fresh list.
     */
    private val favoriteEntries: MutableLiveData<List<AdapterItem>> by lazy(::createFavoriteEntriesLiveData)
    /**
     * Written by the CartCheckout helper, which receives it in createCheckoutHelper; screens read
     * it through getCheckoutEnabledLiveData.
     */
    private val checkoutEnabled: SingleLiveEvent<Boolean> by lazy(::createCheckoutEnabledLiveData)

    /**
     * Set to true by handleOrderResponse only after the fetched order has been stored in
     * CheckoutSession.
     */
    val orderPlaced: SingleLiveEvent<Boolean> by lazy(::createOrderPlacedLiveData)
    /**
     * Set by deleteCartItem(CartItem) when the delete response carries no errors.
     */
    val addedItem: MutableLiveData<CartItem> by lazy(::createAddedItemLiveData)
    /**
     * Set by handleCartItemRemoved when an item was moved to the wish list without
     * refreshFavorites.
     */
    val updatedItem: MutableLiveData<CartItem> by lazy(::createUpdatedItemLiveData)
    /**
     * Set to true by handleCartItemRemoved when the move was requested with refreshFavorites.
     */
    val itemRemoved: MutableLiveData<Boolean> by lazy(::createItemRemovedLiveData)
    val shippingSaved: MutableLiveData<Boolean> by lazy(::createShippingSavedLiveData)
    val errorMessage: MutableLiveData<String> by lazy(::createErrorLiveData)
    val couponError: SingleLiveEvent<String> by lazy(::createCouponErrorLiveData)
    val hintMessage: MutableLiveData<String> by lazy(::createMessageLiveData)
    val allLoaded: MutableLiveData<Boolean> by lazy(::createAllLoadedLiveData)
    val processing: MutableLiveData<Boolean> by lazy(::createProcessingLiveData)
    /**
     * Built with this because the factory reads the private checkoutEnabled field along with the
     * shared loading and message fields.
     */
    val checkoutHelper: CartCheckout by lazy { createCheckoutHelper(this) }
    val favoriteItems: MutableLiveData<List<AdapterItem>> by lazy(::createFavoriteItemsLiveData)
    val addToCartHelper: AddToCartViewModelHelper by lazy { createAddToCartHelper(this) }

    /**
     * Available quantity from the repository; checkout refuses to proceed when it is 0.
     */
    val cartItemCount: Int
        get() = cartRepository.availableQty
    val cartCountLiveData: LiveData<Int>
        get() = cartCount

    /**
     * subscribeEvents runs at construction, before any lazy field below has been touched.
     */
    init {
        subscribeEvents()
    }

    /**
     * Server-side errors in the body are shown through message; transport failures go to the
     * standard error listener.
     */
    fun loadCartState() {
        loading.value = true
        cartRepository.checkCartState(this,
                { response ->
                    handleRequestResult(this, response)
                }, createErrorListener())
    }

    fun getCartInfoLiveData(): LiveData<CartInfo?> {
        return cartRepository.cartInfoLiveData
    }

    /**
     * Uses processing rather than loading. Success sets shippingSaved, and an error text in the
     * body goes to errorMessage instead.
     */
    fun updateShippingEstimate(country: String, zipCode: String) {
        processing.value = true
        cartRepository.fetchShippingEstimate(this, country, zipCode,
                { d ->
                    handleShippingResult(this, d)
                }, { e ->
            handleShippingError(this, e)
        })
    }

    fun getCartTotalsLiveData(): LiveData<LayoutModeHolder.CartState> {
        return cartRepository.stateLiveData
    }

    fun getFavoriteItemsLiveData(): LiveData<List<AdapterItem>> {
        return favoriteItems
    }

    /**
     * Does nothing when logged out. With reset the offset is 0; otherwise it is the number of
     * entries already held. For example, 16 loaded entries request the page starting at 16, eight
     * items at a time.
     */
    fun loadFavoriteItems(reset: Boolean) {
        if (!RequestRegistry.profileRepository.isLoggedIn) {
            return
        }
        val offset = if (reset) 0 else favoriteEntries.value?.size ?: 0
        RequestRegistry.wishListRepository.fetchWishList(this, offset, 8,
                ApiCallbacks({ response ->
                    handleFavoritesPage(this, reset, response)
                }, { error ->
                    handleFavoritesPageError(this, reset, error)
                }, null))
    }

    fun getCartItemLimit(): Int {
        // Returns the repository's totalQty.
        return cartRepository.totalQty
    }

    fun getAllLoadedLiveData(): LiveData<Boolean> {
        return allLoaded
    }

    /**
     * Moves an item to the wish list in two steps. The product is first sent to the wish list,
     * then handleCartItemLookup deletes the cart entry. productId must be non-null and convertible
     * with toInt, or this throws before any request is made.
     */
    fun removeCartItem(cartItem: CartItem, refreshFavorites: Boolean) {
        loading.value = true
        RequestRegistry.wishListRepository.addToWishList(this, cartItem.productId!!.toInt(), false,
                { response ->
                    handleCartItemLookup(this, cartItem, refreshFavorites, response)
                }, createErrorListener())
    }

    fun getCartPageSize(): Int {
        // Returns the repository's outOfStockQty.
        return cartRepository.outOfStockQty
    }

    fun getSelectedCouponLiveData(): LiveData<CouponInfo> {
        return selectedCoupon
    }

    fun getCouponErrorLiveData(): LiveData<String> {
        return couponError
    }

    fun changeCartItemQuantity(cartItemId: Int, quantity: Int) {
        loading.value = true
        // Only loading is cleared on success; the refreshed cart is expected to arrive through the
        // repository's own LiveData.
        cartRepository.updateCartQuantity(this, cartItemId, quantity,
                { response ->
                    handleQuantityUpdate(this, response)
                }, createErrorListener())
    }

    /**
     * With a null planType no request is made, and the given text is emitted on couponError.
     * Otherwise the order info for that plan is fetched, and handleOrderResponse stores it.
     */
    fun applyCoupon(planType: Int?, errorMessage: String?) {
        if (planType != null) {
            loading.value = true
            RequestRegistry.orderRepository.fetchOrderInfo(this, planType, false,
                    { response ->
                        handleOrderResponse(this, response)
                    }, createErrorListener())
        } else {
            couponError.value = errorMessage
        }
    }

    fun getCheckoutEnabledLiveData(): LiveData<Boolean> {
        return checkoutEnabled
    }

    fun getOrderPlacedLiveData(): LiveData<Boolean> {
        return orderPlaced
    }

    fun getFavoriteEntriesLiveData(): LiveData<List<AdapterItem>> {
        return favoriteEntries
    }

    /**
     * Clears both favourite lists. favoriteEntries becomes null while favoriteItems becomes an
     * empty list, and allLoaded goes back to false so paging can resume.
     */
    fun resetFavorites() {
        favoriteEntries.value = null
        allLoaded.value = false
        favoriteItems.value = ArrayList()
    }

    /**
     * Does nothing when logged out. If a fetch is already pending, loading may still be raised
     * here; it is then cleared when that pending fetch finishes.
     */
    fun refreshCart(showLoading: Boolean) {
        if (RequestRegistry.profileRepository.isLoggedIn) {
            if (showLoading) {
                loading.value = true
            }
            if (!isRequestPending) {
                isRequestPending = true
                cartRepository.fetchCart(this,
                        { response ->
                            handleLoadFinished(this, response)
                        }, { error ->
                    handleLoadFailed(this, showLoading, error)
                })
            }
        }
    }

    fun addPlusMemberToCart(context: Context, plusItem: PlusMemberProductInfo, onAdded: (() -> Unit)?) {
        // Always adds a quantity of 1 of the plus-member product through the shared add-to-cart
        // helper.
        addToCartHelper.addToCartNoCollection(context, plusItem.id, 1, onAdded)
    }

    fun updateCartItem(cartItem: CartItem) {
        loading.value = true
        // Re-sends the item's product id and full quantity to addToCart. Both must be non-null,
        // and the response only clears loading.
        RequestRegistry.cartRepository.addToCart(this, cartItem.productId!!.toInt(), cartItem.quantity!!.toInt(),
                { response ->
                    handleQuantityUpdated(this, response)
                }, createErrorListener())
    }

    fun deleteCartItem(cartId: Int) {
        deleteCartItem(cartId, null)
    }

    /**
     * onLoaded, when given, runs after the standard error display, even if the response reported
     * errors.
     */
    fun deleteCartItem(cartId: Int, onLoaded: ((BaseResponse<CartInfo>?) -> Unit)?) {
        loading.value = true
        // The cart item id is sent to the repository delete call as a string; the server answers
        // with the remaining cart.
        cartRepository.removeCartItem(this, cartId.toString() + "",
                { response ->
                    handleCartInfoLoaded(this, onLoaded, response)
                }, createErrorListener())
    }

    fun deleteCartItem(cartItem: CartItem) {
        // id must be non-null. addedItem is published with the removed item only when the delete
        // response has no error text.
        deleteCartItem(cartItem.id!!.toInt()) { response ->
            handleCartItemAdded(this, cartItem, response)
        }
    }

    /**
     * Checkout needs cached cart info and at least one available unit; otherwise the cart_updated
     * string is shown instead.
     */
    fun checkout() {
        val cartInfo = cartRepository.cartInfoLiveData.value
        if (cartInfo != null && cartItemCount > 0) {
            checkoutHelper.checkout(cartInfo)
        } else {
            message.value = Tools.getString(R.string.cart_updated)
        }
    }

    /**
     * Does nothing when logged out. Failures use an error listener built with four false flags,
     * unlike the default one used elsewhere.
     */
    fun loadCoupons() {
        if (!RequestRegistry.profileRepository.isLoggedIn) {
            return
        }
        RequestRegistry.couponRepository.requestCouponList(this,
                { response ->
                    handleCouponsResponse(this, response)
                }, createErrorListener(false, false, false, false))
    }

    /**
     * Fetches recommended products into favoriteItems. reset does not change the request; it only
     * decides whether the current list is cleared first.
     */
    fun loadFavorites(reset: Boolean) {
        if (!RequestRegistry.profileRepository.isLoggedIn) {
            return
        }
        RequestRegistry.productRepository.fetchStandardProducts(this,
                { response ->
                    handleFavoriteProducts(this, reset, response)
                }, { error ->
            handleFavoritesError(this, reset, error)
        })
    }

    companion object {
        fun createMessageLiveData(): MutableLiveData<String> {
            return MutableLiveData()
        }

        fun createOrderPlacedLiveData(): SingleLiveEvent<Boolean> {
            return SingleLiveEvent()
        }

        fun createCheckoutEnabledLiveData(): SingleLiveEvent<Boolean> {
            return SingleLiveEvent()
        }

        private fun createFavoriteEntriesLiveData(): MutableLiveData<List<AdapterItem>> {
            return MutableLiveData(ArrayList())
        }

        private fun createErrorLiveData(): MutableLiveData<String> {
            return MutableLiveData()
        }

        private fun createSelectedCouponLiveData(): MutableLiveData<CouponInfo> {
            return MutableLiveData()
        }

        private fun createCartCountLiveData(): MutableLiveData<Int> {
            return MutableLiveData(0)
        }

        fun createCartRepository(): LayoutModeHolder {
            return RequestRegistry.cartRepository
        }

        fun createAddedItemLiveData(): MutableLiveData<CartItem> {
            return MutableLiveData()
        }

        fun createUpdatedItemLiveData(): MutableLiveData<CartItem> {
            return MutableLiveData()
        }

        fun createItemRemovedLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        fun createShippingSavedLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        fun createCouponErrorLiveData(): SingleLiveEvent<String> {
            return SingleLiveEvent()
        }

        fun createFavoriteItemsLiveData(): MutableLiveData<List<AdapterItem>> {
            return MutableLiveData(ArrayList())
        }

        fun createAllLoadedLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        fun createProcessingLiveData(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }

        fun createAddToCartHelper(viewModel: CartViewModel): AddToCartViewModelHelper {
            // The helper gets two error listeners, one built with the flags true, true, false and
            // one with defaults.
            return AddToCartViewModelHelper(
                    viewModel,
                    viewModel.message,
                    viewModel.loading, viewModel.createErrorListener(true, true, false), viewModel.createErrorListener()
            )
        }

        fun createCheckoutHelper(viewModel: CartViewModel): CartCheckout {
            return CartCheckout(viewModel,
                    viewModel.checkoutEnabled,
                    viewModel.loading,
                    viewModel.message,
                    viewModel.createErrorListener())
        }

        fun handleFavoritesError(viewModel: CartViewModel, reset: Boolean, error: Throwable) {
            // Re-assigning the same list makes LiveData notify active observers again, so the
            // screen can end its loading state. The error is reported only when appending, not on
            // a reset.
            viewModel.favoriteItems.value = viewModel.favoriteItems.value
            if (!reset) {
                viewModel.createErrorListener().onError(error)
            }
        }

        fun handleRequestResult(viewModel: CartViewModel, response: BaseResponse<*>?) {
            // Errors carried inside a successful response are shown as a message; an empty or null
            // error text shows nothing.
            viewModel.loading.value = false
            if (!TextUtils.isEmpty(response?.getErrors())) {
                viewModel.message.value = response?.getErrors()
            }
        }

        fun handleShippingResult(viewModel: CartViewModel, d: BaseResponse<*>?) {
            viewModel.processing.value = false
            if (TextUtils.isEmpty(d?.getErrors())) {
                viewModel.shippingSaved.value = true
            } else {
                viewModel.errorMessage.value = d?.getErrors()
            }
        }

        fun handleShippingError(viewModel: CartViewModel, e: Throwable) {
            viewModel.processing.value = false
            // Clears the processing flag set by updateShippingEstimate.
            viewModel.createErrorListener(showToast = false)
        }

        fun handleFavoritesPage(viewModel: CartViewModel, reset: Boolean, response: BaseResponse<*>?) {
            // Mutates the held list in place and then re-assigns it; a null value, as after
            // resetFavorites, starts a new list.
            val items = (viewModel.favoriteEntries.value as MutableList<AdapterItem>?) ?: ArrayList()
            if (reset) {
                items.clear()
            }
            // A null data list leaves both the entries and allLoaded unchanged.
            val info = response?.data as List<MyFavoriteItemInfo>?
            if (info != null) {
                for (itemInfo in info) {
                    items.add(AdapterItem(itemInfo, 7, 1))
                }
                viewModel.favoriteEntries.value = items
                // allLoaded becomes true only when the pagination reports left == 0. A missing
                // meta or pagination compares null to 0 and gives false.
                viewModel.allLoaded.value = response?.meta?.pagination?.left == 0
            }
        }

        fun handleFavoritesPageError(viewModel: CartViewModel, reset: Boolean, error: Throwable) {
            // allLoaded is forced to false so a later call can retry. Only failures while
            // appending are reported.
            viewModel.allLoaded.value = false
            if (!reset) {
                viewModel.createErrorListener().onError(error)
            }
        }

        // The product is now in the wish list; drop the entry from the cart.
        fun handleCartItemLookup(viewModel: CartViewModel, cartItem: CartItem, refreshFavorites: Boolean, response: BaseResponse<*>?) {
            // The first wish-list page is reloaded at once, running in parallel with the cart
            // removal below.
            viewModel.loadFavoriteItems(true)
            viewModel.cartRepository.removeCartItem(viewModel, cartItem.id.toString(),
                    { d ->
                        handleCartItemRemoved(viewModel, refreshFavorites, cartItem, d)
                    }, viewModel.createErrorListener())
        }

        fun handleCartItemRemoved(viewModel: CartViewModel, refreshFavorites: Boolean, cartItem: CartItem, d: BaseResponse<*>?) {
            // Error text wins; otherwise refreshFavorites chooses between the itemRemoved signal
            // and publishing the item on updatedItem.
            viewModel.loading.value = false
            if (!TextUtils.isEmpty(d?.getErrors())) {
                viewModel.message.value = d?.getErrors()
            } else if (refreshFavorites) {
                viewModel.itemRemoved.value = true
            } else {
                viewModel.updatedItem.value = cartItem
            }
        }

        fun handleQuantityUpdate(viewModel: CartViewModel, response: BaseResponse<*>?) {
            viewModel.loading.value = false
            if (!TextUtils.isEmpty(response?.getErrors())) {
                viewModel.message.value = response?.getErrors()
            }
        }

        fun handleOrderResponse(viewModel: CartViewModel, response: BaseResponse<*>?) {
            // Null order data is treated as a failure and reported through the error listener with
            // ApiException2; orderPlaced is set only after CheckoutSession holds the order.
            viewModel.loading.value = false
            val order = response?.data as Order?
            if (order != null) {
                CheckoutSession.setOrder(order)
                viewModel.orderPlaced.value = true
            } else {
                viewModel.createErrorListener().onError(ApiException2())
            }
        }

        fun handleLoadFinished(viewModel: CartViewModel, d: BaseResponse<*>?) {
            // Clearing isRequestPending here lets the next refreshCart start a new fetch.
            viewModel.loading.setValue(false)
            viewModel.isRequestPending = false
        }

        fun handleLoadFailed(viewModel: CartViewModel, showLoading: Boolean, e: Throwable) {
            viewModel.isRequestPending = false
            // showLoading is passed as the listener's first flag, so background refreshes
            // configure the error listener differently from user-started ones.
            viewModel.createErrorListener(showLoading, true, true).onError(e)
        }

        fun handleQuantityUpdated(viewModel: CartViewModel, response: BaseResponse<*>?) {
            // The add-to-cart response body is not inspected; only the loading flag is cleared.
            viewModel.loading.value = false
        }

        fun handleCartInfoLoaded(viewModel: CartViewModel, onLoaded: ((BaseResponse<CartInfo>?) -> Unit)?, response: BaseResponse<CartInfo>?) {
            viewModel.loading.value = false
            if (!TextUtils.isEmpty(response?.getErrors())) {
                viewModel.message.value = response?.getErrors()
            }
            // The callback receives the raw response, which may be null.
            onLoaded?.invoke(response)
        }

        fun handleCartItemAdded(viewModel: CartViewModel, cartItem: CartItem, response: BaseResponse<*>?) {
            // A null response also counts as success here, because isNullOrEmpty is true for null.
            if (response?.getErrors().isNullOrEmpty()) {
                viewModel.addedItem.value = cartItem
            }
        }

        fun handleCouponsResponse(viewModel: CartViewModel, response: BaseResponse<*>?) {
            // The first valid coupon is preselected; an empty or missing list sets selectedCoupon
            // to null.
            val couponInfo = response?.data as CartSelectCouponInfo?
            val coupons = couponInfo?.validCoupons
            viewModel.cartCount.value = coupons?.size ?: 0
            if (coupons != null && !coupons.isEmpty()) {
                viewModel.selectedCoupon.value = coupons[0]
            } else {
                viewModel.selectedCoupon.value = null
            }
        }

        fun handleFavoriteProducts(viewModel: CartViewModel, reset: Boolean, response: BaseResponse<*>?) {
            // Like handleFavoritesPage, this appends to the held list in place; a null value
            // starts a new list.
            val items = (viewModel.favoriteItems.value as MutableList<AdapterItem>?) ?: ArrayList()
            if (reset) {
                items.clear()
            }
            val products = response?.data as List<StandardProduct>?
            if (products != null) {
                for (product in products) {
                    items.add(AdapterItem(product, 2, 1))
                }
            }
            // Assigned even when data is null, so observers always get an update after the request
            // finishes.
            viewModel.favoriteItems.value = items
        }
    }
}
