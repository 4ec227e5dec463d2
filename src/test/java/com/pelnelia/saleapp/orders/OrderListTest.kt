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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.modules.order.list.OrderListActivityKT
import org.junit.Assert.assertTrue
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter

/** The order list (all, then by status) and the order search, loaded from the server's orders. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    @Test
    fun theOrderListShowsTheSignedInCustomersOrders() {
        val customer = AppTestKit.signIn()
        val order = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 3)
        val screen = openOrderList()
        // The customer's one order, between the head row and the load-more row.
        assertEquals(1, (rows(screen).adapter as BaseRecyclerAdapter<*>).realItemCount)
        assertTrue(all(screen.window.decorView).filterIsInstance<TextView>().any { it.text.contains(order.id.toString()) })
    }

    @Test
    fun scrollingToTheEndOfTheListLoadsTheNextPage() {
        val customer = AppTestKit.signIn()
        val orders = (1..12).map { OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 1) }
        val rows = rows(openOrderList())
        val adapter = rows.adapter as BaseRecyclerAdapter<*>
        assertEquals(10, adapter.realItemCount)

        rows.scrollToPosition(adapter.itemCount - 1)
        AppTestKit.settle()
        assertEquals(12, adapter.realItemCount)
        assertEquals(orders.first().id, (adapter.getListData().last() as com.pelnelia.android_v2.model.Order).id)
    }

    private fun openOrderList(): android.app.Activity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        IntentNavigator(host).openOrderList()
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(OrderListActivityKT::class.java, intent).setup().get()
        AppTestKit.settle()
        return screen
    }

    private fun rows(screen: android.app.Activity): RecyclerView =
        all(screen.findViewById(com.pelnelia.android_v2.R.id.order_list_view)).filterIsInstance<RecyclerView>().first()

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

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
