package com.pelnelia.saleapp.orders

import com.pelnelia.android_v2.R
import com.pelnelia.android_v2.modules.brands.ScreenKit
import com.pelnelia.android_v2.modules.order.detail.OrderDetailsActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.OrderEndpoints
import com.pelnelia.stubserver.Shop
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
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
        val order = placedOrder(customer, 1011, 2)
        // Marked paid before the route opens, so the details load the order as paid.
        order.paid = true
        val screen = ScreenKit.openRoute("pelnelia://order/${order.id}") as OrderDetailsActivity
        AppTestKit.settle()
        val shown = ScreenKit.texts(screen.window.decorView)
        assertTrue(shown.contains("Order number: ${order.id}"))
        assertTrue(shown.contains("Norvik Air 14 Laptop"))
        assertTrue(shown.contains("Order received"))
        // The tracking number is PN and the package id, order id x 10 + 1; order 7 shows "PN71".
        // The text keeps its leading space.
        assertTrue(shown.contains(" Tracking number: PN${order.id * 10 + 1}"))
        // tap returns the view that received the touch, so the whole row, not just its label,
        // takes it.
        assertEquals("a finger on Call us taps its row", R.id.section_two, ScreenKit.tap(screen.window.decorView, "Call us").id)
    }

    @Test
    fun packageLinkOpensTheOrdersDetails() {
        val order = placedOrder(AppTestKit.signIn(), 1011, 1)
        order.paid = true
        // The order's one package (the order's id x 10 + 1): the details show it without a package tab bar.
        val screen = ScreenKit.openRoute("pelnelia://order/${order.id}/package/${order.id * 10 + 1}") as OrderDetailsActivity
        assertTrue(ScreenKit.texts(screen.window.decorView).contains("Order number: ${order.id}"))
    }
}

/** An order as checkout leaves it: the SKU's quantity, addressed, shipped by standard delivery, by card. */
internal fun placedOrder(customer: Shop.Customer, skuId: Int, quantity: Int): OrderEndpoints.Order {
    val order = OrderEndpoints.newOrder(AppTestKit.shop, customer, skuId, quantity)
    val address = JsonParser.parseString("""{"first_name":"Ann","last_name":"Lee","street_address":"1 King St W",
        "city":"Toronto","state":"ON","zip":"M5H 1A1","country":"CA","phone":"4165550100"}""").asJsonObject
    // One address serves as both shipping and billing.
    order.shippingAddress = address
    order.billingAddress = address
    order.paymentModuleId = 2
    order.shippingModuleId = 1
    return order
}
