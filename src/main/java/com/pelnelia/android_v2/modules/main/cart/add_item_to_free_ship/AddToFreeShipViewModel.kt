/*
 * Keeps two product lists, each paged and price-filtered on its own: the one loaded through
 * getProductCategory (the cart list) and the new arrival list. It shows only the selected list to
 * the UI. Each load writes into that list's own AddToFreeShipViewListModelInfo, and
 * applyPageResult or the error callback settles the result. updateListState then publishes it
 * through listStateLive and loading, but only while that list is selected. switchList changes the
 * selection and publishes the stored state again, so a list that finished loading in the
 * background appears without a new request.
 */
package com.pelnelia.android_v2.modules.main.cart.add_item_to_free_ship

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.ProductCategoryData
import com.pelnelia.android_v2.model.StandardProduct
import com.pelnelia.android_v2.modules.activity_page.new_arrival.foot.NewArrivalFootProductInfo
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import com.pelnelia.android_v2.modules.share.util.AddToCartViewModelHelper
import app.freeship.AddToFreeShipViewListModelInfo
import app.freeship.PriceFilter
import app.http.ApiCallbacks
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import app.recycler.module.AdapterItem
import viewmodel.BaseViewModel

/**
 * Holds the paging state of the cart product list and the new arrival list
 * and publishes the state of the list that is currently selected.
 */
class AddToFreeShipViewModel(application: Application) : BaseViewModel(application) {

    val cartPageState = AddToFreeShipViewListModelInfo()
    val newArrivalPageState = AddToFreeShipViewListModelInfo()

    /**
     * Starts on the cart list, and only switchList changes it.
     */
    private var currentState = cartPageState
    private val selectedFlag: MutableLiveData<Boolean> by lazy { createSelectedFlag() }
    /**
     * Each publish hands over the same state object, changed in place, not a copy.
     */
    private val mutableListState: MutableLiveData<AddToFreeShipViewListModelInfo> by lazy { createListState() }

    val addToCartHelper: AddToCartViewModelHelper by lazy { createAddToCartHelper(this) }

    /**
     * Read from the shared cart repository on every access, not stored here.
     */
    val cartInfoLiveData: LiveData<CartInfo?>
        get() = RequestRegistry.cartRepository.cartInfoLiveData

    val selectedFlagLive: LiveData<Boolean>
        get() = selectedFlag

    val listStateLive: LiveData<AddToFreeShipViewListModelInfo>
        get() = mutableListState

    val isCartListSelected: Boolean
        get() = currentState == cartPageState

    /**
     * Reloads page 1 of both lists with their stored filters. Only the request for the selected
     * list shows the loading indicator.
     */
    fun refreshAll() {
        loadCartPage(true, null)
        loadNewArrivalPage(true, null)
    }

    fun loadCartPage(isRefresh: Boolean, priceFilter: PriceFilter?) {
        // Load-more asks for the page after the last successful one. For example, stored page 2
        // requests page 3, and the stored page stays 2 until the response succeeds.
        val targetPage = if (isRefresh) 1 else cartPageState.page + 1
        // A null filter keeps the list's current filter, so load-more and a plain refresh keep
        // filtering the same way.
        val targetFilter = priceFilter ?: cartPageState.priceFilter
        cartPageState.isLoading = true
        // Only a refresh of the visible list drives the loading indicator here. Load-more relies
        // on the list footer instead.
        if (isRefresh && isCartListSelected) {
            loading.value = cartPageState.isLoading
        }
        RequestRegistry.accountRepository.getProductCategory(
            this,
            null,
            targetPage,
            FREE_SHIP_PAGE_SIZE,
            null,
            null,
            targetFilter.getApiText(),
            { response ->
                val productData = response?.data as? ProductCategoryData
                // A missing body, or a body of another type, gives null products and is handled as
                // a failure.
                applyPageResult(
                    cartPageState,
                    isRefresh,
                    productData?.standardProductList,
                    targetPage,
                    targetFilter,
                    response?.isLastPage() == true
                )
            },
            createErrorCallback(cartPageState, isRefresh)
        )
    }

    fun loadNewArrivalPage(isRefresh: Boolean, priceFilter: PriceFilter?) {
        val targetPage = if (isRefresh) 1 else newArrivalPageState.page + 1
        val targetFilter = priceFilter ?: newArrivalPageState.priceFilter
        newArrivalPageState.isLoading = true
        if (isRefresh && !isCartListSelected) {
            loading.value = newArrivalPageState.isLoading
        }
        RequestRegistry.homeApi.loadNewArrivalFootProducts(
            this,
            null,
            targetPage,
            FREE_SHIP_PAGE_SIZE,
            targetFilter.getApiText(),
            { response ->
                val productData = response?.data as? NewArrivalFootProductInfo
                applyPageResult(
                    newArrivalPageState,
                    isRefresh,
                    productData?.spuList,
                    targetPage,
                    targetFilter,
                    response?.isLastPage() == true
                )
            },
            createErrorCallback(newArrivalPageState, isRefresh)
        )
    }

    /**
     * Sends the call to whichever list is selected. A non-null filter becomes that list's filter
     * once the load succeeds.
     */
    fun loadPage(isRefresh: Boolean, priceFilter: PriceFilter? = null) {
        if (isCartListSelected) {
            loadCartPage(isRefresh, priceFilter)
        } else {
            loadNewArrivalPage(isRefresh, priceFilter)
        }
    }

    /**
     * Publishes the chosen list's stored state even if that list was already selected.
     */
    fun switchList(selectCartList: Boolean) {
        currentState = if (selectCartList) cartPageState else newArrivalPageState
        selectedFlag.value = selectCartList
        updateListState(currentState)
    }

    private fun applyPageResult(
        state: AddToFreeShipViewListModelInfo,
        isRefresh: Boolean,
        products: List<StandardProduct>?,
        targetPage: Int,
        targetFilter: PriceFilter,
        isLastPage: Boolean
    ) {
        // Page and filter are saved only on success. A failed load-more therefore retries the same
        // page, and a failed filtered refresh keeps the old filter.
        if (products != null) {
            state.isLoading = false
            state.isRefreshError = false
            state.page = targetPage
            state.priceFilter = targetFilter

            val items = ArrayList<AdapterItem>()
            for (product in products) {
                items.add(AdapterItem(product, 0, 1))
            }
            if (isRefresh) {
                state.updateListItem = ListUpdate(UpdateType.REFRESH_LIST, items)
            } else {
                // Builds a new list of the old items plus the new page, for example 24 shown plus
                // 24 fetched gives 48 with CHANGE_LIST. The published list is not modified.
                val mergedItems = state.updateListItem.listData.toMutableList()
                mergedItems.addAll(items)
                state.updateListItem = ListUpdate(UpdateType.CHANGE_LIST, mergedItems)
            }
            // The footer switches to last-page when the response says so. Otherwise it goes back
            // to normal so more pages can load.
            state.listState = if (isLastPage) FooterState.LOAD_MORE_LAST_PAGE else FooterState.NORMAL
        } else if (isRefresh) {
            state.isRefreshError = true
        } else {
            state.listState = FooterState.LOAD_MORE_ERROR
        }
        state.isLoading = false
        updateListState(state)
    }

    /**
     * Results for the list that is not selected update only its state object, and the UI sees them
     * after switchList.
     */
    private fun updateListState(state: AddToFreeShipViewListModelInfo) {
        if (currentState == state) {
            mutableListState.value = state
            loading.value = state.isLoading
        }
    }

    private fun createErrorCallback(
        state: AddToFreeShipViewListModelInfo,
        isRefresh: Boolean
    ): ApiCallbacks.ErrorListener {
        // Does the same as the null-products path of applyPageResult, then passes the cause to the
        // base error listener.
        return ApiCallbacks.ErrorListener { cause ->
            state.isLoading = false
            if (isRefresh) {
                state.isRefreshError = true
            } else {
                state.listState = FooterState.LOAD_MORE_ERROR
            }
            updateListState(state)
            createErrorListener().onError(cause)
        }
    }

    companion object {
        /**
         * Sent as the page size for both lists.
         */
        private const val FREE_SHIP_PAGE_SIZE = 24

        /**
         * Gives the helper this view model's message and loading LiveData, so add-to-cart feedback
         * uses the same indicators.
         */
        private fun createAddToCartHelper(viewModel: AddToFreeShipViewModel): AddToCartViewModelHelper {
            return AddToCartViewModelHelper(
                viewModel,
                viewModel.message,
                viewModel.loading,
                viewModel.createErrorListener(true, true, false),
                viewModel.createErrorListener()
            )
        }

        private fun createListState(): MutableLiveData<AddToFreeShipViewListModelInfo> {
            return MutableLiveData()
        }

        private fun createSelectedFlag(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }
}
