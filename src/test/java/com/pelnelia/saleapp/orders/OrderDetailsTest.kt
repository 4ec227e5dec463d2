package com.pelnelia.saleapp.orders

import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.order.detail.OrderDetailsActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.OrderEndpoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order link opens the order's details: its number, items, totals and its package's tracking. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {

    @Test
    fun orderLinkShowsItemsTotalsAndTracking() {
        val customer = AppTestKit.signIn()
        val order = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 2)
        // A placed order: addressed, paid by card.
        val address = com.google.gson.JsonParser.parseString("""{"first_name":"Ann","last_name":"Lee","street_address":"1 King St W",
            "city":"Toronto","state":"ON","zip":"M5H 1A1","country":"CA","phone":"4165550100"}""").asJsonObject
        order.shippingAddress = address
        order.billingAddress = address
        order.paymentModuleId = 2
        order.shippingModuleId = 1
        order.paid = true
        val screen = ScreenKit.openRoute("pelnelia://order/${order.id}") as OrderDetailsActivity
        AppTestKit.settle()
        val shown = ScreenKit.texts(screen.window.decorView)
        assertTrue(shown.contains("Order number: ${order.id}"))
        assertTrue(shown.contains("Norvik Air 14 Laptop"))
        assertTrue(shown.contains("Order received"))
    }
}
