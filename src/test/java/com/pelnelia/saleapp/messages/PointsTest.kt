/*
 * Covers the s-points balance screen, redeeming points for store credit, and the store credit
 * history. Each test first seeds the stub server through BenefitsEndpoints. A screen is reached
 * through a route or IntentNavigator from a bare host activity, then built from the intent that
 * host started. Each later step is built the same way from the previous screen's started intent.
 * texts and all collect the shown text of the view tree for the asserts. The redeem test then
 * reads the customer record to check the new points and credit.
 */
package com.pelnelia.saleapp.messages

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.pelnelia.android_v2.modules.main.account.spoint.SpointsBalanceHeadView
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.RedeemSpointActivity
import com.pelnelia.android_v2.modules.main.account.spoint.redeem.confirm.RedeemSpointConfirmActivity
import org.junit.Assert.assertEquals
import app.api.facade.RequestRegistry
import app.navigation.IntentNavigator
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.android_v2.modules.main.account.spoint.SPointBalanceActivity
import com.pelnelia.android_v2.modules.main.account.spoint.store_credit.StoreCreditActivityKT
import com.pelnelia.saleapp.AppTestKit
import com.pelnelia.stubserver.BenefitsEndpoints
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/** S-points balance and history from its route, redeeming points for store credit; the store credit history. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {

    @Test
    fun theSPointsRouteShowsTheBalanceAndTheHistory() {
        val customer = AppTestKit.signIn()
        BenefitsEndpoints.earnPoints(customer, 250, "Points for order #4411")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZalmeLin.parseUri(host, "pelnelia://account/s-points", null, null)
        val screen = Robolectric.buildActivity(SPointBalanceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        AppTestKit.settle()
        val texts = texts(screen)
        // The balance may be formatted together with other text, so only a contains check on 250
        // is made, while the history line must match exactly.
        assertTrue(texts.toString(), texts.any { it.contains("250") })
        assertTrue(texts.toString(), texts.contains("Points for order #4411"))
    }

    @Test
    fun pointsAreRedeemedForStoreCreditFromTheBalanceScreenAfterConfirming() {
        val customer = AppTestKit.signIn()
        BenefitsEndpoints.earnPoints(customer, 1200, "Points for order #4413")
        // Run before any screen opens, so the profile the app holds is the one after the 1200
        // points were earned.
        RequestRegistry.profileRepository.refreshCustomer(this, null, null) // as the account tab does
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(host).openSPointBalance()
        val balance = Robolectric.buildActivity(SPointBalanceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        AppTestKit.settle()
        // The head view must hold exactly one Button, the entry to redeeming; both single() calls
        // fail otherwise.
        all(all(balance.window.decorView).filterIsInstance<SpointsBalanceHeadView>().single()).filterIsInstance<Button>().single().performClick()

        val redeem = Robolectric.buildActivity(RedeemSpointActivity::class.java, shadowOf(balance).nextStartedActivity).setup().get()
        AppTestKit.settle()
        // The store credit rewards ($5, $10, $20 each): redeem the $10 one.
        val tenDollars = all(redeem.window.decorView).filterIsInstance<TextView>().single { it.text == "10 each" }.parent as View
        tenDollars.findViewById<View>(com.pelnelia.android_v2.R.id.btn_redeem).performClick()

        val confirm = Robolectric.buildActivity(RedeemSpointConfirmActivity::class.java, shadowOf(redeem).nextStartedActivity).setup().get()
        AppTestKit.settle()
        confirm.findViewById<View>(com.pelnelia.android_v2.R.id.btn_confirm).performClick()
        AppTestKit.settle()
        // Worked numbers: 1200 points earned less the cost of the $10 reward leaves 200, so in
        // this setup that reward costs 1000 points.
        assertEquals(200, customer.points)
        // compareTo is used instead of equals, because BigDecimal equals also compares scale, and
        // 10 would not equal 10.00.
        assertEquals(0, BigDecimal.TEN.compareTo(customer.credit))
        // Confirming must also close the confirm screen.
        assertTrue(confirm.isFinishing)
    }

    @Test
    fun theStoreCreditScreenShowsTheBalanceAndTheHistory() {
        val customer = AppTestKit.signIn()
        BenefitsEndpoints.giveCredit(customer, BigDecimal("12.50"), "Refund for order 4412")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentNavigator(host).openStoreCredit()
        val screen = Robolectric.buildActivity(StoreCreditActivityKT::class.java, shadowOf(host).nextStartedActivity).setup().get()
        AppTestKit.settle()
        val texts = texts(screen)
        // The credit is given as 12.50, so the screen must show it with the dollar sign and both
        // decimals.
        assertTrue(texts.toString(), texts.any { it.contains("$12.50") })
        assertTrue(texts.toString(), texts.contains("Refund for order 4412"))
    }

    private fun texts(screen: Activity) = all(screen.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
