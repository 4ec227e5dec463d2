/*
 * Opens the order list through AccountActivity's Order history entry and checks its rows, paging,
 * status filter and search against orders created on the stub server. openOrderList and rows are
 * shared helpers. The first clicks through from the account screen and returns the screen it
 * started; the second finds the RecyclerView inside order_list_view. Row counts come from
 * BaseRecyclerAdapter.realItemCount, which leaves out the head and load-more rows that itemCount
 * includes. Each test signs in and seeds its own orders first.
 */
package com.pelnelia.saleapp.orders

import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.OrderEndpoints
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ExpandableListView
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.main.account.AccountActivity
import com.pelnelia.android_v2.modules.main.account.open
import org.junit.Assert.assertTrue
import com.zenravik.librlrecyclerview.recycler_view.base.BaseRecyclerAdapter

/** The order list from the Account tab (all, then by the filter's status) and its search, loaded from the server's orders. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {

    @Test
    fun theOrderListShowsTheSignedInCustomersOrders() {
        val customer = AppTestKit.signIn()
        val order = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 3)
        val screen = openOrderList()
        // The customer's one order, between the head row and the load-more row.
        assertEquals(1, (rows(screen).adapter as BaseRecyclerAdapter<*>).realItemCount)
        // Passes for any TextView whose text contains the order id, wherever it sits on the
        // screen.
        assertTrue(ScreenKit.all(screen.window.decorView) { it is TextView && it.text.contains(order.id.toString()) }.isNotEmpty())
        assertTrue(ScreenKit.texts(rows(screen)).contains("Pending payment"))
    }

    @Test
    fun scrollingToTheEndOfTheListLoadsTheNextPage() {
        val customer = AppTestKit.signIn()
        // Twelve orders against a first page of ten, so exactly one more page is needed to show
        // them all.
        val orders = (1..12).map { OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 1) }
        val rows = rows(openOrderList())
        val adapter = rows.adapter as BaseRecyclerAdapter<*>
        assertEquals(10, adapter.realItemCount)

        // Scrolls to the adapter's last position, the load-more row, which is what must bring in
        // the remaining two orders.
        rows.scrollToPosition(adapter.itemCount - 1)
        AppTestKit.settle()
        assertEquals(12, adapter.realItemCount)
        // The last item loaded is the first order created, so the list runs from newest to oldest.
        assertEquals(orders.first().id, (adapter.getListData().last() as com.pelnelia.android_v2.model.Order).id)
    }

    private fun openOrderList(): android.app.Activity {
        val account = open(AccountActivity::class.java)
        ScreenKit.click(account.window.decorView, "Order history")
        return ScreenKit.openNext(account)
    }

    @Test
    fun theFilterShowsTheChosenStatusAsATagThatClearsIt() {
        val customer = AppTestKit.signIn()
        // One paid order and one unpaid, so the Paid filter must narrow two rows to one, and
        // clearing it must bring back two.
        OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 1).paid = true
        OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 2)
        val screen = openOrderList()
        ScreenKit.click(screen.window.decorView, "Filter")
        val filter = screen.findViewById<ExpandableListView>(R.id.expandedList)
        val paid = ScreenKit.all(filter) { it is TextView && it.text == "Paid" }.first().parent as View
        // Selects Paid as a list item click at the position of the row that holds that label.
        filter.performItemClick(paid, filter.getPositionForView(paid), 0)
        ScreenKit.click(screen.findViewById(R.id.filter_view), "Confirm")
        assertEquals(1, (rows(screen).adapter as BaseRecyclerAdapter<*>).realItemCount)
        val tag = screen.findViewById<View>(R.id.fl_filter_select)
        assertEquals(listOf("Paid"), ScreenKit.texts(tag))
        val close = tag.findViewById<View>(R.id.iv_close)
        // The close icon must have a height from layout, so it can be tapped and is not merely
        // present.
        assertTrue(close.height > 0)
        close.performClick()
        AppTestKit.settle()
        assertEquals(2, (rows(screen).adapter as BaseRecyclerAdapter<*>).realItemCount)
    }

    @Test
    fun aSearchFromTheSearchBarShowsItsResultsOverTheList() {
        val order = OrderEndpoints.newOrder(AppTestKit.shop, AppTestKit.signIn(), 1011, 1)
        val screen = openOrderList()
        ScreenKit.click(screen.window.decorView, "Search my orders")
        val input = ScreenKit.all(screen.findViewById(R.id.search_view)) { it is EditText }.first() as EditText
        input.setText(order.id.toString())
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppTestKit.settle()
        val results = screen.findViewById<View>(R.id.search_result_view)
        // The results view must take the same height as the list it covers.
        assertEquals(screen.findViewById<View>(R.id.order_list_view).height, results.height)
        assertTrue(ScreenKit.texts(results).contains("Order #${order.id}"))
    }

    /**
     * Only the first RecyclerView under order_list_view in tree order is taken.
     */
    private fun rows(screen: android.app.Activity): RecyclerView =
        ScreenKit.all(screen.findViewById(com.pelnelia.android_v2.R.id.order_list_view)) { it is RecyclerView }.first() as RecyclerView
}
