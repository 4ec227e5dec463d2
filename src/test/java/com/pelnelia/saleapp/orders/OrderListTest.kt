package com.pelnelia.saleapp.orders

import org.robolectric.RuntimeEnvironment
import android.app.Application
import com.pelnelia.android_v2.modules.order.list.OrderListViewModel
import com.pelnelia.android_v2.modules.order.list.OrderListViewModel2
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.OrderEndpoints
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order list (all, then by status) and the order search, loaded from the server's orders. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    @Test
    fun listsTheCustomersOrdersByStatusAndSearchesThem() {
        val customer = AppTestKit.signIn()
        val paid = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 1).apply { this.paid = true }
        val pending = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 2)
        val app = RuntimeEnvironment.getApplication()

        val list = OrderListViewModel(app)
        list.loadOrders(true)
        AppTestKit.settle()
        assertEquals(listOf(pending.id, paid.id), list.orders.map { it.id })

        list.loadFilterInfo()
        AppTestKit.settle()
        list.selectFilter(2, 0) // "Paid"
        list.loadOrders(true)
        AppTestKit.settle()
        assertEquals(listOf(paid.id), list.orders.map { it.id })
        assertEquals("Paid", list.titleLiveData2.value)

        val search = OrderListViewModel2(app)
        search.keyword = pending.id.toString()
        search.loadPage(true)
        AppTestKit.settle()
        assertEquals(listOf(pending.id), search.orders.map { it.id })
    }
}
