package com.pelnelia.saleapp.checkout

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import app.search.CheckoutSession
import com.facebook.FacebookSdk
import com.google.gson.JsonParser
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.checkout.first.address.add.FirstCheckoutAddAddressActivity
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.saleapp.R
import com.pelnelia.stubserver.OrderEndpoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Checkout from the cart's checkout button: the step the order needs, then placing the order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private val screens = ArrayList<ActivityController<*>>()

    /**
     * The Facebook SDK reports the purchase; on a device its library's own init provider starts it
     * (the build merges no library manifests), so the test starts it with a placeholder app id.
     */
    @Before
    fun startFacebookSdk() {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("0")
            FacebookSdk.setClientToken("0")
            FacebookSdk.setAutoLogAppEventsEnabled(false)
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        }
    }

    /** The session's order outlives the screens: a screen left open would go on observing it. */
    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        CheckoutSession.clearCheckout()
    }

    private fun shipTo(order: OrderEndpoints.Order) {
        order.shippingAddress = JsonParser.parseString("""{"first_name":"Ann","last_name":"Lee",
            "street_address":"1 Main St","city":"Toronto","state":"ON","zip":"M5V 1A1","country":"Canada",
            "phone":"4165550100"}""").asJsonObject
    }

    /** The order as the cart holds it when its checkout button is tapped; returns the screen it opens. */
    private fun checkoutFromCart(order: OrderEndpoints.Order): Intent {
        RequestRegistry.settingsRepository.fetchOrderInfo(this, order.id, false,
            { response -> CheckoutSession.setOrder(response!!.data!!) }, null)
        AppTestKit.settle()
        val cart = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(cart).openOrderCheckout(CheckoutSession.orderLiveData.value as Order)
        return shadowOf(cart).nextStartedActivity
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        assertEquals(type.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens.add(controller)
        AppTestKit.settle()
        return controller.get()
    }

    private fun storeCreditOrder(credit: String): OrderEndpoints.Order {
        val customer = AppTestKit.signIn()
        customer.credit = BigDecimal(credit)
        val order = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 1)
        shipTo(order)
        order.useCredit = true
        order.paymentModuleId = 6
        return order
    }

    @Test
    fun firstCheckoutRefusesAnAddressWithEmptyRequiredFields() {
        val order = OrderEndpoints.newOrder(AppTestKit.shop, AppTestKit.signIn(), 1011, 1)
        val screen = open(FirstCheckoutAddAddressActivity::class.java, checkoutFromCart(order))
        screen.findViewById<Button>(R.id.btn_use).performClick()
        AppTestKit.settle()
        assertEquals(screen.getString(R.string.rename_address_invalid_input_tips),
            screen.findViewById<TextView>(R.id.tv_error_content).text.toString())
        assertNull(order.shippingAddress)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun placeOrderByStoreCreditPaysFromTheBalance() {
        val order = storeCreditOrder("1000.00")
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
        summary.findViewById<Button>(R.id.btn_place_order).performClick()
        AppTestKit.settle()
        assertTrue(order.paid)
        val customer = AppTestKit.shop.customers[order.customerId]!!
        assertEquals(BigDecimal("150.01"), customer.credit)
        assertTrue(AppTestKit.shop.purchasedSkus[customer.id]!!.contains(1011))
        assertTrue(summary.isFinishing)
    }

    @Test
    fun storeCreditShortOfTheTotalIsRefusedWithTheServersMessage() {
        val order = storeCreditOrder("10.00")
        val summary = open(CheckoutSummaryActivity::class.java, checkoutFromCart(order))
        summary.findViewById<Button>(R.id.btn_place_order).performClick()
        AppTestKit.settle()
        assertFalse(order.paid)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_text)
        assertEquals("Your store credit does not cover this order", message.text.toString())
    }
}
