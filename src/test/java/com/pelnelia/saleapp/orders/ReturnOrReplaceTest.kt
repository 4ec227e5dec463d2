package com.pelnelia.saleapp.orders

import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.order.order_return.list.ReturnOrReplaceActivity
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "Return / Replace" on a paid order's details lists the order's items to return under their count. */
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
}
