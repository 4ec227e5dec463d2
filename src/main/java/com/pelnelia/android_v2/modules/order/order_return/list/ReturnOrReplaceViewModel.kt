/*
 * Loads return and exchange data for returnId through the order repository and publishes the order
 * items and the return-info rows as separate LiveData. Return records are turned into rows with a
 * date title inserted before each new date. firstLoad decides whether a failure shows the
 * full-page error or only goes to the shared error listener.
 */
package com.pelnelia.android_v2.modules.order.order_return.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import app.network.error.ApiException2
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.order.order_return.list.module.return_replace.ReturnReplaceItemInfo
import com.pelnelia.android_v2.modules.order.order_return.list.module.return_replace.ReturnReplaceTitleInfo
import com.pelnelia.android_v2.modules.order.order_return.share.model.ProductReturnInfo
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils
import viewmodel.BaseViewModel

class ReturnOrReplaceViewModel(application: Application) : BaseViewModel(application) {

    val orderItemsLiveData by lazy { MutableLiveData<List<OrderItem>>() }
    val returnInfoLiveData by lazy { MutableLiveData<List<Any>>() }
    val loadFailedLiveData by lazy { MutableLiveData<Boolean>() }

    var returnId = -1
    var requestData: String? = null
    /**
     * Stays true until the first response with data arrives, so only failures before any content
     * has been shown switch to the full-page error.
     */
    private var firstLoad = true


    fun loadData() {
        loading.value = true
        RequestRegistry
            .orderRepository
            .fetchReturnReplace(this, returnId, {
                loading.value = false
                // A response whose data is null is handled as a failure.
                val response = it?.data
                if (response != null) {
                    val orderItems: MutableList<OrderItem> = ArrayList()
                    response.orderItemList?.let { list -> orderItems.addAll(list) }
                    orderItemsLiveData.value = orderItems
                    val returnInfoList: MutableList<Any> = ArrayList()
                    response.returnRequestList?.let { list -> returnInfoList.addAll(buildItemList(list)) }
                    returnInfoLiveData.value = returnInfoList
                    firstLoad = false
                    loadFailedLiveData.value = false
                } else if (firstLoad) {
                    // Full-page error only while nothing has been shown yet
                    loadFailedLiveData.value = true
                } else {
                    createErrorListener().onError(ApiException2())
                }
            }, {
                // The error listener is called in every case, and before the first success the
                // full-page error is shown as well.
                if (firstLoad) {
                    loadFailedLiveData.value = true
                }
                createErrorListener().onError(it)
            })
    }

    /**
     * Titles follow first appearance and are never sorted: records dated A, A, B, A give [Title A,
     * r1, r2, Title B, r3, r4], so r4 falls under B's group without a new title.
     */
    fun buildItemList(list: List<ProductReturnInfo>): List<Any> {
        val itemList = ArrayList<Any>()
        val timeList = ArrayList<String>()
        for (returnInfo in list) {
            val timeStr = TimeFormatUtils.stringTime(TimeFormatUtils.apiStrTimeToDate(returnInfo.createdAt))
            if (!timeList.contains(timeStr)) {
                timeList.add(timeStr)
                itemList.add(ReturnReplaceTitleInfo(timeStr))
            }
            itemList.add(ReturnReplaceItemInfo(returnInfo, returnId))
        }
        return itemList
    }
}
