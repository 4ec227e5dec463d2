package com.pelnelia.saleapp.checkout

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import app.search.CheckoutSession
import com.google.gson.JsonParser
import com.pelnelia.android_v2.model.Order
import com.pelnelia.android_v2.modules.order.checkout.summary.CheckoutSummaryActivity
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.saleapp.R
import com.pelnelia.stubserver.OrderEndpoints
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Placing an order from the checkout summary, as the cart's checkout button leads there. */
@RunWith(RobolectricTestRunner::class)
class CheckoutSummaryTest {
    private var summary: ActivityController<CheckoutSummaryActivity>? = null

    /** The session's order outlives the screen: a screen left open would go on observing it. */
    @After
    fun closeSummary() {
        summary?.pause()?.stop()?.destroy()
    }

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

    /** The customer's order with store credit chosen, loaded as the cart loads it, then the screen the checkout step opens. */
    private fun openSummary(credit: String): Pair<OrderEndpoints.Order, Activity> {
        val customer = AppTestKit.signIn()
        customer.credit = BigDecimal(credit)
        val order = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 1)
        order.useCredit = true
        order.shippingAddress = JsonParser.parseString("""{"first_name":"Ann","last_name":"Lee","street_address":"1 Main St",
            "city":"Toronto","state":"ON","zip":"M5V 1A1","country":"Canada","phone":"4165550100"}""").asJsonObject
        order.paymentModuleId = 6
        RequestRegistry.settingsRepository.fetchOrderInfo(this, order.id, false,
            { response -> CheckoutSession.setOrder(response!!.data!!) }, null)
        AppTestKit.settle()
        // the screen whose checkout button leads here (the cart's)
        val cart = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(cart).openOrderCheckout(CheckoutSession.orderLiveData.value as Order)
        val intent = shadowOf(cart).nextStartedActivity
        assertEquals(CheckoutSummaryActivity::class.java.name, intent.component!!.className)
        summary = Robolectric.buildActivity(CheckoutSummaryActivity::class.java, intent).setup()
        val activity = summary!!.get()
        AppTestKit.settle()
        return order to activity
    }

    @Test
    fun placeOrderByStoreCreditPaysFromTheBalance() {
        val (order, activity) = openSummary("1000.00")
        activity.findViewById<Button>(R.id.btn_place_order).performClick()
        AppTestKit.settle()
        assertTrue(order.paid)
        val customer = AppTestKit.shop.customers[order.customerId]!!
        assertEquals(BigDecimal("150.01"), customer.credit)
        assertTrue(AppTestKit.shop.purchasedSkus[customer.id]!!.contains(1011))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storeCreditShortOfTheTotalIsRefusedWithTheServersMessage() {
        val (order, activity) = openSummary("10.00")
        activity.findViewById<Button>(R.id.btn_place_order).performClick()
        AppTestKit.settle()
        assertFalse(order.paid)
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.message_text)
        assertEquals("Your store credit does not cover this order", message.text.toString())
    }
}
