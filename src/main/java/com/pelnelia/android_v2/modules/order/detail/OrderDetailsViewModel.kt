/*
 * Holds the order shown by OrderDetailsActivity and the tracking details for its packages.
 * fetchOrder loads the order for orderId, publishes it, then requests tracking for every tracking
 * number of every package. Each tracking reply is stored in a map keyed by tracking id, and the
 * whole map is published again. An Order carried by a bus event takes the same publish-and-track
 * path, and errors from either request go to the inherited message LiveData.
 */
package com.pelnelia.android_v2.modules.order.detail

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.model.Package
import com.pelnelia.android_v2.model.TrackingInfoResponse
import com.pelnelia.android_v2.model.TrackingNumber
import event.BusEvent
import viewmodel.BaseViewModel

class OrderDetailsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Both default to -1 and are set by the activity from its intent before fetchOrder. Only the
     * activity reads packageId, to pick the starting tab.
     */
    internal var orderId = -1
    internal var packageId = -1
    val orderLiveData: MutableLiveData<Order> by lazy {
        MutableLiveData()
    }

    private val trackingInfoLiveData: MutableLiveData<Map<Int, TrackingInfoResponse>> by lazy {
        MutableLiveData()
    }

    /**
     * This map is never cleared, so a reload or a bus-delivered order adds entries or overwrites
     * them by tracking id.
     */
    private val trackingInfoHashMap: HashMap<Int, TrackingInfoResponse> by lazy {
        hashMapOf()
    }

    init {
        subscribeEvents()
    }

    /**
     * mutableOrder and order both return the same orderLiveData instance, one typed as writable
     * and one as read-only.
     */
    private val mutableOrder: MutableLiveData<Order>
        get() = orderLiveData

    val order: LiveData<Order>
        get() = mutableOrder

    fun getmutableTrackingInfo(): MutableLiveData<Map<Int, TrackingInfoResponse>> = trackingInfoLiveData

    fun getTrackingInfo(): LiveData<Map<Int, TrackingInfoResponse>> = getmutableTrackingInfo()

    fun getTrackingInfoMap(): HashMap<Int, TrackingInfoResponse> = trackingInfoHashMap

    fun getTrackingInfoMapView(): Map<Int, TrackingInfoResponse> = getTrackingInfoMap()

    fun fetchOrder() {
        loading.value = true
        RequestRegistry.orderRepository.fetchOrderInfo(
                this, orderId, false,
                { baseResponse ->
                    loading.value = false
                    // When the reply carries errors, they are shown and processing stops, so no
                    // order is published and no tracking is fetched.
                    baseResponse?.getErrors()?.let {
                        message.value = it
                        return@fetchOrderInfo
                    }
                    baseResponse?.data?.let { order ->
                        mutableOrder.value = order
                        fetchTrackingInfos(order)
                    }
                },
                createErrorListener(),
        )
    }

    fun fetchTrackingInfos(order: Order?) {
        order ?: return
        order.packages.forEach { p: Package ->
            p.trackingNumbers?.forEach { trackingNumber: TrackingNumber ->
                fetchTrackingInfo(trackingNumber.id.toInt())
            }
        }

    }

    /**
     * Each call sends one request, and each successful reply publishes the map again, so observers
     * see it grow one tracking entry at a time. A null reply, or one with non-empty errors, only
     * posts the error text.
     */
    fun fetchTrackingInfo(trackingId: Int) {
        RequestRegistry.orderRepository.fetchTrackingInfo(this,
                orderId,
                trackingId,
                { baseResponse: TrackingInfoResponse? ->
                    if (baseResponse == null || !TextUtils.isEmpty(baseResponse.errors)) {
                        message.value = baseResponse?.errors
                        return@fetchTrackingInfo
                    }
                    // 追踪列表
                    getTrackingInfoMap()[trackingId] = baseResponse
                    // The same HashMap instance is published every time rather than a copy.
                    getmutableTrackingInfo().value = getTrackingInfoMap()
                },
                createErrorListener())
    }

    override fun onEventReceived(event: BusEvent) {
        super.onEventReceived(event)
        when (event.code) {
            // An Order payload replaces the shown order and refetches its tracking, the same steps
            // as a successful fetchOrder. Other payloads are ignored.
            217 -> {
                (event.data as? Order)?.let {
                    mutableOrder.value = it
                    fetchTrackingInfos(it)
                }
            }
        }
    }
}
