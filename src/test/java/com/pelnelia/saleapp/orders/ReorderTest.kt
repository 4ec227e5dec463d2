package com.pelnelia.saleapp.orders

import android.widget.EditText
import android.widget.TextView
import app.api.facade.RequestRegistry
import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.model.OrderItem
import com.pelnelia.android_v2.modules.order.reorder.ReOrderActivityKT
import com.pelnelia.android_v2.modules.order.reorder.ReOrderItemViewKT
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** "Buy it again" on an order's details: the chosen quantity of an item goes into the cart. */
@RunWith(RobolectricTestRunner::class)
class ReorderTest {

    @Test
    fun buyItAgainAddsTheChosenQuantityToTheCart() {
        val reorder = openReorder()
        val row = ScreenKit.all(reorder.window.decorView) { it.id == R.id.right_panel }.first()

        row.findViewById<android.view.View>(R.id.image_three).performClick()
        assertEquals("2", row.findViewById<TextView>(R.id.title_one).text.toString())
        // Tapping the quantity opens the number picker; its Confirm takes the typed quantity.
        row.findViewById<android.view.View>(R.id.title_one).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        picker.findViewById<EditText>(R.id.edtInput).setText("3")
        ScreenKit.click(picker, "Confirm")
        assertEquals("3", row.findViewById<TextView>(R.id.title_one).text.toString())
        ScreenKit.click(row, "Add to cart")
        AppTestKit.settle()

        assertEquals(3, RequestRegistry.cartRepository.totalQty)
    }

    @Test
    fun addingToTheCartShowsTheLoadNotAFailure() {
        val reorder = openReorder()
        val row = ScreenKit.all(reorder.window.decorView) { it is ReOrderItemViewKT }.first()

        // Looked at while the request is still out.
        ScreenKit.all(row) { it is TextView && it.text.toString() == "Add to cart" }.first().performClick()
        val shown = ScreenKit.texts(reorder.window.decorView)
        assertFalse(shown.toString(), reorder.getString(R.string.error_network_req_failed) in shown)
        AppTestKit.settle()

        assertEquals(1, RequestRegistry.cartRepository.totalQty)
    }

    @Test
    fun aReusedRowStartsAtOneAndAddsAnAvailableItemAfterAnUnavailableOne() {
        val reorder = openReorder()
        val row = ScreenKit.all(reorder.window.decorView) { it is ReOrderItemViewKT }.first() as ReOrderItemViewKT
        val item = reorder.adapter.getListData().first()
        row.findViewById<android.view.View>(R.id.image_three).performClick()

        // The list reuses the row for an unavailable item, then for this one again.
        row.setData(OrderItem().apply { name = "Gone"; unitPrice = BigDecimal.TEN; available = false })
        row.setData(item)
        assertEquals("1", row.findViewById<TextView>(R.id.title_one).text.toString())
        ScreenKit.tap(row, "Add to cart")
        AppTestKit.settle()

        assertEquals(1, RequestRegistry.cartRepository.totalQty)
    }

    /** A new customer's order of one laptop, its details opened and "Buy it again" tapped. */
    private fun openReorder(): ReOrderActivityKT {
        val order = placedOrder(AppTestKit.signIn(), 1011, 1)
        val detail = ScreenKit.openRoute("pelnelia://order/${order.id}")
        ScreenKit.click(detail.window.decorView, "Buy it again")
        return ScreenKit.openNext(detail) as ReOrderActivityKT
    }
}
