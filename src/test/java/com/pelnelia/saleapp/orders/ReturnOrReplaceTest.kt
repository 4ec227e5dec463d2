package com.pelnelia.saleapp.orders

import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.order.order_return.history.ProductReturnHistoryActivity
import com.pelnelia.android_v2.modules.order.order_return.input.ProductReturnInputActivity
import com.pelnelia.android_v2.modules.order.order_return.list.ReturnOrReplaceActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.ImageStore
import com.pelnelia.stubserver.OrderEndpoints
import com.pelnelia.stubserver.OrdersEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Return / Replace" on a paid order's details lists the order's items to return under their count; an item
 * opens the return form, whose request (with the photos added to it, uploaded to the image store) the server
 * records once a type and a reason are chosen.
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
        // The count line reflects the ordered quantity, one laptop.
        assertTrue(shown.contains("Total items: 1"))
    }

    @Test
    fun submittingAReturnFromTheListRecordsItOnTheServer() {
        val order = paidOrder(2)
        val input = openReturnForm(order)
        val form = input.binding.returnInputView.binding
        // The quantity starts at the ordered quantity, 2.
        assertEquals("2", form.searchInput.text.toString())

        // No type or reason chosen: refused with the app's message, nothing recorded.
        input.binding.detailPanel.button.performClick()
        AppTestKit.settle()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
        assertTrue(OrdersEndpoints.returns[order.id].isNullOrEmpty())

        // A type and a reason are chosen through these two spinners; without them the request was
        // refused above.
        form.categorySpinner.setSelection(2)
        form.sortSpinner.setSelection(1)
        // The quantity is lowered from 2 to 1; the recorded item below carries 1.
        form.searchInput.setText("1")
        input.binding.detailPanel.editText.setText("The screen flickers")
        input.binding.detailPanel.button.performClick()
        AppTestKit.settle()

        @Suppress("UNCHECKED_CAST")
        val returned = (OrdersEndpoints.returns[order.id]!!.single()["return_items"] as List<Map<String, Any>>).single()
        assertEquals(1, returned["quantity"])
        assertEquals("The screen flickers", returned["comment"])
        // A recorded request closes the form and opens its history.
        assertTrue(input.isFinishing)

        // The history screen opens on the recorded request and shows its item and comment.
        val history = ScreenKit.openNext(input) as ProductReturnHistoryActivity
        AppTestKit.settle()
        val shown = ScreenKit.texts(history.window.decorView)
        assertTrue(shown.toString(), "Norvik Air 14 Laptop" in shown && "The screen flickers" in shown)
    }

    @Test
    fun aPhotoAddedToTheFormIsUploadedAndSentWithTheReturn() {
        val order = paidOrder(1)
        val input = openReturnForm(order)
        // The photo is added before submitting so it travels with the request.
        pickPhoto(input, input.binding.detailPanel.includedPanel.llAddImage)
        AppTestKit.settle()

        val form = input.binding.returnInputView.binding
        form.categorySpinner.setSelection(2)
        form.sortSpinner.setSelection(1)
        // No comment is typed: a type and a reason alone are enough to send.
        input.binding.detailPanel.button.performClick()
        // The photo goes up on the upload library's own threads; the request follows it.
        for (i in 0 until 100) if (OrdersEndpoints.returns[order.id].isNullOrEmpty()) AppTestKit.settle(1)

        @Suppress("UNCHECKED_CAST")
        val returned = (OrdersEndpoints.returns[order.id]!!.single()["return_items"] as List<Map<String, Any>>).single()
        @Suppress("UNCHECKED_CAST")
        val url = (returned["attachments"] as List<String>).single()
        // The stored object is found by the URL's part after the S3 host; non-empty means the
        // photo arrived.
        val stored = ImageStore.get().objects[url.substringAfter("s3.amazonaws.com/")]
        assertTrue(url, stored != null && stored.isNotEmpty())
    }

    private fun paidOrder(quantity: Int) = placedOrder(AppTestKit.signIn(), 1011, quantity).also { it.paid = true }

    /** The order's details, "Return / Replace", then the laptop's row: its return form. */
    private fun openReturnForm(order: OrderEndpoints.Order): ProductReturnInputActivity {
        val detail = ScreenKit.openRoute("pelnelia://order/${order.id}")
        ScreenKit.click(detail.window.decorView, "Return / Replace")
        val list = ScreenKit.openNext(detail)
        // The laptop's row is picked by its name, which opens its return form.
        ScreenKit.click(list.window.decorView, "Norvik Air 14 Laptop")
        return ScreenKit.openNext(list) as ProductReturnInputActivity
    }
}
