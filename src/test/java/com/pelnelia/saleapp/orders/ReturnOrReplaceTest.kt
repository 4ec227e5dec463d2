package com.pelnelia.saleapp.orders

import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.order.order_return.history.ProductReturnHistoryActivity
import com.pelnelia.android_v2.modules.order.order_return.input.ProductReturnInputActivity
import com.pelnelia.android_v2.modules.order.order_return.list.ReturnOrReplaceActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.OrdersEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Return / Replace" on a paid order's details lists the order's items to return under their count; an item
 * opens the return form, whose request the server records once a type and a reason are chosen.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnOrReplaceTest {

    @Test
    fun returnButtonListsTheOrdersItems() {
        val customer = AppTestKit.signIn()
        val order = placedOrder(customer, 1011, 1)
        order.paid = true
        val detail = ScreenKit.openRoute("pelnelia://order/${order.id}")
        AppTestKit.settle()
        ScreenKit.click(detail.window.decorView, "Return / Replace")
        val list = ScreenKit.openNext(detail) as ReturnOrReplaceActivity
        AppTestKit.settle()

        val shown = ScreenKit.texts(list.window.decorView)
        assertTrue(shown.contains("Norvik Air 14 Laptop"))
        assertTrue(shown.contains("Total items: 1"))
    }

    @Test
    fun submittingAReturnFromTheListRecordsItOnTheServer() {
        val customer = AppTestKit.signIn()
        val order = placedOrder(customer, 1011, 2)
        order.paid = true
        val detail = ScreenKit.openRoute("pelnelia://order/${order.id}")
        AppTestKit.settle()
        ScreenKit.click(detail.window.decorView, "Return / Replace")
        val list = ScreenKit.openNext(detail)
        ScreenKit.click(list.window.decorView, "Norvik Air 14 Laptop")
        val input = ScreenKit.openNext(list) as ProductReturnInputActivity
        val form = input.binding.returnInputView.binding
        assertEquals("2", form.searchInput.text.toString())

        // No type or reason chosen: refused with the app's message, nothing recorded.
        input.binding.detailPanel.button.performClick()
        AppTestKit.settle()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        assertTrue(OrdersEndpoints.returns[order.id].isNullOrEmpty())

        form.categorySpinner.setSelection(2)
        form.sortSpinner.setSelection(1)
        form.searchInput.setText("1")
        input.binding.detailPanel.editText.setText("The screen flickers")
        input.binding.detailPanel.button.performClick()
        AppTestKit.settle()

        @Suppress("UNCHECKED_CAST")
        val returned = (OrdersEndpoints.returns[order.id]!!.single()["return_items"] as List<Map<String, Any>>).single()
        assertEquals(1, returned["quantity"])
        assertEquals("The screen flickers", returned["comment"])
        assertTrue(input.isFinishing)

        // The history screen opens on the recorded request and shows its item and comment.
        val history = ScreenKit.openNext(input) as ProductReturnHistoryActivity
        AppTestKit.settle()
        val shown = ScreenKit.texts(history.window.decorView)
        assertTrue(shown.toString(), "Norvik Air 14 Laptop" in shown && "The screen flickers" in shown)

        // A message sent from the history is recorded on the request and joins the thread.
        val box = ScreenKit.all(history.window.decorView) { it is android.widget.EditText }.single() as android.widget.EditText
        box.setText("Still flickering")
        (box.parent as android.view.View).findViewById<android.view.View>(com.pelnelia.android_v2.R.id.button).performClick()
        AppTestKit.settle()
        @Suppress("UNCHECKED_CAST")
        assertEquals("Still flickering", (OrdersEndpoints.returns[order.id]!!.single()["messages"] as List<Map<String, Any>>).single()["content"])
    }
}
