/*
 * Sends an order-cancel request and reports the outcome through errorMessage, storing any returned
 * order for the screen to read.
 */
package com.pelnelia.android_v2.modules.order.cancel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.data_layer.network.model.BaseResponse
import com.pelnelia.android_v2.model.Order
import viewmodel.BaseViewModel

class CancelOrderViewModel(application: Application) : BaseViewModel(application) {

    private val order = MutableLiveData<Order?>()
    val errorMessage = MutableLiveData<String>()

    fun getOrder(): MutableLiveData<Order?> {
        return order
    }

    fun cancelOrder(orderId: Int, reason: String?) {
        loading.value = true
        RequestRegistry.orderRepository.cancelOrder(
            this, orderId, reason,
            { resp -> onCancelResponse(resp) },
            createErrorListener(),
        )
    }

    /**
     * Loading is cleared first; then non-empty errors win, and otherwise the returned order is
     * kept and meta.message, if non-empty, is posted on the same errorMessage field, which the
     * screen treats as success only when it equals "success".
     */
    private fun onCancelResponse(baseResponse: BaseResponse<Order>?) {
        loading.value = false
        val errorMsg = baseResponse?.getErrors()
        if (!errorMsg.isNullOrEmpty()) {
            errorMessage.value = errorMsg
        } else {
            if (baseResponse?.data != null) {
                order.value = baseResponse.data
            }
            val msg = baseResponse?.meta?.message
            if (!msg.isNullOrEmpty()) {
                errorMessage.value = msg
            }
        }
    }
}
