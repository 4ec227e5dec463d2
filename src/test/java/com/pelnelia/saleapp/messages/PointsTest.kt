package com.pelnelia.saleapp.messages

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/** S-points balance and history from its route; the store credit history from the account screen's link. */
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
        assertTrue(texts.toString(), texts.any { it.contains("250") })
        assertTrue(texts.toString(), texts.contains("Points for order #4411"))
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
        assertTrue(texts.toString(), texts.any { it.contains("$12.50") })
        assertTrue(texts.toString(), texts.contains("Refund for order 4412"))
    }

    private fun texts(screen: Activity) = all(screen.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
