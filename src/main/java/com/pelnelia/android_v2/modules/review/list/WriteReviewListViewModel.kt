/*
 * Loads the items for the write-review list and publishes them, the footer state and a failure
 * flag through LiveData. When itemId is -1 it fetches pending items from the review repository 24
 * per page. Otherwise it fetches one order and keeps only its reviewable items. Both paths fill
 * the shared reviewItems list and emit it in a ListUpdate, so refreshes and appended pages change
 * the same list.
 */
package com.pelnelia.android_v2.modules.review.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.recyclerview.loadmore.FooterState
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.OrderItem
import viewmodel.BaseViewModel

class WriteReviewListViewModel(application: Application) : BaseViewModel(application) {
    private val reviewItems: MutableList<OrderItem> by lazy { ArrayList() }
    val listEvents: MutableLiveData<ListUpdate<OrderItem>> by lazy { MutableLiveData() }
    val stateEvents: MutableLiveData<FooterState> by lazy { MutableLiveData() }
    val loadingEvents: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Last page loaded successfully; it advances only after a successful load-more, so a failed
     * one retries the same page.
     */
    private var page = 1
    var itemId = -1

    /**
     * clearData true means load the next page and append; false means reload from page 1. The
     * single-order mode ignores it and always reloads the whole order.
     */
    fun loadMore(clearData: Boolean) {
        if (itemId == -1) {
            loadPendingItems(clearData)
        } else {
            loadOrder()
        }
    }

    private fun loadOrder() {
        loading.value = true
        RequestRegistry.orderRepository.run {
            fetchOrderDetail(this@WriteReviewListViewModel,
                itemId, null, {
                    loading.value = false
                    // Errors are sent as a message and the failure view is shown.
                    if (!it?.getErrors().isNullOrEmpty()) {
                        message.value = it?.getErrors()
                        loadingEvents.value = true
                    } else {
                        // With no order data the list is left unchanged, yet the failure view is
                        // still hidden.
                        it?.data?.let { order ->
                            reviewItems.clear()
                            reviewItems.addAll(filterReviewableItems(order))
                            listEvents.value = ListUpdate(UpdateType.REFRESH_LIST, reviewItems)
                        }
                        loadingEvents.value = false
                        stateEvents.value = FooterState.NORMAL
                    }
                }, {
                    loadingEvents.value = true
                    createErrorListener().onError(it)
                })
        }
    }

    /**
     * Keeps items whose productId is not among the order's reviewed products and that are not
     * digital; null orderItems give an empty list.
     */
    private fun filterReviewableItems(order: Order): List<OrderItem> {
        val orderItems = order.orderItems
        val filteredItems: MutableList<OrderItem> = ArrayList()
        if (orderItems != null) {
            val reviewedProducts = order.reviewedProducts
            for (orderItem in orderItems) {
                if (!reviewedProducts.contains(orderItem.productId)) {
                    if (!orderItem.isDigitalProduct) {
                        filteredItems.add(orderItem)
                    }
                }
            }
        }
        return filteredItems
    }

    private fun loadPendingItems(clearData: Boolean) {
        // Example: with page 2, loadMore(true) requests page 3, while loadMore(false) requests
        // page 1.
        val startPage = if(clearData) page + 1 else 1
        // Only a reload shows the loading indicator; a load-more relies on the list footer.
        if (!clearData) {
            loading.value = true
        }
        RequestRegistry.reviewRepository.run {
            loadPendingReviews(this@WriteReviewListViewModel,
                startPage, 24, {
                    loading.value = false
                    val orderItems = it?.data?.orderItems
                    if (orderItems != null) {
                        if (!clearData) {
                            reviewItems.clear()
                        }
                        reviewItems.addAll(orderItems)
                        // A reload replaces the whole list, while a load-more reports a change to
                        // the grown list.
                        listEvents.value = ListUpdate(if (!clearData) UpdateType.REFRESH_LIST else UpdateType.CHANGE_LIST, reviewItems)
                        page = startPage
                        stateEvents.value = FooterState.NORMAL
                        // The footer is set to NORMAL first and then replaced with
                        // LOAD_MORE_LAST_PAGE when the response reports its last page.
                        if (it?.isLastPage() == true) {
                            stateEvents.value = FooterState.LOAD_MORE_LAST_PAGE
                        }
                        loadingEvents.value = false
                        return@loadPendingReviews
                    }
                    // A failed load-more only marks the footer, keeping the rows already shown,
                    // while a failed reload shows the full failure view.
                    if (clearData) {
                        stateEvents.value = FooterState.LOAD_MORE_ERROR
                    } else {
                        loadingEvents.value = true
                    }
                }, {
                    if (clearData) {
                        stateEvents.value = FooterState.LOAD_MORE_ERROR
                    } else {
                        loadingEvents.value = true
                    }
                    createErrorListener().onError(it)
                })
        }
    }
}
