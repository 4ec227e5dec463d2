package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.pelnelia.android_v2.model.CreditCard
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.share.util.LogUtil

/**
 * 结算过程的内存态共享：
 * - order：当前正在结算的订单
 * - selectedCard：用户选中的信用卡
 * - pendingCardPayment：订单支付方式为 2、没有 profile 且已选卡时为 true
 */
object CheckoutSession {

    val orderLiveData: MutableLiveData<Order> by lazy { MutableLiveData<Order>() }

    fun getOrderObservable(): LiveData<Order> = orderLiveData

    /**
     * Only setOrder and clearCheckout change this flag.
     */
    var pendingCardPayment: Boolean = false
        private set

    var selectedCard: CreditCard? = null
        private set

    fun setOrder(order: Order) {
        // Reads selectedCard as it is at this moment; setCard calls this again with the current
        // order, so the flag also follows a card chosen later.
        pendingCardPayment = order.getPaymentModuleId() != null
            && order.getPaymentModuleId() == 2
            && order.getProfile() == null
            && selectedCard != null
        orderLiveData.value = order
    }

    fun getOrderId(): Int? = orderLiveData.value?.id

    fun setCard(card: CreditCard) {
        selectedCard = card
        // 重新发送当前订单，触发一次观察者刷新
        val current = orderLiveData.value
        if (current != null) {
            setOrder(current)
        }
    }

    fun clearCheckout() {
        pendingCardPayment = false
        orderLiveData.value = null
        selectedCard = null
        LogUtil.i("CheckoutDataSource", "checkoutFinish")
    }
}
