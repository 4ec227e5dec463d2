/*
 * Feeds the same coupon deep link through ZalmeLin.parseUri twice for a signed-in customer and
 * reads the message of the latest dialog after each call. The first call must report the code
 * copied. The second must report the coupon as already received, which shows the binding holds
 * between calls.
 */
package com.pelnelia.saleapp.messages

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelnelia.android_v2.modules.activity_route.uri_route.ZalmeLin
import com.pelnelia.saleapp.AppTestKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A coupon link (pelnelia://coupon/:couponCode) binds the coupon to the signed-in customer, once. */
@RunWith(RobolectricTestRunner::class)
class CouponLinkTest {

    @Test
    fun aCouponLinkBindsTheCouponToTheCustomerOnlyOnce() {
        AppTestKit.signIn()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A bare AppCompatActivity is enough as host; the two null arguments are passed the same
        // way on both calls.
        ZalmeLin.parseUri(host, "pelnelia://coupon/pr3off30", null, null)
        AppTestKit.settle(3)
        assertEquals("pr3off30 copied.", message())

        ZalmeLin.parseUri(host, "pelnelia://coupon/pr3off30", null, null)
        AppTestKit.settle(3)
        assertEquals("You have already received this coupon", message())
    }

    /**
     * Reads only the standard android.R.id.message text of the latest dialog, and throws if no
     * dialog has been shown.
     */
    private fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
}
