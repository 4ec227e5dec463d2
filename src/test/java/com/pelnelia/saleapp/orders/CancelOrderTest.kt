/*
 * Opens the cancel screen for a new pending order through IntentNavigator, then submits it first
 * with no reason and then with one. The form is bound with InfoFormBinding over the first child of
 * the content view. After each click, OrdersEndpoints.status reports what the stub server holds.
 * An empty reason must leave the order uncanceled, keep the screen open and show a dialog; a typed
 * reason must cancel the order and finish the screen.
 */
package com.pelnelia.saleapp.orders

import android.widget.TextView
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.modules.order.cancel.CancelOrderActivityKT
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.OrderEndpoints
import com.pelnelia.stubserver.OrdersEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Cancelling a pending order with a reason from the cancel screen; no reason is refused. */
@RunWith(RobolectricTestRunner::class)
class CancelOrderTest {

    @Test
    fun cancelsThePendingOrderWithTheReasonAndRefusesNoReason() {
        val customer = AppTestKit.signIn()
        // SKU 1011, quantity 1, left unpaid: the pending order this test cancels.
        val order = OrderEndpoints.newOrder(AppTestKit.shop, customer, 1011, 1)
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        IntentNavigator(host).openCancelOrder(order.id)
        val screen = Robolectric.buildActivity(CancelOrderActivityKT::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Binds over the activity's root layout, the first child of android.R.id.content; a change
        // to the content view's structure breaks this lookup.
        val form = app.ui.binding.InfoFormBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

        form.confirmButton.performClick()
        AppTestKit.settle()
        // Only "not canceled" is required after the refused attempt, not any particular status.
        assertFalse(OrdersEndpoints.status(order) == "canceled")
        assertFalse(screen.isFinishing)
        val refused = ShadowDialog.getLatestDialog()
        // The null check comes first because getLatestDialog gives null when no dialog has been
        // shown.
        assertTrue(refused != null && refused.isShowing)

        form.inputField.setText("Changed my mind")
        form.confirmButton.performClick()
        AppTestKit.settle()
        assertEquals("canceled", OrdersEndpoints.status(order))
        assertTrue(screen.isFinishing)
    }
}
