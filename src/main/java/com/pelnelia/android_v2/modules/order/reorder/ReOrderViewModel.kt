/*
 * Loads the items of a past order for reordering and adds chosen items to the cart, reporting
 * results through LiveData. loadReOrderInfo fetches by position and publishes either a
 * REFRESH_LIST update of non-digital items or an empty flag. addToCart posts one item with a
 * quantity and raises successEvent or an error message. Both set loading before the request and
 * clear it in their response handlers.
 */
package com.pelnelia.android_v2.modules.order.reorder

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.recyclerview.loadmore.ListUpdate
import app.recyclerview.loadmore.UpdateType
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.main.cart.model.CartInfo
import viewmodel.BaseViewModel

class ReOrderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each event's MutableLiveData is created on first access through lazy.
     */
    val successEvent by lazy { createSuccessEvent() }
    val itemsEvent by lazy { createItemsEvent() }
    val emptyEvent by lazy { createEmptyEvent() }
    private fun createEmptyEvent(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    private fun createItemsEvent(): MutableLiveData<ListUpdate<OrderItem>> {
        return MutableLiveData()
    }

    /**
     * loadReOrderInfo sends this value unchanged, which is -1 if nothing has set it.
     */
    var position = -1

    private fun createSuccessEvent(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

    fun addToCart(context: Context, orderItem: OrderItem, quantity: Int) {
        loading.value = true
        RequestRegistry.cartRepository.addOrderItemToCart(this, context, orderItem, quantity,
                        { baseResponse: BaseResponse<CartInfo>? -> onAddToCartResponse(baseResponse) },
                        createErrorListener())
    }

    private fun onAddToCartResponse(baseResponse: BaseResponse<CartInfo>?) {
        loading.value = false
        // A null response and an empty error string both count as success. Otherwise the error
        // text is posted to message.
        if (TextUtils.isEmpty(baseResponse?.getErrors())) {
            successEvent.value = true
        } else {
            message.value = baseResponse?.getErrors()
        }
    }

    fun loadReOrderInfo() {
        loading.value = true
        RequestRegistry.orderRepository.fetchReOrderInfo(this, position,
                { baseResponse: BaseResponse<ReOrderInfo>? -> onReOrderInfoResponse(baseResponse) },
                { throwable: Throwable -> onReOrderInfoError(throwable) })
    }

    private fun onReOrderInfoResponse(baseResponse: BaseResponse<ReOrderInfo>?) {
        loading.value = false
        val reOrderInfo = baseResponse?.data as ReOrderInfo?
        if (reOrderInfo != null) {
            emptyEvent.value = false
            val orderItems = reOrderInfo.orderItems
            val temp: MutableList<OrderItem> = ArrayList()
            // Digital products are dropped: an order of three items with one digital publishes a
            // two-item list. A list that ends up empty still leaves emptyEvent false.
            for (item in orderItems!!) {
                if (!item.isDigitalProduct) {
                    temp.add(item)
                }
            }
            itemsEvent.value = ListUpdate(UpdateType.REFRESH_LIST, temp)
        } else {
            emptyEvent.value = true
        }
    }

    private fun onReOrderInfoError(throwable: Throwable) {
        // A failed load is shown as empty and is also passed to the error listener.
        emptyEvent.value = true
        createErrorListener(false, true, true).onError(throwable)
    }
}
